/*
 * A static camera edge shared by all drawing code: screenX 1000 shows x above 900 and below 1900.
 */
package com.melverio.turbo.game;

/**
 * The camera window, set by the race each frame from the player.
 */
public class ViewBounds {
	private static int screenX;

	public static void set(int x) {
		screenX = x;
	}

	/** Inside the 800 wide window, with a margin for what stands across its edges. */
	public static boolean isVisible(float x) {
		return x > screenX - 100 && x < screenX + 900;
	}
}
