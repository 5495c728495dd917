/*
 * Shows the help drawable as a full-screen page. The bitmap is decoded once in the constructor,
 * and each onDraw stretches it over the screen size MainActivity currently reports.
 */
package com.veltenex.chinachess.yyqz;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;

public class HelpView extends AbstractView {
	
	private Bitmap helpBmp = null;//帮助图片
	private int helpBmpWidth = 0;//帮助图片的宽度
	private int helpBmpHeight = 0;//帮助图片的高度
	
	private Rect bmpSrc = null;//图片源矩形
	private Rect bmpDst = null;//图片目标矩形
	
	public HelpView(Context context) {
		super(context);
		
		helpBmp = BitmapFactory.decodeResource(this.getResources(),R.drawable.help);
		
		helpBmpWidth = helpBmp.getWidth();
		helpBmpHeight = helpBmp.getHeight();
		
		bmpSrc = new Rect();
		bmpDst = new Rect();
	}

	@Override
	public void onDraw(Canvas canvas) {
		bmpSrc.set(0, 0, helpBmpWidth, helpBmpHeight);
		bmpDst.set(0, 0, MainActivity.getScreenWidth(), MainActivity.getScreenHeight());
		canvas.drawBitmap(helpBmp,bmpSrc,bmpDst,null);
	}

	/**
	 * Once these fields are null, onDraw would fail on them, so release must come after the view's
	 * last draw.
	 */
	@Override
	public void release() {
		bmpSrc = null;
		bmpDst = null;
		helpBmp = null;
	}

}
