package com.veltenex.chinachess.yyqz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.KeyEvent;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import com.veltenex.chinachess.mid.MID_ChessBoard;
import com.veltenex.chinachess.yyqz.AbstractView.ViewType;

public class ScreensTest extends AppTest {

	private void pressBack() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		idle();
	}

	//开始一局后点击右下角的认输按钮
	private void giveUp() {
		activity.startGame();
		assertEquals(ViewType.GAME, controlView.getViewType());
		tap(270, 464);
	}

	@Test
	public void backLeavesHelpAndAbout() {
		tapMenuButton(1);
		pressBack();
		assertEquals(ViewType.MAIN_MENU, controlView.getViewType());
		PayBilling.about();
		assertEquals(ViewType.ABOUT_US, controlView.getViewType());
		pressBack();
		assertEquals(ViewType.MAIN_MENU, controlView.getViewType());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void giveUpShowsBlackAsWinner() {
		giveUp();
		assertEquals(ViewType.RESULT_MENU, controlView.getViewType());
		assertEquals(MID_ChessBoard.SIDE.BLACK, MID_ChessBoard.getInstace().getCurSide());
		Bitmap screen = Bitmap.createBitmap(MainActivity.getScreenWidth(), MainActivity.getScreenHeight(), Bitmap.Config.ARGB_8888);
		controlView.draw(new Canvas(screen));
		assertEquals(Color.BLACK, screen.getPixel(70, 140));
	}

	@Test
	public void resultAgainOpensStartDialog() {
		giveUp();
		tap(270, 404);
		assertTrue(latestAlert().isShowing());
		assertNotNull(latestAlert().findViewById(R.id.level_setting));
	}

	@Test
	public void resultMainClosesLoadingOnMainMenu() {
		giveUp();
		tap(270, 443);
		assertEquals(ViewType.MAIN_MENU, controlView.getViewType());
		Dialog loading = ShadowDialog.getLatestDialog();
		assertNotNull(loading);
		assertFalse(loading.isShowing());
	}

	@Test
	public void resultSwallowsKeys() {
		giveUp();
		pressBack();
		assertEquals(ViewType.RESULT_MENU, controlView.getViewType());
		assertFalse(activity.isFinishing());
	}
}
