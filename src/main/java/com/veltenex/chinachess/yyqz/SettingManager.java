package com.veltenex.chinachess.yyqz;

import android.content.SharedPreferences;

//游戏设置管理类,保存游戏模式和难度
public class SettingManager {

	private static SettingManager self = null;//保存本类的实例指针
	private SharedPreferences setting = null;//保存设置的文件

	public int gameModel = GameModelManager.MODEL_PEO_TO_COMP;//游戏模式
	public int gameLevel = GameModelManager.LEVEL_EASY;//游戏难度

	//构造函数,单例模式
	private SettingManager(MainActivity a) {
		setting = a.getSharedPreferences("SETTING", 0);
		gameModel = setting.getInt("gameModel", gameModel);
		gameLevel = setting.getInt("gameLevel", gameLevel);
	}

	public static SettingManager getInstace(MainActivity a) {
		if(self == null && a != null)
			self = new SettingManager(a);
		return self;
	}

	public void release() {
		self = null;
	}

	public int getGameModel() {
		return gameModel;
	}

	//保存游戏模式
	public void saveModelSetting(int model) {
		gameModel = model;
		setting.edit().putInt("gameModel", model).commit();
	}

	//保存游戏难度
	public void saveLevelSetting(int level) {
		gameLevel = level;
		setting.edit().putInt("gameLevel", level).commit();
	}
}
