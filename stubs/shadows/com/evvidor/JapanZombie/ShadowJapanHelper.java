// Stand-in for the game's native JNI library (not here; see README): a Robolectric shadow of
// JapanHelper that records and logs what native code is told.
package com.evvidor.JapanZombie;

import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(JapanHelper.class)
public class ShadowJapanHelper {

	public static final List<String> calls = new ArrayList<String>();

	@Implementation
	protected static void NotifyInitFinish(boolean success, int bsOType) {
		record("NotifyInitFinish", success, bsOType);
	}

	@Implementation
	protected static void NotifyBillingFinish(boolean success, String feeCall, int code, boolean unSubSucc) {
		record("NotifyBillingFinish", success, feeCall, code, unSubSucc);
	}

	@Implementation
	protected static void NotifyVideoFinish(boolean success) {
		record("NotifyVideoFinish", success);
	}

	private static void record(String name, Object... args) {
		String call = name + Arrays.toString(args);
		calls.add(call);
		Log.i("JapanHelper", "native told " + call);
	}

}
