package com.veltenex.chinachess.yyqz;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;

//开始游戏管理类,选择难度后开始游戏
public class StartManager implements DialogInterface.OnClickListener {

	private static StartManager self = null;//保存本类的实例指针
	private MainActivity activity = null;//主Activity
	private View dialogView;//开始游戏对话框布局

	private static final int[] LEVEL_IDS = { R.id.level_easy, R.id.level_normal, R.id.level_hard };
	private static final int[] LEVELS = { GameModelManager.LEVEL_EASY, GameModelManager.LEVEL_NORMAL,
			GameModelManager.LEVEL_HARD };

	//构造函数,单例模式
	private StartManager(MainActivity a) {
		activity = a;
	}

	public static StartManager getInstace(MainActivity a) {
		if(self == null && a != null)
			self = new StartManager(a);
		return self;
	}

	public void release() {
		self = null;
	}

	//打开开始游戏对话框
	public void openStartDialog() {
		dialogView = LayoutInflater.from(activity).inflate(R.layout.game_start, null);
		RadioGroup level = (RadioGroup)dialogView.findViewById(R.id.level_setting);
		int saved = SettingManager.getInstace(activity).gameLevel;
		for(int i = 0; i < LEVELS.length; i++) {
			if(LEVELS[i] == saved)
				level.check(LEVEL_IDS[i]);
		}
		new AlertDialog.Builder(activity)
				.setTitle(R.string.start_game)
				.setPositiveButton(R.string.model_confirm, this)
				.setNegativeButton(R.string.model_back, null)
				.setView(dialogView)
				.show();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if(which == DialogInterface.BUTTON_POSITIVE) {
			int checked = ((RadioGroup)dialogView.findViewById(R.id.level_setting)).getCheckedRadioButtonId();
			for(int i = 0; i < LEVELS.length; i++) {
				if(LEVEL_IDS[i] == checked)
					SettingManager.getInstace(activity).saveLevelSetting(LEVELS[i]);
			}
			//试玩时间内直接开始,否则需要激活
			if(activity.bill.isFreeTime() || activity.bill.activateGame("start"))
				activity.startGame();
		}
	}
}
