/*
 * Starts the app's background service when a broadcast arrives, using an action intent limited to
 * this app's package.
 */
package com.evvidor.JapanZombie;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NetWorkChangeBroadcastReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		
		context.startService(new Intent("com.evvidor.japan.service").setPackage(context.getPackageName()));
	}

}
