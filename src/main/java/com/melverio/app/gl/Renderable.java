/*
 * Base for quads drawn through one shared six-entry index buffer, filled once at class load.
 */
package com.melverio.app.gl;

import java.nio.ByteBuffer;

public abstract class Renderable implements Drawable {

	/**
	 * Two triangles over the four corners in the order of Texture.getVertices and getTexCoords.
	 */
	protected static final ByteBuffer indexBuffer = BufferUtil.newByteBuffer(6 * 2);

	static {
		// The short view has its own position, so this put leaves indexBuffer at position 0 for GL
		// to read whole.
		indexBuffer.asShortBuffer().put(new short[] { 0, 1, 2, 0, 2, 3 });
	}
}
