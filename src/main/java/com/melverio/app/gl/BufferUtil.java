/*
 * Makes direct buffers in native byte order, as GL calls read them, and views them as floats.
 */
package com.melverio.app.gl;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class BufferUtil {

	public static ByteBuffer newByteBuffer(int bytes) {
		return ByteBuffer.allocateDirect(bytes).order(ByteOrder.nativeOrder());
	}

	public static FloatBuffer toFloatBuffer(ByteBuffer buffer) {
		// The float view shares the bytes and starts at the buffer's current position.
		return buffer.asFloatBuffer();
	}
}
