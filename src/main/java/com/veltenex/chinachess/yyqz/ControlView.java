package com.veltenex.chinachess.yyqz;

import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.veltenex.chinachess.yyqz.AbstractView.ViewType;

//主控制View,根据界面类型创建并显示对应的View,并把触屏和按键交给它
public class ControlView extends View {

	private MainActivity activity = null;//主Activity
	private ViewType viewType = ViewType.NONE;//当前界面类型
	private AbstractView curView = null;//当前界面

	public ControlView(MainActivity activity) {
		super(activity);
		this.activity = activity;
		setFocusable(true);
		setFocusableInTouchMode(true);
		requestFocus();
	}

	public ViewType getViewType() {
		return viewType;
	}

	//切换界面,释放离开的界面
	public void setViewType(ViewType type) {
		viewType = type;
		//模式设置是主菜单上的对话框
		if(type == ViewType.MODEL_SELECT) {
			GameModelManager.getInstace(activity).openModelDialog();
			return;
		}
		if(curView != null)
			curView.release();
		switch(type) {
		case MAIN_MENU: curView = new MainMenuView(activity, this); break;
		case GAME: curView = new GameView(activity, this); break;
		case HELP_ABOUT: curView = new HelpView(activity); break;
		case ABOUT_US: curView = new AboutView(activity); break;
		case RESULT_MENU: curView = new GameResultView(activity, this); break;
		default: curView = null; break;
		}
		updateCanvas();
	}

	public void updateCanvas() {
		postInvalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if(curView != null)
			curView.onDraw(canvas);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if(curView != null)
			curView.onTouchEvent(event);
		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		//帮助和关于界面按返回键回到主菜单
		if(keyCode == KeyEvent.KEYCODE_BACK && (viewType == ViewType.HELP_ABOUT || viewType == ViewType.ABOUT_US)) {
			activity.openMainMenu();
			return true;
		}
		if(curView != null && curView.onKeyDown(keyCode, event))
			return true;
		return super.onKeyDown(keyCode, event);
	}
}
