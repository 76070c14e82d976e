/*
 * Converts base-screen lengths to the pixels GL draws in, always with the FIT factor.
 */
package com.melverio.app.gl.util;

import com.melverio.app.gl.layout.LayoutMath;
import com.melverio.app.gl.layout.ScaleMode;

public class MathUtil {

	/**
	 * World units of the base screen to the pixels of GameView's projection.
	 */
	public static float toGlUnits(float units) {
		return LayoutMath.instance.scale(units, ScaleMode.FIT);
	}
}
