package com.veltenex.chinachess.yyqz;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.cmgame.billing.api.GameInterface;

//测试基类:启动MainActivity,结束后销毁
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	protected ActivityController<MainActivity> controller;
	protected MainActivity activity;
	protected ControlView controlView;

	@Before
	public void launch() {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		controlView = (ControlView)((ViewGroup)activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	@After
	public void destroy() {
		GameInterface.setPaid(false);
		controller.pause().stop().destroy();
	}

	//在320x480参考屏幕的坐标上点击
	protected void tap(float refX, float refY) {
		controlView.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN,
				refX * MainActivity.getScaleWidth(), refY * MainActivity.getScaleHeight(), 0));
		idle();
	}

	//主菜单第i个按钮的中心
	protected void tapMenuButton(int i) {
		tap(160, 190 + 56 * i);
	}

	protected AlertDialog latestAlert() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	protected void clickAlert(int which) {
		latestAlert().getButton(which).performClick();
		idle();
	}

	protected void confirm() {
		clickAlert(DialogInterface.BUTTON_POSITIVE);
	}

	protected void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	//试玩时间已过
	protected void endTrial() {
		activity.getSharedPreferences("BILLING", 0).edit()
				.putLong("FIRST_RUN_TIME", System.currentTimeMillis() - 4 * 60 * 1000).commit();
	}
}
