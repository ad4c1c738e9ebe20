package com.evvidor.JapanZombie;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * Shows the billing SDK's status messages to the player on the UI thread.
 */
public class IAPHandler extends Handler {

	private Context context;

	public IAPHandler(Context context) {
		this.context = context;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg.what == 10000) {
			Toast.makeText(context, msg.obj.toString(), Toast.LENGTH_LONG).show();
		}
	}

}
