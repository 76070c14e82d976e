/*
 * Holds one global flag, read at runtime and on by default.
 */
package com.melverio.app.config;

public class GameConfig {
	/** Letterboxes screens wider than the base; see GameView.onSurfaceChanged. */
	public static boolean screenCheckEnabled = true;
}
