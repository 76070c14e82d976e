/*
 * The per-frame hook a GL view runs; Race implements it.
 */
package com.melverio.app.gl;

import javax.microedition.khronos.opengles.GL10;

public interface GameLogic {
	/**
	 * Called once a frame on the GL thread.
	 */
	public void draw(GL10 gl);
}
