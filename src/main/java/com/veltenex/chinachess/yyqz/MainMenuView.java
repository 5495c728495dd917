package com.veltenex.chinachess.yyqz;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;

//主菜单界面:设置,帮助,关于,更多游戏,退出
public class MainMenuView extends AbstractView {

	private static final int REFERENCE_BUTTON_START_Y = 170;//参考屏幕上第一个按钮的y坐标
	private static final int REFERENCE_BUTTON_OFFSET_Y = 56;//参考屏幕上按钮的间隔

	private static final int[] BUTTON_IDS = { R.drawable.btn_setting, R.drawable.btn_help,
			R.drawable.btn_about, R.drawable.btn_more, R.drawable.btn_exit };

	private ControlView parentView = null;//主控制view
	private Bitmap background = null;//背景图片
	private Bitmap[] buttons = null;//按钮图片
	private Rect[] buttonRects = null;//按钮在屏幕上的位置
	private Rect screenRect = null;//全屏矩形

	public MainMenuView(Context context,ControlView controlView) {
		super(context);
		screenRect = new Rect(0, 0, MainActivity.getScreenWidth(), MainActivity.getScreenHeight());
		parentView = controlView;

		background = BitmapFactory.decodeResource(this.getResources(), R.drawable.background);
		buttons = new Bitmap[BUTTON_IDS.length];
		buttonRects = new Rect[BUTTON_IDS.length];
		for(int i = 0; i < BUTTON_IDS.length; i++) {
			buttons[i] = BitmapFactory.decodeResource(this.getResources(), BUTTON_IDS[i]);
			int width = (int)(buttons[i].getWidth() * MainActivity.getScaleWidth() + 0.5f);
			int height = (int)(buttons[i].getHeight() * MainActivity.getScaleHeight() + 0.5f);
			int x = (MainActivity.getScreenWidth() - width) / 2;
			int y = (int)((REFERENCE_BUTTON_START_Y + REFERENCE_BUTTON_OFFSET_Y * i) * MainActivity.getScaleHeight() + 0.5f);
			buttonRects[i] = new Rect(x, y, x + width, y + height);
		}
	}

	@Override
	public void onDraw(Canvas canvas) {
		canvas.drawBitmap(background, null, screenRect, null);
		for(int i = 0; i < buttons.length; i++)
			canvas.drawBitmap(buttons[i], null, buttonRects[i], null);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if(event.getAction() != MotionEvent.ACTION_DOWN)
			return false;
		int touchX = (int)event.getX();
		int touchY = (int)event.getY();
		for(int i = 0; i < buttonRects.length; i++) {
			if(!buttonRects[i].contains(touchX, touchY))
				continue;
			switch(BUTTON_IDS[i]) {
			case R.drawable.btn_setting: parentView.setViewType(ViewType.MODEL_SELECT); break;
			case R.drawable.btn_help: parentView.setViewType(ViewType.HELP_ABOUT); break;
			case R.drawable.btn_about: PayBilling.about(); break;
			case R.drawable.btn_more: PayBilling.platformRequest(); break;
			case R.drawable.btn_exit: PayBilling.exitGame(); break;
			}
			return true;
		}
		return false;
	}

	@Override
	public void release() {
		background = null;
		buttons = null;
	}
}
