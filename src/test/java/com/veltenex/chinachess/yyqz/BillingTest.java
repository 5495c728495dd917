package com.veltenex.chinachess.yyqz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import cn.cmgame.billing.api.GameInterface;

public class BillingTest extends AppTest {

	//悔棋步数用完后弹出购买对话框,选择一项
	private Dialog buyUndoSteps(int choiceId) {
		while(PayBilling.undonums > 0)
			assertTrue(activity.bill.buyProps(PayBilling.PROPS.UNDOSTEP));
		assertFalse(activity.bill.buyProps(PayBilling.PROPS.UNDOSTEP));
		Dialog pay = ShadowDialog.getLatestDialog();
		assertTrue(pay.isShowing());
		pay.findViewById(choiceId).performClick();
		idle();
		assertFalse(pay.isShowing());
		return pay;
	}

	@Test
	public void undoStepsSpentThenBought() {
		assertEquals(1, PayBilling.undonums);
		GameInterface.setPaid(true);
		buyUndoSteps(R.id.pay_undostep_20);
		assertEquals(20, PayBilling.undonums);
		assertTrue(activity.bill.buyProps(PayBilling.PROPS.UNDOSTEP));
		assertEquals(19, activity.bill.checkBuyedProps("PROPS_UNDOSTEP"));
	}

	@Test
	public void undoStepsUnpaidStayAtZero() {
		buyUndoSteps(R.id.pay_undostep_5);
		assertEquals(0, PayBilling.undonums);
	}

	@Test
	public void undoStepsForeverNeverSpent() {
		GameInterface.setPaid(true);
		buyUndoSteps(R.id.pay_undostep_forever);
		assertEquals(3, PayBilling.buyIdx);
		assertTrue(activity.bill.buyProps(PayBilling.PROPS.UNDOSTEP));
		assertEquals(-1, PayBilling.undonums);
	}

	@Test
	public void saveFileBoughtOnlyWhenPaid() {
		assertFalse(activity.bill.buyOnFile());
		assertFalse(activity.bill.checkOnFile());
		GameInterface.setPaid(true);
		assertTrue(activity.bill.buyOnFile());
		assertTrue(activity.bill.checkOnFile());
	}
}
