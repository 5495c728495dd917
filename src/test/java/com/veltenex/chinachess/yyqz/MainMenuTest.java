package com.veltenex.chinachess.yyqz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import org.junit.Test;

import com.veltenex.chinachess.yyqz.AbstractView.ViewType;

public class MainMenuTest extends AppTest {

	@Test
	public void startsOnMainMenuWithBilling() {
		assertSame(activity, MainActivity.instance);
		assertSame(activity.bill, PayBilling.instance);
		assertSame(activity, PayBilling.currentActivity);
		assertEquals(ViewType.MAIN_MENU, controlView.getViewType());
	}

	@Test
	public void destroyReleasesSingletons() {
		GameModelManager old = GameModelManager.getInstace(activity);
		controller.pause().stop().destroy();
		launch();
		assertNotSame(old, GameModelManager.getInstace(activity));
	}

	@Test
	public void settingOpensModeDialog() {
		tapMenuButton(0);
		assertEquals(ViewType.MODEL_SELECT, controlView.getViewType());
		assertTrue(latestAlert().isShowing());
		assertNotNull(latestAlert().findViewById(R.id.model_set));
	}

	@Test
	public void helpAndAboutShowTheirScreens() {
		tapMenuButton(1);
		assertEquals(ViewType.HELP_ABOUT, controlView.getViewType());
		activity.openMainMenu();
		tapMenuButton(2);
		assertEquals(ViewType.ABOUT_US, controlView.getViewType());
	}

	@Test
	public void moreShowsMoreGames() {
		tapMenuButton(3);
		assertTrue(latestAlert().isShowing());
		assertEquals(ViewType.MAIN_MENU, controlView.getViewType());
	}

	@Test
	public void exitAsksAndConfirmFinishes() {
		tapMenuButton(4);
		clickAlert(DialogInterface.BUTTON_NEGATIVE);
		assertFalse(activity.isFinishing());
		tapMenuButton(4);
		confirm();
		assertTrue(activity.isFinishing());
	}
}
