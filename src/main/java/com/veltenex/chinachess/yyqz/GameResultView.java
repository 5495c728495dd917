/*
 * Draws the end-of-game screen and turns taps into menu actions. The constructor scales reference
 * hit areas by MainActivity's scale factors and decodes the bitmaps, caching their sizes. onDraw
 * centres the background, overlays the win image for the side MID_ChessBoard reports as current,
 * and puts two buttons in its bottom corners. onTouchEvent maps a press to an item number, opens
 * the start or load dialog, and asks the parent ControlView to redraw.
 */
package com.veltenex.chinachess.yyqz;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.veltenex.chinachess.mid.MID_ChessBoard;

//游戏结果界面类
public class GameResultView extends AbstractView {
	/**
	 * Reference hit-area geometry, scaled once in the constructor. onTouchEvent builds its hit
	 * areas from these values alone, separately from where onDraw places the bitmaps.
	 */
	private static final int REFERENCE_BUTTON_START_X1 = 65;
	private static final int REFERENCE_BUTTON_START_Y = 184;
	private static final int REFERENCE_BUTTON_OFFSET_X1 = 190;
	private static final int REFERENCE_BUTTON_OFFSET_Y = 100;
	private static final int REFERENCE_BUTTON_HEIGHT1 = 50;
	
	private static final int REFERENCE_BUTTON_START_X2 = 240;
	private static final int REFERENCE_BUTTON_START_Y2 = 350;
	private static final int REFERENCE_BUTTON_OFFSET_X2 = 60;
	private static final int REFERENCE_BUTTON_OFFSET_Y2 = 39;
	private static final int REFERENCE_BUTTON_HEIGHT2 = 30;
	
	private static final int ITEM_WIN_RED = 1;
	private static final int ITEM_WIN_BLACK = 2;
	private static final int ITEM_BT_AGAIN = 3;
	private static final int ITEM_BT_MAIN = 4;
	
	private MainActivity activity = null;//主Activity
	private ControlView parentView = null;//主控制view
	private MID_ChessBoard midBoard = null;//棋盘数据类的指针
	private Bitmap bgWin = null;//胜利结果界面的背景图片
	private Bitmap redWin = null;//红方胜利图片
	private Bitmap blackWin = null;//黑方胜利图片
	private Bitmap btnAgain = null;//再来一局按钮
	private Bitmap btnMain = null;//返回主界面按钮
	
	private Rect bmpSrc = null;//图片源矩形
	private Rect bmpDst = null;//图片目标矩形
	
	private int screenWidth = 0;//游戏的屏幕宽度
	private int screenHeight = 0;//游戏的屏幕高度
	private int buttonStartX1 = 0;//按钮区域开始x坐标
	private int buttonStartY = 0;//按钮区域开始y坐标
	private int buttonOffsetX1 = 0;//按钮区域的x方向偏移
	private int buttonOffsetY = 0;//按钮区域y方向的偏移
	private int buttonHeight1 = REFERENCE_BUTTON_HEIGHT1;//按钮高度
	
	private int buttonStartX2 = 0;//按钮区域2开始x坐标
	private int buttonStartY2 = 0;//按钮区域2开始y坐标
	private int buttonOffsetX2 = 0;//按钮区域2的x方向偏移
	private int buttonOffsetY2 = 0;//按钮区域2y方向的偏移
	private int buttonHeight2 = REFERENCE_BUTTON_HEIGHT2;//按钮区域2高度
	
	private int curItemIndex = ITEM_BT_AGAIN;//当前选中的菜单项
	private int bgWinWidth = 0;
	private int bgWinHeight = 0;
	
	private int redWinWidth = 0;
	private int redWinHeight = 0;
	
	private int btnAgainWidth = 0;
	private int btnAgainHeight = 0;
	
