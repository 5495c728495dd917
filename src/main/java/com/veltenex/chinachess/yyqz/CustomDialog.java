/*
 * Wraps an Android Dialog together with its Window and that window's layout params object. The
 * constructor creates the dialog with the given theme and keeps the params. setAlpha and
 * setGravity only edit this object, so their changes reach the window through the next
 * windowDeploy or windowDeploy_ex, which write it back with setAttributes. showDialog sets the
 * layout, applies the x/y offset, lets a touch outside cancel the dialog, and then shows it.
 */
package com.veltenex.chinachess.yyqz;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;
import android.view.WindowManager;

//游戏中主要的弹出框对话框的基类,游戏中有很多对话框都是继承此类
public class CustomDialog {
	
	protected Activity activity;//对话框的activity,及在哪个activity中被调用
	protected Dialog dialog;//对话框类
	protected Window window = null;//窗口
	protected WindowManager.LayoutParams wl = null;//保存窗口共享参数
	
	//构造函数
	public CustomDialog(Activity activity,int style) {
		this.activity = activity;
		dialog = new Dialog(activity,style);
		window = dialog.getWindow();
		wl = window.getAttributes();
	}
	
	//显示对话框
	public void showDialog(int layoutId,int offset_x,int offset_y) {
		dialog.setContentView(layoutId);
		windowDeploy(offset_x,offset_y);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}
	
	//检查对话框是否在显示
	public boolean isShowing() {
		return dialog.isShowing();
	}
	
	//关闭对话框
	public void closeDialog() {
		// Dismissing only while showing means calling this on a closed dialog does nothing.
		if(dialog.isShowing()) {
			dialog.dismiss();
		}
	}
	
	//设置对话框的位置
	public void windowDeploy(int offset_x,int offset_y) {
		// The window manager applies these offsets relative to the position chosen by wl.gravity.
		wl.x = offset_x;//x轴偏移
		wl.y = offset_y;//y轴偏移
		window.setAttributes(wl);
	}
	
	/**
	 * Writes the stored params back to the window, which pushes any alpha or gravity set since the
	 * last write.
	 */
	public void windowDeploy_ex(int width,int height) {
		window.setAttributes(wl);
	}
	
	//设置动画
	protected void setAnim(int resId) {
		window.setWindowAnimations(resId);
	}
	
	//设置透明度
	protected void setAlpha(float alp) {
		wl.alpha = alp;//透明度
	}
	
	//设置重心
	protected void setGravity(int gr) {
		wl.gravity = gr;//排列方式，重心，左上计算
	}
	
	public Window getWindow() {
		return window;
	}

	public void setWindow(Window window) {
		this.window = window;
	}

	public WindowManager.LayoutParams getWl() {
		return wl;
	}

	/**
	 * Replacing wl or window separately breaks their pairing, and later writes send wl to
	 * whichever window is stored.
	 */
	public void setWl(WindowManager.LayoutParams wl) {
		this.wl = wl;
	}

	public Dialog getDialog() {
		return dialog;
	}

	public void setDialog(Dialog dialog) {
		this.dialog = dialog;
	}

	public Activity getActivity() {
		return activity;
	}

	public void setActivity(Activity activity) {
		this.activity = activity;
	}


}
