/*
 * Runs on the Looper it is given and forwards each billing message to a PayCallback.
 */
package com.melverio.app.billing;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class PayHandler extends Handler {
	private final PayCallback callback;

	PayHandler(Looper looper, PayCallback callback) {
		super(looper);
		this.callback = callback;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Expects msg.obj to be a String, and anything other than "success" is reported as a
		// failure; msg.what is not checked.
		if (((String) msg.obj).equals("success")) {
			System.out.println("crazy pay success");
			callback.onPayResult("success", true);
		} else {
			System.out.println("crazy pay fail");
			callback.onPayResult("fail", false);
		}
	}
}
