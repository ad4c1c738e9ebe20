// Stand-in for the SMS billing SDK's listener (a billing service, not rebuilt; see README).
package mm.sms.purchasesdk;

import java.util.HashMap;

public interface OnSMSPurchaseListener {

	void onInitFinish(int code);

	void onBillingFinish(int code, HashMap arg1);

}
