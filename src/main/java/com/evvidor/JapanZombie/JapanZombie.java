package com.evvidor.JapanZombie;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;

import java.util.Date;

import mm.sms.purchasesdk.SMSPurchase;

/**
 * The launcher: loads the game's native library, sets up the SMS billing SDK and
 * plays the title video on first start. Native code orders items through bsBill.
 */
public class JapanZombie extends Activity {
	static {
		System.loadLibrary("JapanZombie");
	}

	public enum EnumOperatorType {
		EnumOperatorMM
	}

	private static JapanZombie instance;
	// The order in hand, kept for the billing result.
	private static String feeCall;
	private static int code;

	private IAPListener listener;
	private ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		listener = new IAPListener(this, new IAPHandler(this));
		SMSPurchase.init(this, listener);
		if (savedInstanceState == null) {
			startActivity(new Intent(this, VideoActivity.class));
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		SharedPreferencesUtils.init(this);
		SharedPreferencesUtils.setValue(JapanService.PLAY_LAST_TIME, new Date().getTime());
	}

	/**
	 * Called by native code to buy feeCall for its own item code.
	 */
	public static void bsBill(final String feeCall, final int code) {
		instance.runOnUiThread(new Runnable() {
			public void run() {
				JapanZombie.feeCall = feeCall;
				JapanZombie.code = code;
				instance.progressDialog = ProgressDialog.show(instance, null, "正在计费，请稍候...");
				SMSPurchase.order(instance, feeCall, instance.listener);
			}
		});
	}

	public void dismissProgressDialog() {
		progressDialog.dismiss();
	}

	public void bsNotifyBillFinish(boolean success, boolean unSubSucc) {
		JapanHelper.NotifyBillingFinish(success, feeCall, code, unSubSucc);
	}

}
