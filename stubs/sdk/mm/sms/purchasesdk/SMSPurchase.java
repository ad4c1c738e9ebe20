// Stand-in for the SMS billing SDK (a billing service, not rebuilt; see README). It answers init,
// and answers every order unpaid; it sends no SMS and takes no payment.
package mm.sms.purchasesdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class SMSPurchase {

	public static final int INIT_OK = 100;
	public static final int ORDER_UNPAID = 1401;

	public static String getReason(int code) {
		switch (code) {
		case INIT_OK:
			return "（" + code + "：计费服务就绪）";
		case ORDER_UNPAID:
			return "（" + code + "：未付费，本机无计费服务）";
		default:
			return "（" + code + "：未知状态）";
		}
	}

	public static void init(Context context, final OnSMSPurchaseListener listener) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				listener.onInitFinish(INIT_OK);
			}
		});
	}

	public static void order(Context context, String feeCall, final OnSMSPurchaseListener listener) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				listener.onBillingFinish(ORDER_UNPAID, new HashMap<String, String>());
			}
		});
	}

}
