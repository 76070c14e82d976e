/*
 * Stamps a range of a manager's textures with the type that selects their asset path and with
 * their group.
 */
package com.melverio.app.gl;

public class TextureBinder {

	public static final TextureBinder instance = new TextureBinder();

	/**
	 * Gives the textures start to end, both included, their type and group.
	 */
	public void bind(TextureManager manager, int type, int start, int end, int group) {
		// Inclusive, so start equal to end stamps one texture.
		for (int i = start; i <= end; i++) {
			Texture texture = manager.getTexture(i);
			texture.setType(type);
			texture.setGroup(group);
		}
	}
}
