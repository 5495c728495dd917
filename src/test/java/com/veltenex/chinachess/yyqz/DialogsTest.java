package com.veltenex.chinachess.yyqz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import org.junit.Test;

import com.veltenex.chinachess.yyqz.AbstractView.ViewType;

import cn.cmgame.billing.api.GameInterface;

public class DialogsTest extends AppTest {

	//打开模式对话框,选择一种模式并确定
	private void chooseModel(int radioId) {
		tapMenuButton(0);
		((RadioButton)latestAlert().findViewById(radioId)).setChecked(true);
		confirm();
	}

	private long billing(String key) {
		return activity.getSharedPreferences("BILLING", 0).getLong(key, 0);
	}

	@Test
	public void modeDialogPreselectsAndSavesPeoToComp() {
		SettingManager.getInstace(activity).saveModelSetting(GameModelManager.MODEL_PEO_TO_PEO);
		tapMenuButton(0);
		assertEquals(R.id.peo_to_peo, ((RadioGroup)latestAlert().findViewById(R.id.model_set)).getCheckedRadioButtonId());
		((RadioButton)latestAlert().findViewById(R.id.peo_to_comp)).setChecked(true);
		confirm();
		assertEquals(GameModelManager.MODEL_PEO_TO_COMP, activity.getSharedPreferences("SETTING", 0).getInt("gameModel", 0));
		assertNotNull(latestAlert().findViewById(R.id.level_setting));
		assertTrue(latestAlert().isShowing());
	}

	@Test
	public void peoToPeoStartsInsideTrial() {
		chooseModel(R.id.peo_to_peo);
		assertEquals(GameModelManager.MODEL_PEO_TO_PEO, GameModelManager.NOW_MODEL);
		assertEquals(ViewType.GAME, controlView.getViewType());
	}

	@Test
	public void peoToPeoAfterTrialUnpaidStaysOnMenu() {
		endTrial();
		chooseModel(R.id.peo_to_peo);
		assertEquals(ViewType.MAIN_MENU, controlView.getViewType());
		assertEquals(0, billing("activate_game"));
		assertEquals(0, billing("activited_peoToPeo"));
	}

	@Test
	public void peoToPeoAfterTrialPaidActivatesAndBuys() {
		endTrial();
		GameInterface.setPaid(true);
		chooseModel(R.id.peo_to_peo);
		assertEquals(ViewType.GAME, controlView.getViewType());
		assertEquals(1, billing("activate_game"));
		assertEquals(1, billing("activited_peoToPeo"));
	}

	@Test
	public void startDialogPreselectsSavesLevelAndStarts() {
		SettingManager.getInstace(activity).saveLevelSetting(GameModelManager.LEVEL_HARD);
		activity.openStartDialog();
		RadioGroup level = (RadioGroup)latestAlert().findViewById(R.id.level_setting);
		assertEquals(R.id.level_hard, level.getCheckedRadioButtonId());
		level.check(R.id.level_normal);
		confirm();
		SharedPreferences setting = activity.getSharedPreferences("SETTING", 0);
		assertEquals(GameModelManager.LEVEL_NORMAL, setting.getInt("gameLevel", 0));
		assertEquals(ViewType.GAME, controlView.getViewType());
	}

	@Test
	public void startDialogAfterTrialUnpaidStaysOnMenu() {
		endTrial();
		activity.openStartDialog();
		confirm();
		assertEquals(ViewType.MAIN_MENU, controlView.getViewType());
	}
}
