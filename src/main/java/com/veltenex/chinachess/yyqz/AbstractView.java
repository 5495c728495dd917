/*
 * Base for the game's custom screens: each subclass draws itself in onDraw and frees its resources
 * in release, and ViewType lists the kinds of screen.
 */
package com.veltenex.chinachess.yyqz;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

//自定义View的基类,因为游戏中要显示的View很多,将共同的方法或变量放在这个类中
public abstract class AbstractView extends View {
	
	/*
	 * 构造参数
	 * Context:上下文句柄
	 */
	public AbstractView(Context context) {
		super(context);
	}
	
	//手机游戏中的界面(页面)显示类型
	public enum ViewType {
		NONE,
		MAIN_MENU,
		GAME,
		HELP_ABOUT,
		ABOUT_US,
		MODEL_SELECT, 
		RESULT_MENU, 
	};
	
	//由于要重载的方法较多,所以只需重载自定义View中要用的方法
	
	//绘画方法
	public abstract void onDraw(Canvas canvas);

	//释放资源
	public abstract void release();
}
