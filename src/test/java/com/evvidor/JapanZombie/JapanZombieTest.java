package com.evvidor.JapanZombie;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import mm.sms.purchasesdk.SMSPurchase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class JapanZombieTest {

	@Test
	public void startShowsSdkInitAndTellsNativeCode() throws Exception {
		Launcher.launch();
		assertEquals("MM初始化成功" + SMSPurchase.getReason(SMSPurchase.INIT_OK), ShadowToast.getTextOfLatestToast());
		assertEquals(Arrays.asList("NotifyInitFinish[true, 0]"), ShadowJapanHelper.calls);
	}

}
