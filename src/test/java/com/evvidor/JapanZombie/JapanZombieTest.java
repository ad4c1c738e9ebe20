/*
 * Checks the launcher's billing path: the SDK's init result shown as a toast and reported to
 * native code, an order through bsBill that keeps a progress dialog up until the SDK answers, and
 * result codes that IAPListener turns into native calls. ShadowJapanHelper.calls keeps each native
 * call in order, with the init report at index 0 after launch.
 */
package com.evvidor.JapanZombie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.Arrays;

import mm.sms.purchasesdk.SMSPurchase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class JapanZombieTest {

	@Test
	public void startShowsSdkInitAndTellsNativeCode() throws Exception {
		Launcher.launch();
		assertEquals("MM初始化成功" + SMSPurchase.getReason(SMSPurchase.INIT_OK), ShadowToast.getTextOfLatestToast());
		assertEquals(Arrays.asList("NotifyInitFinish[true, 0]"), ShadowJapanHelper.calls);
	}

	@Test
	public void billThroughTheSdkEndsUnpaid() throws Exception {
		Launcher.launch();
		JapanZombie.bsBill("30000888", 3);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		// The SDK's answer is a posted runnable, so only after idle must the dialog be gone and
		// native code told the order is unpaid.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals("NotifyBillingFinish[false, 30000888, 3, false]", ShadowJapanHelper.calls.get(1));
	}

	@Test
	public void billingCodesReachNativeCode() throws Exception {
		JapanZombie main = Launcher.launch();
		IAPListener listener = new IAPListener(main, new IAPHandler(main));
		JapanZombie.bsBill("30000888", 3);
		// Both codes are fed straight to a fresh listener without idle, so each report reuses the
		// feeCall and code that bsBill stored: 1001 must give success, 1201 failure with unSubSucc
		// true.
		listener.onBillingFinish(1001, null);
		listener.onBillingFinish(1201, null);
		assertEquals(Arrays.asList("NotifyInitFinish[true, 0]", "NotifyBillingFinish[true, 30000888, 3, false]",
				"NotifyBillingFinish[false, 30000888, 3, true]"), ShadowJapanHelper.calls);
	}

}
