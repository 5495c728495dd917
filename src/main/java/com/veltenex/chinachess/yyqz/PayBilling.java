/*
 * Gates paid features of the game behind the GameInterface billing SDK and stores what was bought
 * in the "BILLING" shared preferences. activateGame, buyOnFile and buyPeoToPeoFunc set the static
 * buyIdx, pause the activity and call sendPayMsg on the UI thread. sendPayMsg picks the pay code
 * and repeat flag at that index. The SDK then calls onResult, which reads the same buyIdx to
 * choose the flag or undo count to store, and resumes the activity. The constructor must run
 * first, because it sets the static activity, instance and currentActivity fields used by the
 * other methods and initializes the SDK.
 */
package com.veltenex.chinachess.yyqz;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.util.Log;

import cn.cmgame.billing.api.GameInterface;

import java.util.Date;

public class PayBilling implements GameInterface.IPayCallback,
		GameInterface.GameExitCallback {

	private static final String TAG = "Billing";
	/**
	 * Static and assigned by the constructor; every preference read and write goes through it, so
	 * construction must come before any of them.
	 */
	private static MainActivity activity;

	// 激活对话框
	private static Boolean showingPayActiveDialog = false;

	/**
	 * When true, purchase checks pass without paying, exit skips the SDK dialog, and about and
	 * more-games do nothing.
	 */
	public static boolean free = false;

	/**
	 * Index into TYPE_PAY_CODE and TYPE_PAY_REPEATE for the next bill, and the switch key in
	 * onResult: 0 activation, 1 to 3 undo packs, 4 peer play, 5 save file.
	 */
	public static int buyIdx = 0;
	public static int gameState = 0;
	/**
	 * Remaining undo moves; -1 stands for unlimited, which index 3 sets and buyProps leaves
	 * unchanged.
	 */
	public static int undonums = 1;
	public static boolean[] isHander = new boolean[] { true, true, true, true,
			true, true, true, true };
	public static boolean isShowProvide = false;
	public static String gameName = "";
	public static String cpName = "";
	public static String cpTelphone = "";
	public static Activity currentActivity;
	public static PayBilling instance;

	public static final String[] TYPE_PAY_CODE = { "001", "002", "003", "004",
			"005", "006" };
	public static final boolean[] TYPE_PAY_REPEATE = { true, true, true, true,
			true, true, true };
	// 是不是使用sdk的启动界面
	public static boolean isUseSDKStart = true;

	/**
	 * Trial length in milliseconds: 3 * 60 * 1000 = 180000, three minutes.
	 */
	private int freeTime = 3 * 60 * 1000;

	public PayBilling(MainActivity activity) {

		this.activity = activity;
		instance = this;
		currentActivity = MainActivity.instance;

		undonums = checkBuyedProps("PROPS_UNDOSTEP");

		Log.e("#####剩余悔棋#######", "" + undonums);
		// A stored 0, which is also the default on a fresh install, is raised to 1 in memory only
		// and is not written back.
		if (undonums == 0) {
			undonums = 1;
		}

		// 必须初始化
		GameInterface.initializeApp(currentActivity);
	}

	/**
	 * 游戏免费试玩，3分钟，也可收费
	 * 
	 * @return
	 */
	public boolean isFreeTime() {
		long firstRunTime = getFirstRunTime();
		long currentTime = new Date().getTime();
		Log.d(TAG, "第一次运行时间：" + firstRunTime);
		Log.d(TAG, "当前时间：" + currentTime);

		// For example, a first run at 1000000 and now at 1150000 gives 150000 <= 180000, so true;
		// a clock earlier than the first run gives false.
		if (currentTime >= firstRunTime
				&& (currentTime - firstRunTime) <= freeTime) {
			return true;
		} else {
			Log.d(TAG, "不在免费试玩时间内");
			return false;
		}
	}

	/**
	 * 获取游戏第一次运行时间
	 * 
	 * @return
	 */
	private long getFirstRunTime() {
		SharedPreferences bill = activity.getSharedPreferences("BILLING", 0);
		long firstRunTime = bill.getLong("FIRST_RUN_TIME", 0);

		// 0 means nothing is stored, so the first call records now and the trial starts from that
		// moment.
		if (firstRunTime == 0) {
			firstRunTime = new Date().getTime();
			setFirstRunTime(firstRunTime);
		}
		return firstRunTime;
	}

	/**
	 * 记录第一次运行时间
	 * 
	 * @param time
	 */
	private void setFirstRunTime(long time) {
		SharedPreferences bill = activity.getSharedPreferences("BILLING", 0);
		SharedPreferences.Editor editor = bill.edit();
		editor.putLong("FIRST_RUN_TIME", time);
		editor.commit();
		Log.d(TAG, "数据库中记录的第一次时间："
				+ bill.getLong("FIRST_RUN_TIME", 0));
	}

	public boolean activateGame(final String action) {
		MainActivity.feeAction = action;

		// The check after posting runs before the UI thread sends the bill, so it sees only the
		// flag as stored before this purchase; a success is written later by onResult.
		if (!checkActivated() && !free) {
			MainActivity.instance.runOnUiThread(new Runnable() {
				public void run() {
					buyIdx = 0;
					activity.onPause();
					sendPayMsg();
				}
			});

			if (!checkActivated()) {
				return false;
			} else {
				return true;
			}
		} else {
			return true;
		}
	}

	public boolean buyProps(PayBilling.PROPS type) {
		if (type == PROPS.UNDOSTEP) {
			String fieName = "PROPS_UNDOSTEP";
			// Each use consumes one undo and stores the new count. At 0 in free mode, 5 is stored,
			// undonums stays 0, and true is returned. At 0 otherwise, the purchase dialog opens
			// and false is returned. At -1 nothing changes and true is returned.
			if (undonums > 0) {
				undonums--;
				setBuyedProps(fieName, undonums);
			} else {
				if (free) {
					setBuyedProps(fieName, 5);
				} else if (undonums != -1) {
					activity.openPayUndoStepDialog();
					return false;
				}
			}
		} else {
			// Only UNDOSTEP is handled; SAVE and ONFILE return false.
			return false;
		}
		return true;
	}

	/**
	 * Bills the current buyIdx without changing it, so the caller must set buyIdx first.
	 */
	public void payThread() {
		MainActivity.instance.runOnUiThread(new Runnable() {
			public void run() {
				sendPayMsg();
			}
		});
	}

	public boolean buyOnFile() {
		if (!checkOnFile() && !free) {
			MainActivity.instance.runOnUiThread(new Runnable() {
				public void run() {
					buyIdx = 5;
					activity.onPause();
					sendPayMsg();
				}
			});

			if (!checkOnFile()) {
				return false;
			} else {
				return true;
			}
		} else {
			return true;
		}
	}

	/**
	 * Check P2P Function activated or not
	 * 
	 * @return true when P2PFunction is activated
	 */
	public boolean buyPeoToPeoFunc() {

		if (!checkPeoToPeoActivated() && !free) {

			MainActivity.instance.runOnUiThread(new Runnable() {
				public void run() {
					buyIdx = 4;
					activity.onPause();
					sendPayMsg();
				}
			});

			if (!checkPeoToPeoActivated()) {
				return false;
			} else {
				return true;
			}
		} else {
			return true;
		}
	}

	public boolean checkActivated() {
		SharedPreferences bill = activity.getSharedPreferences("BILLING", 0);
		long ret = bill.getLong("activate_game", 0);

		// Only the exact stored value 1 counts as bought; the default 0 does not.
		if (ret == 1L) {
			return true;
		} else {
			return false;
		}
	}

	public static boolean setActivated() {
		SharedPreferences bill = activity.getSharedPreferences("BILLING", 0);
		SharedPreferences.Editor editor = bill.edit();
		editor.putLong("activate_game", 1);
		editor.commit();
		Log.d(TAG, "设置已经激活：" + bill.getLong("activate_game", 0));
		return true;
	}

	public boolean checkPeoToPeoActivated() {
		SharedPreferences bill = activity.getSharedPreferences("BILLING", 0);
		long ret = bill.getLong("activited_peoToPeo", 0);

		if (ret == 1L) {
			return true;
		} else {
			return false;
		}
	}

	public static boolean setPeoToPeoActivated() {
		SharedPreferences bill = activity.getSharedPreferences("BILLING", 0);
		SharedPreferences.Editor editor = bill.edit();
		editor.putLong("activited_peoToPeo", 1);
		editor.commit();
		Log.d(TAG, "设置已经激活：" + bill.getLong("activited_peoToPeo", 0));
		return true;
	}

	public int checkBuyedProps(String fieName) {
		SharedPreferences bill = activity.getSharedPreferences("BILLING", 0);
		// Counts are stored as longs and narrowed to int; a missing key reads as 0.
		return (int) bill.getLong(fieName, 0L);
	}

	public static boolean setBuyedProps(String fieName, int nums) {
		SharedPreferences bill = activity.getSharedPreferences("BILLING", 0);
		SharedPreferences.Editor editor = bill.edit();
		editor.putLong(fieName, nums);
		editor.commit();
		Log.d(TAG, "数据库中记录的第一次时间："
				+ bill.getLong(fieName, 0));
		return false;
	}

	public boolean checkOnFile() {
		SharedPreferences bill = activity.getSharedPreferences("BILLING", 0);
		long ret = bill.getLong("onfile_game", 0);

		if (ret == 1L) {
			return true;
		} else {
			return false;
		}
	}

	public static boolean setBuyedOnFile() {
		SharedPreferences bill = activity.getSharedPreferences("BILLING", 0);
		SharedPreferences.Editor editor = bill.edit();
		editor.putLong("onfile_game", 1);
		editor.commit();
		Log.d(TAG, "设置已经存档：" + bill.getLong("onfile_game", 0));
		return true;
	}

	public void sendPayMsg() {
		// 计费
		String billingIndex = TYPE_PAY_CODE[buyIdx];
		// Passing instance as the callback makes the SDK report the outcome to onResult.
		GameInterface.doBilling(currentActivity, true,
				TYPE_PAY_REPEATE[buyIdx], billingIndex, null, instance);
	}

	/**
	 * 退出游戏
	 */
	public static void exitGame() {
		// In free mode the process ends at once; otherwise the SDK shows its exit prompt and
		// answers through onConfirmExit or onCancelExit.
		if (!free) {
			GameInterface.exit(currentActivity, instance);
		} else {
			System.exit(0);
		}
	}

	public static void platformRequest() {
		if (!free)
			GameInterface.viewMoreGames(currentActivity);
	}

	/**
	 * 显示关于界面
	 */
	public static void about() {
		if (!free) {
			activity.showAbout();
		}
	}

	public enum PROPS {
		SAVE, UNDOSTEP, ONFILE,
	}

	@Override
	public void onConfirmExit() {
		activity.exitGame();

	}

	@Override
	public void onCancelExit() {
	}

	@Override
	public void onResult(int resultCode, String arg1, Object obj) {

		// 1: 支付成功, 2: 支付失败
		switch (resultCode) {
		// On success buyIdx picks the grant: 1 stores 5 undos, 2 stores 20, 3 stores -1 for
		// unlimited.
		case 1:
			switch ((int) buyIdx) {

			case 0:
				setActivated();
				break;
			case 1:
				undonums = 5;
				setBuyedProps("PROPS_UNDOSTEP", undonums);
				break;
			case 2:
				undonums = 20;
				setBuyedProps("PROPS_UNDOSTEP", undonums);
				break;
			case 3:
				undonums = -1;
				setBuyedProps("PROPS_UNDOSTEP", undonums);
				break;
			case 4:
				setPeoToPeoActivated();
				break;
			case 5:
				setBuyedOnFile();
				break;
			}
			break;

		// A failed activation payment (index 0) still starts the game and opens the main menu;
		// other failures grant nothing.
		case 2:
			if ((int) buyIdx == 0) {
				activity.startGame();
				activity.openMainMenu();
			}
			break;
		}

		// The undo dialog closes for indexes 1 to 3 whatever the result. onResume balances the
		// onPause called before billing.
		if (buyIdx == 1 || buyIdx == 2 || buyIdx == 3) {
			activity.closePayUndoStepDialog();
		}

		activity.onResume();
	}

	private class confirmPayUndoDialogListener implements
			DialogInterface.OnClickListener {

		public void onClick(DialogInterface dialog, int which) {

		}
	}

	private class confirmPaySaveDialogListener implements
			DialogInterface.OnClickListener {

		public void onClick(DialogInterface dialog, int id) {
		}
	}

	private class cancelPayActiveDialogListener implements
			DialogInterface.OnClickListener {
		/**
		 * Cancelling the activation dialog closes it and returns to the main menu.
		 */
		public void onClick(DialogInterface dialog, int id) {
			dialog.dismiss();
			activity.openMainMenu();
		}
	}
}
