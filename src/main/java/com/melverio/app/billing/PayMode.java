/*
 * Chooses whether pay() reports success at once or places an order through the Purchase SDK.
 */
package com.melverio.app.billing;

public enum PayMode {
	Pay_By_Null, Pay_By_MM
}
