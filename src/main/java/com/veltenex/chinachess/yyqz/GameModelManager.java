/*
 * Lets the player choose human-versus-computer or human-versus-human in an AlertDialog and acts on
 * that choice. One shared instance holds the setting and start managers. openModelDialog inflates
 * the layout and shows the dialog on the UI thread. onClick, the confirm listener, reads the radio
 * selection from that same inflated view, saves it, and then opens the start dialog or starts a
 * two-player game after the billing checks.
 */
package com.veltenex.chinachess.yyqz;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;

//游戏模式管理类,主要用来选择人与人或人与计算机对弈
public class GameModelManager implements DialogInterface.OnClickListener {

	private static GameModelManager self = null;//保存本类的实例指针
	private MainActivity activity = null;//主Activity(单例模式)
	private View dialogView;//游戏模式设置的对话框布局
	
	/**
	 * Levels (1 to 3) and models (4, 5) use distinct values.
	 */
	public static final int LEVEL_EASY = 1;
	public static final int LEVEL_NORMAL = 2;
	public static final int LEVEL_HARD = 3;
	public static final int MODEL_PEO_TO_COMP = 4;
	public static final int MODEL_PEO_TO_PEO = 5;
	
	public static int NOW_MODEL;
	
	private SettingManager settingmanager = null;
	private StartManager startmanager = null;
	
	//构造函数,单例模式
	private GameModelManager(MainActivity a) {
		settingmanager = SettingManager.getInstace(a);
		startmanager = StartManager.getInstace(a);
		activity = a;
	}
	
	/**
	 * Builds the instance only on the first call with a non-null activity. Before that, a null
	 * argument returns null, and later arguments are ignored until release clears self.
	 */
	public static GameModelManager getInstace(MainActivity a) {
		if(self == null && a != null)
			self = new GameModelManager(a);
		return self;
	}
	
	public void release(){
		self = null;
	}
	
	//打开游戏模式设置对话框
	public void openModelDialog() {
		//打开模式设置对话框
		LayoutInflater factory = LayoutInflater.from(activity);
		// Each open replaces dialogView, so onClick reads the most recently inflated layout.
		dialogView = factory.inflate(R.layout.game_model, null);
		
		MainActivity.instance.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AlertDialog.Builder builder=new AlertDialog.Builder(activity);//首先实例化Builder
				builder.setTitle(R.string.game_model);
				builder.setPositiveButton(R.string.model_confirm, self);//设置确定按钮
				builder.setNegativeButton(R.string.model_back, null);//设置返回按钮
				builder.setView(dialogView);//设置Dialog布局
				AlertDialog dialog = builder.create();
				RadioGroup model = (RadioGroup)dialogView.findViewById(R.id.model_set);
				// Any saved model other than MODEL_PEO_TO_COMP preselects the two-player button.
				if(settingmanager.getGameModel() == GameModelManager.MODEL_PEO_TO_COMP)
					model.check(R.id.peo_to_comp);
				else model.check(R.id.peo_to_peo);
				dialog.show();
			}
		});
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Only the confirm button reaches this code, because the back button was given no
		// listener.
		if(which == DialogInterface.BUTTON_POSITIVE) {
			RadioGroup model = (RadioGroup)dialogView.findViewById(R.id.model_set);//获取模式页面
			if(model.getCheckedRadioButtonId() == R.id.peo_to_comp) {
				settingmanager.gameModel = MODEL_PEO_TO_COMP;
				GameModelManager.NOW_MODEL = GameModelManager.MODEL_PEO_TO_COMP;
			}
			else {
				settingmanager.gameModel = MODEL_PEO_TO_PEO;
				GameModelManager.NOW_MODEL = GameModelManager.MODEL_PEO_TO_PEO;
			}
			settingmanager.saveModelSetting(settingmanager.gameModel);
			
			if(settingmanager.gameModel == GameModelManager.MODEL_PEO_TO_COMP) {
				startmanager.openStartDialog();
			}
			else {		
				// Evaluation is short-circuit. During free time no billing call is made; otherwise
				// buyPeoToPeoFunc runs only if activateGame("start") returned true, and the game
				// starts only when both succeed.
				if(activity.bill.isFreeTime() || 
						(activity.bill.activateGame("start") &&
						activity.bill.buyPeoToPeoFunc()))
					activity.startGame();
			}
		}
	}

}
