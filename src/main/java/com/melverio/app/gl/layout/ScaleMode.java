/*
 * Names a rule for scaling lengths; FIT is the only one.
 */
package com.melverio.app.gl.layout;

public enum ScaleMode {
	/** Both axes by one factor, so the 800 x 480 base fits the screen. */
	FIT
}
