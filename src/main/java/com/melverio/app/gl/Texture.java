/*
 * One asset image and its GL texture: prepare only reads the image's size, load decodes it and
 * uploads it once to the texture id given through setTextureId, and unload deletes it. The asset
 * path comes from the manager's buildPath of type and folder plus the file name, so setManager and
 * setType must run before prepare or load, and GameContext must hold a context. The width and
 * height from prepare size the quad in getVertices and feed TextureFactory.getDimension.
 */
package com.melverio.app.gl;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.melverio.app.gl.layout.LayoutMath;
import com.melverio.app.gl.layout.ScaleMode;
import com.melverio.turbo.GameContext;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * One image of the art, read from the assets under the manager's path for its type and folder.
 */
public class Texture {

	private final int folder;
	private final String fileName;
	private TextureManager manager;
	private int type;
	private int group;
	private int textureId;
	private int width;
	private int height;
	private boolean loaded;

	public Texture(int folder, String fileName) {
		this.folder = folder;
		this.fileName = fileName;
	}

	private InputStream open() throws IOException {
		return GameContext.getContext().getAssets().open(manager.buildPath(type, folder) + fileName);
	}

	/**
	 * Reads the size of the image without uploading it, and marks it to be uploaded again.
	 */
	public void prepare() {
		loaded = false;
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try (InputStream in = open()) {
			BitmapFactory.decodeStream(in, null, options);
		} catch (IOException e) {
			// A missing or unreadable asset fails at once, with the file name as the message.
			throw new IllegalStateException(fileName, e);
		}
		width = options.outWidth;
		height = options.outHeight;
	}

	public void load(GL10 gl) {
		// Repeat calls do nothing until prepare or unload clears the flag.
		if (loaded) {
			return;
		}
		Bitmap bitmap;
		try (InputStream in = open()) {
			bitmap = BitmapFactory.decodeStream(in);
		} catch (IOException e) {
			throw new IllegalStateException(fileName, e);
		}
		// Decoded with the default 8888 config this is four bytes a pixel, matching GL_RGBA with
		// unsigned bytes.
		ByteBuffer pixels = ByteBuffer.allocateDirect(bitmap.getByteCount());
		bitmap.copyPixelsToBuffer(pixels);
		// copyPixelsToBuffer advances the position; GL must read from the start.
		pixels.position(0);
		// The parameter and image calls below apply to whichever texture is bound, so this bind
		// must come first.
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
		gl.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGBA, bitmap.getWidth(), bitmap.getHeight(), 0,
				GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, pixels);
		// The pixels are already in GL, so the bitmap's memory can go.
		bitmap.recycle();
		loaded = true;
	}

	public void unload(GL10 gl) {
		if (loaded) {
			gl.glDeleteTextures(1, new int[] { textureId }, 0);
			loaded = false;
		}
	}

	/**
	 * Corners x, y, z from the lower left, counterclockwise, the size scaled to the screen.
	 */
	public float[] getVertices(float x, float y, ScaleMode mode) {
		// Both axes use one factor: a 64 x 32 image at factor 1.5 gives a 96 x 48 quad.
		float w = LayoutMath.instance.scaleWidth(width, mode);
		float h = LayoutMath.instance.scale(height, mode);
		// Lower left, lower right, upper right, upper left: the indices 0, 1, 2 and 0, 2, 3 make
		// the two triangles.
		return new float[] { x, y, 0, x + w, y, 0, x + w, y + h, 0, x, y + h, 0 };
	}

	/**
	 * The same corners in the image, whose first row is its top.
	 */
	public float[] getTexCoords() {
		return new float[] { 0, 1, 1, 1, 1, 0, 0, 0 };
	}

	public int getTextureId() {
		return textureId;
	}

	public void setTextureId(int textureId) {
		this.textureId = textureId;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public int getGroup() {
		return group;
	}

	public void setGroup(int group) {
		this.group = group;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setManager(TextureManager manager) {
		this.manager = manager;
	}
}
