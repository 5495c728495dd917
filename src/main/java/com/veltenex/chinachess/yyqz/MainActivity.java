package com.veltenex.chinachess.yyqz;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RadioButton;

import com.veltenex.chinachess.mid.MID_ChessBoard;

//游戏主Activity
public class MainActivity extends Activity {

	private static final int REFERENCE_WIDTH = 320;//界面布局的参考宽度
	private static final int REFERENCE_HEIGHT = 480;//界面布局的参考高度

	public static MainActivity instance = null;
	public static String feeAction = "";//当前计费的动作

	private static int screenWidth = REFERENCE_WIDTH;
	private static int screenHeight = REFERENCE_HEIGHT;

	public PayBilling bill = null;//计费
	private ControlView controlView = null;//主控制view
	private CustomDialog loadDialog = null;//加载对话框
	private CustomDialog payUndoStepDialog = null;//购买悔棋步数对话框

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;

		DisplayMetrics dm = getResources().getDisplayMetrics();
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;

		bill = new PayBilling(this);

		controlView = new ControlView(this);
		setContentView(controlView);
		openMainMenu();
	}

	// PayBilling在计费前后调用
	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		controlView.setViewType(AbstractView.ViewType.NONE);
		GameModelManager model = GameModelManager.getInstace(null);
		if(model != null)
			model.release();
		SettingManager setting = SettingManager.getInstace(null);
		if(setting != null)
			setting.release();
		StartManager start = StartManager.getInstace(null);
		if(start != null)
			start.release();
		super.onDestroy();
	}

	public static int getScreenWidth() {
		return screenWidth;
	}

	public static int getScreenHeight() {
		return screenHeight;
	}

	public static float getScaleWidth() {
		return (float)screenWidth / REFERENCE_WIDTH;
	}

	public static float getScaleHeight() {
		return (float)screenHeight / REFERENCE_HEIGHT;
	}

	public void openMainMenu() {
		controlView.setViewType(AbstractView.ViewType.MAIN_MENU);
		if(loadDialog != null)
			loadDialog.closeDialog();
	}

	//新开一局,红方先走
	public void startGame() {
		MID_ChessBoard.getInstace().newGame();
		controlView.setViewType(AbstractView.ViewType.GAME);
	}

	public void showAbout() {
		controlView.setViewType(AbstractView.ViewType.ABOUT_US);
	}

	public void openStartDialog() {
		StartManager.getInstace(this).openStartDialog();
	}

	//显示加载对话框并返回主菜单
	public void openLoadDialog() {
		loadDialog = new CustomDialog(this, android.R.style.Theme_Translucent_NoTitleBar);
		loadDialog.showDialog(R.layout.splash, 0, 0);
		openMainMenu();
	}

	//购买悔棋步数:5步,20步,永久
	public void openPayUndoStepDialog() {
		payUndoStepDialog = new CustomDialog(this, android.R.style.Theme_Translucent_NoTitleBar);
		payUndoStepDialog.showDialog(R.layout.pay_undostep, 0, 0);
		final int[] ids = { R.id.pay_undostep_5, R.id.pay_undostep_20, R.id.pay_undostep_forever };
		for(int i = 0; i < ids.length; i++) {
			final int idx = i + 1;
			RadioButton choice = (RadioButton)payUndoStepDialog.getDialog().findViewById(ids[i]);
			choice.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					PayBilling.buyIdx = idx;
					bill.payThread();
				}
			});
		}
	}

	public void closePayUndoStepDialog() {
		if(payUndoStepDialog != null)
			payUndoStepDialog.closeDialog();
	}

	public void exitGame() {
		finish();
	}
}