	/*
	 * 构造函数
	 * context:上下文句柄
	 * controlView:主View
	 */
	public GameResultView(Context context,ControlView controlView) {
		super(context);
		//设置activity
		activity = (MainActivity)context;
		
		parentView = controlView;
		
		//加载棋盘数据
		midBoard = MID_ChessBoard.getInstace();
		
		//获取主界面的缩放比例
		float scaleWidth = MainActivity.getScaleWidth();
		float scaleHeight = MainActivity.getScaleHeight();
		
		//按比例设置按钮远点,偏移,高度
		screenWidth = MainActivity.getScreenWidth();
		screenHeight = MainActivity.getScreenHeight();
		
		// Adding 0.5 before the int cast rounds positive results to the nearest integer: with
		// scaleWidth 1.5, 65 gives 97.5 + 0.5 = 98.
		buttonStartX1 = (int)(REFERENCE_BUTTON_START_X1 * scaleWidth + 0.5f);//缩放并取整
		buttonStartX2 = (int)(REFERENCE_BUTTON_START_X2 * scaleWidth + 0.5f);//缩放并取整
		buttonOffsetX1 = (int)(REFERENCE_BUTTON_OFFSET_X1 * scaleWidth + 0.5f);//缩放并取整
		buttonOffsetX2 = (int)(REFERENCE_BUTTON_OFFSET_X2 * scaleWidth + 0.5f);//缩放并取整
		buttonStartY = (int)(REFERENCE_BUTTON_START_Y * scaleHeight + 0.5f);//缩放并取整
		buttonOffsetY = (int)(REFERENCE_BUTTON_OFFSET_Y * scaleHeight + 0.5f);//缩放并取整
		buttonStartY2 = (int)(REFERENCE_BUTTON_START_Y2 * scaleHeight + 0.5f);//缩放并取整
		buttonOffsetY2 = (int)(REFERENCE_BUTTON_OFFSET_Y2 * scaleHeight + 0.5f);//缩放并取整
		// These two fields start at their reference heights, so this scaling holds only because it
		// runs once per instance.
		buttonHeight1 = (int)(buttonHeight1 * scaleHeight + 0.5f);//缩放并取整
		buttonHeight2 = (int)(buttonHeight2 * scaleHeight + 0.5f);//缩放并取整
		
		bgWin = BitmapFactory.decodeResource(this.getResources(),R.drawable.bg_win);//加载游戏结果界面图片
		redWin = BitmapFactory.decodeResource(this.getResources(),R.drawable.red_win);
		blackWin = BitmapFactory.decodeResource(this.getResources(),R.drawable.black_win);
		
		//加载按钮图片
		btnAgain = BitmapFactory.decodeResource(this.getResources(),R.drawable.btn_again);
		btnMain = BitmapFactory.decodeResource(this.getResources(), R.drawable.btn_return_main);
		
		bgWinWidth = bgWin.getWidth();
		bgWinHeight = bgWin.getHeight();
		
		redWinWidth = redWin.getWidth();
		redWinHeight = redWin.getHeight();
		
		btnAgainWidth = btnAgain.getWidth();
		btnAgainHeight = btnAgain.getHeight();
		
		bmpSrc = new Rect();//源矩形
		bmpDst = new Rect();//目标矩形
		
		curItemIndex = ITEM_BT_AGAIN;
		
		// Resets the shared PayBilling.gameState to 0 each time a result screen is built.
		PayBilling.gameState = 0;
	}
	
	//显示当前谁胜利
	private void showWinSide(Canvas canvas,MID_ChessBoard.SIDE curSide) {
		// The red image's size is the source for both win images, so black_win should match it.
		// Drawn at its own size, centred across and starting 10 px below the background's top.
		bmpSrc.set(0, 0, redWinWidth,redWinHeight);
		// Both branches use the same destination. With an 800x480 screen, a red image 300 wide and
		// a background 400 high, the image spans x 250..550 and starts at y 50.
		if(curSide == MID_ChessBoard.SIDE.RED) {
			bmpDst.set((screenWidth - redWinWidth)/2, (screenHeight - bgWinHeight)/2 + 10, 
					(screenWidth - redWinWidth)/2 + redWinWidth, (screenHeight - bgWinHeight)/2 + 10+redWinHeight);
			canvas.drawBitmap(redWin,bmpSrc,bmpDst,null);
		}
		else {
			bmpDst.set((screenWidth - redWinWidth)/2, (screenHeight - bgWinHeight)/2 + 10, 
					(screenWidth - redWinWidth)/2 + redWinWidth, (screenHeight - bgWinHeight)/2 + 10+redWinHeight);
			canvas.drawBitmap(blackWin,bmpSrc,bmpDst,null);
		}
	}

