/*
 * Shows one full-screen image. The constructor decodes the help drawable once and caches its size,
 * and each onDraw stretches the whole bitmap to the screen size MainActivity reports, so the
 * aspect ratio is not kept.
 */
package com.veltenex.chinachess.yyqz;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;

public class AboutView extends AbstractView {
	
	private Bitmap aboutBmp = null;//帮助图片
	private int aboutBmpWidth = 0;//帮助图片的宽度
	private int aboutBmpHeight = 0;//帮助图片的高度
	
	private Rect bmpSrc = null;//图片源矩形
	private Rect bmpDst = null;//图片目标矩形
	
	public AboutView(Context context) {
		super(context);
		
		aboutBmp = BitmapFactory.decodeResource(this.getResources(),R.drawable.help);
		
		aboutBmpWidth = aboutBmp.getWidth();
		aboutBmpHeight = aboutBmp.getHeight();
		
		bmpSrc = new Rect();
		bmpDst = new Rect();
	}

	@Override
	public void onDraw(Canvas canvas) {
		bmpSrc.set(0, 0, aboutBmpWidth, aboutBmpHeight);
		bmpDst.set(0, 0, MainActivity.getScreenWidth(), MainActivity.getScreenHeight());
		canvas.drawBitmap(aboutBmp,bmpSrc,bmpDst,null);
	}

	/**
	 * Once these fields are null, onDraw would fail on them, so release must come after the view's
	 * last draw.
	 */
	@Override
	public void release() {
		bmpSrc = null;
		bmpDst = null;
		aboutBmp = null;
	}

}
