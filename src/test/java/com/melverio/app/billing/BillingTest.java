/*
 * Checks when PurchaseManager answers a pay request under Robolectric. In the default mode the
 * callback comes only after the main looper runs, and its result follows the Purchase test flag.
 * In the null mode the callback is called inside pay with success. Each answer is logged as the
 * result followed by the success flag.
 */
package com.melverio.app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.melverio.turbo.CrazyActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mm.purchasesdk.Purchase;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {

	private static final String CODE = "30000000000001";

	private final List<String> answers = new ArrayList<String>();
	private final PayCallback callback = new PayCallback() {
		public void onPayResult(String result, boolean success) {
			answers.add(result + " " + success);
		}
	};
	private CrazyActivity activity;

	@Before
	public void start() {
		activity = Robolectric.setupActivity(CrazyActivity.class);
	}

	@After
	public void reset() {
		// Puts back the paid flag and the default pay mode, because both are static and would
		// otherwise carry into the next test.
		Purchase.setPaidForTest(false);
		PurchaseManager.setPayMode(activity, PayMode.Pay_By_MM);
	}

	@Test
	public void mmAnswersOnTheMainLooper() {
		PurchaseManager.pay(activity, callback, CODE);
		// Nothing arrives before the looper is idled, which shows the answer is posted and not
		// given during the call.
		assertTrue(answers.isEmpty());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Arrays.asList("fail false"), answers);

		Purchase.setPaidForTest(true);
		PurchaseManager.pay(activity, callback, CODE);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Arrays.asList("fail false", "success true"), answers);
	}

	@Test
	public void nullModeAnswersAtOnce() {
		PurchaseManager.setPayMode(activity, PayMode.Pay_By_Null);
		PurchaseManager.pay(activity, callback, CODE);
		// The looper is never idled here, so the success answer must have come inside pay.
		assertEquals(Arrays.asList("success true"), answers);
	}
}
