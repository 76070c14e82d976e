/*
 * Receives the outcome of a purchase, either "success" with true or "fail" with false.
 */
package com.melverio.app.billing;

public interface PayCallback {
	public void onPayResult(String result, boolean success);
}
