/*
 * Keeps one scale factor and multiplies lengths by it; it is 1 until setBaseSize runs. The factor
 * is the smaller of the two screen-to-base ratios, so the whole base fits the screen and the
 * longer axis has room to spare.
 */
package com.melverio.app.gl.layout;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Turns lengths of the base screen into screen pixels.
 */
public class LayoutMath {

	public static final LayoutMath instance = new LayoutMath();

	private float factor = 1.0f;

	/**
	 * Takes the base size and the landscape screen of the device, which the base is fitted into.
	 */
	public void setBaseSize(int width, int height) {
		DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
		// Max and min take the landscape sides whichever way the metrics report them.
		int screenWidth = Math.max(metrics.widthPixels, metrics.heightPixels);
		int screenHeight = Math.min(metrics.widthPixels, metrics.heightPixels);
		// Base 800 x 480 on 1920 x 1080: 2.4 across, 2.25 down, so the factor is 2.25.
		factor = Math.min(screenWidth / (float) width, screenHeight / (float) height);
	}

	public float scale(float length, ScaleMode mode) {
		return length * factor;
	}

	public float scaleWidth(float length, ScaleMode mode) {
		return length * factor;
	}
}
