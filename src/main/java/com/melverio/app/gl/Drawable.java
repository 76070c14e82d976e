/*
 * Something that draws itself through GL10 and reports its width.
 */
package com.melverio.app.gl;

import javax.microedition.khronos.opengles.GL10;

public interface Drawable {
	public void draw(GL10 gl);

	public float getWidth();
}
