/*
 * Listens for the SMS purchase SDK's callbacks and passes their results on. When init finishes, it
 * sends message 10000 to the IAPHandler and reports to native code through JapanHelper. When
 * billing finishes, it closes the activity's progress dialog and reports a pair of flags to
 * JapanZombie. The constructor casts its Context to JapanZombie, so it must be given that
 * activity.
 */
package com.evvidor.JapanZombie;

import android.content.Context;
import android.os.Message;
import android.util.Log;

import java.util.HashMap;

import mm.sms.purchasesdk.OnSMSPurchaseListener;
import mm.sms.purchasesdk.SMSPurchase;

public class IAPListener implements OnSMSPurchaseListener {

	private final String TAG = IAPListener.class.getSimpleName();
	
	private JapanZombie context;
	
	private IAPHandler iapHandler;
	
	public IAPListener(Context context, IAPHandler iapHandler) {
		this.context = (JapanZombie)context;
		this.iapHandler = iapHandler;
	}
	
	@Override
	public void onInitFinish(int code) {
		Log.d(TAG, "Init finish, status code = " + code);
		Message stateMsg = iapHandler.obtainMessage(10000);
		stateMsg.obj = "MM初始化成功" + SMSPurchase.getReason(code);
		stateMsg.sendToTarget();
		
		// Reports success whatever the code is, and passes the MM operator's enum ordinal as the
		// operator type.
		JapanHelper.NotifyInitFinish(true, JapanZombie.EnumOperatorType.EnumOperatorMM.ordinal());
	}

	@Override
	public void onBillingFinish(int code, HashMap arg1) {
		Log.d(TAG, "billing finish, status code = " + code);
		// 此次计费状态码含义请参考SDK文档
		String result = "准备支付";
		iapHandler.obtainMessage(10001);
		 
		context.dismissProgressDialog();
		// Code 1001 gives (true, false), 1201 gives (false, true), and any other code gives
		// (false, false).
		if (code == 1001){
			context.bsNotifyBillFinish(true, false);
		} else if (code == 1201){
			context.bsNotifyBillFinish(false, true);
		}
		else{
			context.bsNotifyBillFinish(false, false);
		}
		System.out.println(result);
		 
	}

}
