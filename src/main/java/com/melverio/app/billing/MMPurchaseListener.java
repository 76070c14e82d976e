/*
 * Receives result callbacks from the mm.purchasesdk Purchase SDK and turns a billing result into a
 * Message carrying "success" or "fail" for the Handler given at construction. Only onBillingFinish
 * and onInitFinish do any work; the other callbacks are empty.
 */
package com.melverio.app.billing;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

public class MMPurchaseListener implements OnPurchaseListener {

	private final String tag = "IAPListener";
	private Context context;
	/**
	 * Receives the outcome message that onBillingFinish builds and sends.
	 */
	private Handler handler;

	public MMPurchaseListener(Context context, Handler nHandler) {
		this.context = context;
		handler = nHandler;
	}

	@Override
	public void onBillingFinish(int code, HashMap arg1) {
		System.out.println("crazy billing finish, status code = " + code);
		String result = "success";
		Message msg = null;
		msg = handler.obtainMessage(10001);
		// These four status codes all count as a completed purchase, and every other code is
		// reported as a failure.
		if (code == 102 || code == 104 || code == 1001 || code == 242) {

			// Paycode and TradeID only enrich the logged result string; the message sent to the
			// handler carries just the plain word.
			if (arg1 != null) {

				String paycode = (String) arg1.get("Paycode");
				if (paycode != null && paycode.trim().length() != 0) {
					result = "success" + ",Paycode:" + paycode;
				}
				String tradeid = (String) arg1.get("TradeID");
				if (tradeid != null && tradeid.trim().length() != 0) {
					result += ",tradeid:" + tradeid;
				}
			}

			msg.obj = "success";
			handler.sendMessage(msg);

		} else {

			result = "\u7481\u3223\u5598\u7f01\u64b4\u7049:"
					+ Purchase.getReason(code);

			msg.obj = "fail";
			handler.sendMessage(msg);

		}

		System.out.println(result);

	}

	@Override
	public void onQueryFinish(int code, HashMap arg1) {

	}

	@Override
	public void onUnsubscribeFinish(int code) {

	}

	@Override
	public void onInitFinish(int code) {
		System.out.println("crazy Init finish, status code = " + code);
	}

	@Override
	public void onBeforeApply() {

	}

	@Override
	public void onAfterApply() {

	}

	@Override
	public void onBeforeDownload() {

	}

	@Override
	public void onAfterDownload() {

	}

}
