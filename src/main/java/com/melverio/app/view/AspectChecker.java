/*
 * Tests a screen's shape against the base shape in integers.
 */
package com.melverio.app.view;

public class AspectChecker {

	public static final AspectChecker instance = new AspectChecker();

	/**
	 * True when width:height is wider than the 800:480 base.
	 */
	public boolean checkAspect(int width, int height) {
		// Cross-multiplied to avoid division: 1920 x 1080 gives 921600 > 864000, so wider.
		return width * 480 > height * 800;
	}
}
