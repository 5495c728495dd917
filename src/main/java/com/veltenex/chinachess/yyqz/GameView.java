package com.veltenex.chinachess.yyqz;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;

import com.veltenex.chinachess.mid.MID_ChessBoard;

//游戏界面:棋盘和认输按钮
public class GameView extends AbstractView {

	private ControlView parentView = null;//主控制view
	private Bitmap board = null;//棋盘图片
	private Bitmap btnGiveup = null;//认输按钮
	private Rect giveupRect = null;//认输按钮在屏幕上的位置
	private Rect screenRect = null;//全屏矩形

	public GameView(Context context,ControlView controlView) {
		super(context);
		screenRect = new Rect(0, 0, MainActivity.getScreenWidth(), MainActivity.getScreenHeight());
		parentView = controlView;

		board = BitmapFactory.decodeResource(this.getResources(), R.drawable.board);
		btnGiveup = BitmapFactory.decodeResource(this.getResources(), R.drawable.btn_down_giveup);
		//认输按钮在右下角
		int width = (int)(btnGiveup.getWidth() * MainActivity.getScaleWidth() + 0.5f);
		int height = (int)(btnGiveup.getHeight() * MainActivity.getScaleHeight() + 0.5f);
		int right = MainActivity.getScreenWidth() - 10;
		int bottom = MainActivity.getScreenHeight() - 10;
		giveupRect = new Rect(right - width, bottom - height, right, bottom);
	}

	@Override
	public void onDraw(Canvas canvas) {
		canvas.drawBitmap(board, null, screenRect, null);
		canvas.drawBitmap(btnGiveup, null, giveupRect, null);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		//认输:另一方胜利,显示结果界面
		if(event.getAction() == MotionEvent.ACTION_DOWN && giveupRect.contains((int)event.getX(), (int)event.getY())) {
			MID_ChessBoard.getInstace().giveUp();
			parentView.setViewType(ViewType.RESULT_MENU);
			return true;
		}
		return false;
	}

	@Override
	public void release() {
		board = null;
		btnGiveup = null;
	}
}
