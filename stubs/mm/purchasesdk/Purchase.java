/*
 * Stand-in for the MM purchase SDK, an outside billing service that no package registry serves.
 * It pays nothing: every order answers unpaid through the listener, as the SDK does for a failed
 * order. Only a test's own call to setPaidForTest switches it to answer paid.
 */
package mm.purchasesdk;

import android.content.Context;

import java.util.HashMap;

public class Purchase {

	public static final int INIT_OK = 100;
	public static final int ORDER_OK = 102;
	public static final int ORDER_UNPAID = 401;

	private static final Purchase instance = new Purchase();
	private static boolean paid;
	private static int trades;

	public static Purchase getInstance() {
		return instance;
	}

	/** For tests only: makes later orders answer paid. */
	public static void setPaidForTest(boolean answerPaid) {
		paid = answerPaid;
	}

	public void setAppInfo(String appId, String appKey) {
	}

	public void init(Context context, OnPurchaseListener listener) {
		listener.onInitFinish(INIT_OK);
	}

	public void order(Context context, String paycode, OnPurchaseListener listener) {
		if (paid) {
			HashMap<String, String> result = new HashMap<String, String>();
			result.put("Paycode", paycode);
			result.put("TradeID", "T" + (++trades));
			listener.onBillingFinish(ORDER_OK, result);
		} else {
			listener.onBillingFinish(ORDER_UNPAID, null);
		}
	}

	public static String getReason(int code) {
		switch (code) {
		case INIT_OK:
			return "initialised";
		case ORDER_OK:
			return "paid";
		case ORDER_UNPAID:
			return "not paid: this stand-in takes no payment";
		default:
			return "unknown code " + code;
		}
	}
}