	@Override
	public void onDraw(Canvas canvas) {
		
		bmpSrc.set(0, 0, bgWinWidth,bgWinHeight);
		// Centres the background: a 600x400 bitmap on 800x480 covers x 100..700 and y 40..440.
		bmpDst.set((screenWidth - bgWinWidth)/2, (screenHeight - bgWinHeight)/2, 
				(screenWidth - bgWinWidth)/2 + bgWinWidth, (screenHeight - bgWinHeight)/2+bgWinHeight);
		canvas.drawBitmap(bgWin,bmpSrc,bmpDst,null);//画背景
		
		//显示胜利方
		showWinSide(canvas,midBoard.getCurSide());
		
		//画按钮
		bmpSrc.set(0, 0, btnAgainWidth,btnAgainHeight);		
		// The button sits 10 px inside the background's bottom-left corner; with the numbers
		// above, a 120x50 button covers x 110..230 and y 380..430.
		bmpDst.set((screenWidth - bgWinWidth)/2 + 10, 
					(screenHeight - bgWinHeight)/2 + bgWinHeight - 10 - btnAgainHeight, 
					(screenWidth - bgWinWidth)/2 + 10 + btnAgainWidth, 
					(screenHeight - bgWinHeight)/2 + bgWinHeight - 10);
		canvas.drawBitmap(btnAgain,bmpSrc,bmpDst,null);//按钮
		
		//画按钮
		bmpSrc.set(0, 0, btnAgainWidth,btnAgainHeight);		
		// btnMain is drawn using btnAgain's size for both source and destination, mirrored into
		// the bottom-right corner.
		bmpDst.set((screenWidth - bgWinWidth)/2 + bgWinWidth - 10 - btnAgainWidth, 
				(screenHeight - bgWinHeight)/2 + bgWinHeight - 10 - btnAgainHeight, 
				(screenWidth - bgWinWidth)/2 + bgWinWidth - 10, 
				(screenHeight - bgWinHeight)/2 + bgWinHeight - 10);
		canvas.drawBitmap(btnMain,bmpSrc,bmpDst,null);//按钮
	}
	
	//按键事件处理,结果界面不处理任何按键
	public boolean onKeyDown(int keyCode,KeyEvent event) {
		// Returning true marks every key event as handled by this view.
		return true;
	}

	//释放资源
	@Override
	public void release() {
		bgWin = null;
		redWin = null;
		blackWin = null;
		btnAgain = null;
		btnMain = null;
		bmpSrc = null;
		bmpDst = null;
		// Only requests a collection. After release, onDraw would dereference null fields.
		System.gc();
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int touchX = (int) event.getX();// 获得触屏时候的X,Y坐标
		int touchY = (int) event.getY();
		// Only ACTION_DOWN is examined. Because the method returns false, the view does not claim
		// the gesture, so the gesture's later events are not delivered here.
		if (event.getAction() == MotionEvent.ACTION_DOWN) 
		{
			int curItem = -1;
			
			// Hit area 1 has two rows yielding items 0 and 1. All bounds are strict, so a touch
			// exactly on an edge misses.
			if(touchX > buttonStartX1 && touchX <  buttonStartX1 + buttonOffsetX1) {
				for(int i = 0; i < 2;i++) {
					int rBtStartY1 = buttonStartY + buttonOffsetY * i;
					if(touchY > rBtStartY1 && touchY < rBtStartY1 + buttonHeight1) {
						curItem = i;
						break;
					}
				}
			}
			
			// Hit area 2 overrides area 1 where they overlap. At scale 1 its x range is 240..300:
			// row 1 (y 389..419) gives item 3, ITEM_BT_AGAIN, and row 2 (y 428..458) gives item 4,
			// ITEM_BT_MAIN.
			if(touchX > buttonStartX2 && touchX <  buttonStartX2 + buttonOffsetX2) {
				for(int i = 0; i < 3;i++) {
					int rBtStartY2 = buttonStartY2 + buttonOffsetY2 * i;
					if(touchY > rBtStartY2 && touchY < rBtStartY2 + buttonHeight2) {
						curItem = i + 2;
						break;
					}
				}
			}
			
			// Hit area 3 lies left of buttonStartX1 (x 5..65 at scale 1). It reuses area 2's rows
			// and yields items 5 or 6, overriding any earlier match.
			if(touchX > buttonStartX1 - buttonOffsetX2 && touchX <  buttonStartX1) {
				for(int i = 0; i < 2;i++) {
					int rBtStartY2 = buttonStartY2 + buttonOffsetY2 * i;
					if(touchY > rBtStartY2 && touchY < rBtStartY2 + buttonHeight2) {
						curItem = i + 5;
						break;
					}
				}
			}
			
			//处理菜单点击事件
			switch(curItem) {
			case ITEM_BT_AGAIN:
				activity.openStartDialog();
				break;
			case ITEM_BT_MAIN:
				activity.openLoadDialog();
				break;
			default:break;
			}
			
			// Any hit, including items with no action, is stored and triggers a redraw; a miss
			// changes nothing.
			if(curItem != -1) {
				curItemIndex = curItem;
				parentView.updateCanvas();
			}
		}
		return false;
	}
}
