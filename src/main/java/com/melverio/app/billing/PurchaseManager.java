/*
 * Holds the chosen payment mode as static state and routes pay requests through it. setPayMode
 * must run first, because pay() reads payMode and, for Pay_By_MM, uses the purchase instance that
 * initMM creates.
 */
package com.melverio.app.billing;

import android.content.Context;
import android.os.Looper;
import android.util.Log;

import com.melverio.turbo.CrazyActivity;

import mm.purchasesdk.Purchase;

public class PurchaseManager {

	private static MMPurchaseListener listener;
	public static Purchase purchase;

	private static PayMode payMode;

	public static void initMM(Context context) {
		Log.e("initMM", "[initMM]");
		listener = new MMPurchaseListener(CrazyActivity.instance, null);
		purchase = Purchase.getInstance();

		System.out.println("crazy onCreate start");
		// A failure here is only logged, and init is still attempted below.
		try {
			purchase.setAppInfo("YOUR_APP_ID",
					"YOUR_APP_KEY");
		} catch (Exception e) {
			System.out.println("crazy onCreate start error 1");
			e.printStackTrace();
		}

		try {
			purchase.init(CrazyActivity.instance, listener);
		} catch (Exception e) {
			System.out.println("crazy onCreate start error 2");
			e.printStackTrace();
		}

		System.out.println("crazy onCreate over");

		Log.e("crazy initMM", "[initMMfinish]");
	}

	public static void setPayMode(Context context, PayMode mode) {
		payMode = mode;
		switch (mode) {
		case Pay_By_MM:
			initMM(context);
			break;
		case Pay_By_Null:
			break;
		}
	}

	public static void pay(Context context, PayCallback callback,
			String tradeType) {
		// If no mode has been set, payMode is null and neither branch runs, so the callback is
		// never called.
		if (payMode == PayMode.Pay_By_Null) {
			callback.onPayResult("success", true);
		} else if (payMode == PayMode.Pay_By_MM) {
			System.out.println("crazy mm pay :" + tradeType);

			// The handler is tied to the main Looper, so the PayCallback runs on the main thread
			// whichever thread the SDK reports from.
			PayHandler handler = new PayHandler(Looper.getMainLooper(), callback);

			try {
				System.out.println("crazy order reset");
				// Each order gets its own listener bound to this request's handler. If order
				// throws, the callback is not called.
				purchase.order(CrazyActivity.instance, tradeType,
						new MMPurchaseListener(CrazyActivity.instance, handler));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

}
