/*
 * Builds the race's sprites once and hands them out by number. init must run before any getter and
 * after the manager's textures exist; core GameInitializer.init calls it before the race is set
 * up. Each image gets one AlignedSprite scaled by FIT, and a skin's two run frames share one
 * sprite. Getters index the arrays directly with their own bases: skins 0 to 3, obstacle types 0
 * to 4, segment looks 1 and 2, shot types 1 to 3, effect types 1 to 6; other numbers throw
 * ArrayIndexOutOfBoundsException.
 */
package com.melverio.turbo.graphics.texture;

import com.melverio.app.gl.AlignedSprite;
import com.melverio.app.gl.Drawable;
import com.melverio.app.gl.Texture;
import com.melverio.app.gl.TextureManager;
import com.melverio.app.gl.layout.ScaleMode;

/**
 * The sprites of the race, built from the prepared textures. Skins 0-1 are the player's, 2-3 the
 * rivals'.
 */
public class TextureFactory {

	private static TextureManager manager;
	private static AlignedSprite[] stills = new AlignedSprite[4];
	private static AlignedSprite[] runs = new AlignedSprite[4];
	private static AlignedSprite[] segments = new AlignedSprite[2];
	private static AlignedSprite[] obstacles = new AlignedSprite[5];
	private static AlignedSprite[] shots = new AlignedSprite[3];
	private static AlignedSprite[] effects = new AlignedSprite[6];
	private static AlignedSprite boost;
	private static AlignedSprite stun;

	private static AlignedSprite sprite(int... ids) {
		return new AlignedSprite(manager, ids, ScaleMode.FIT);
	}

	public static void init(TextureManager textureManager) {
		manager = textureManager;
		for (int skin = 0; skin < 4; skin++) {
			int still = GameTextureManager.SKINS + skin * 3;
			stills[skin] = sprite(still);
			// Frames 1 and 2 after the still, as GameTextureManager lays each skin out.
			runs[skin] = sprite(still + 1, still + 2);
		}
		boost = sprite(GameTextureManager.BOOST);
		stun = sprite(GameTextureManager.STUN);
		for (int i = 0; i < segments.length; i++) {
			segments[i] = sprite(GameTextureManager.SEGMENTS + i);
		}
		for (int i = 0; i < obstacles.length; i++) {
			obstacles[i] = sprite(GameTextureManager.OBSTACLES + i);
		}
		for (int i = 0; i < shots.length; i++) {
			shots[i] = sprite(GameTextureManager.SHOTS + i);
		}
		for (int i = 0; i < effects.length; i++) {
			effects[i] = sprite(GameTextureManager.EFFECTS_START + i);
		}
	}

	public static Drawable getTexture(int skin) {
		return stills[skin];
	}

	public static AlignedSprite getSprite(int skin) {
		return runs[skin];
	}

	public static Drawable getBoostTexture() {
		return boost;
	}

	public static Drawable getStunTexture() {
		return stun;
	}

	/**
	 * The hit box of a skin from its still image: k 0 the part left of x, 1 the height, 2 the part
	 * right of x.
	 */
	public static int getDimension(int skin, int k) {
		Texture still = manager.getTexture(GameTextureManager.SKINS + skin * 3);
		// A 48 by 64 still gives 24 for k 0 and 2 and 64 for k 1; the size comes from
		// Texture.prepare and is 0 before it.
		return k == 1 ? still.getHeight() : still.getWidth() / 2;
	}

	/** The ground of track look 1 or 2. */
	public static AlignedSprite getSegment(int look) {
		// Look 1 is index 0.
		return segments[look - 1];
	}

	public static Drawable getObstacle(int type) {
		return obstacles[type];
	}

	public static Drawable getShot(int type) {
		// Type 1 is index 0.
		return shots[type - 1];
	}

	public static Drawable getEffect(int type) {
		return effects[type - 1];
	}
}
