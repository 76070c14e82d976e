/*
 * Lays out the game's 30 textures at fixed indexes and groups them for loading. The public
 * constants are start indexes into that array and TextureFactory builds sprites from them, so
 * moving one range means moving the ranges after it. All four mappings use type 0: the first and
 * last put racers, items, shots and effects in group 0, and the middle two give each segment image
 * its own group, 1 or 2, matching Race's look.
 */
package com.melverio.turbo.graphics.texture;

import com.melverio.app.gl.Texture;
import com.melverio.app.gl.TextureManager;
import com.melverio.app.gl.TextureMapping;

/**
 * The game's textures: group 0 is always loaded, groups 1 and 2 are the two looks of the track.
 */
public class GameTextureManager extends TextureManager {

	/**
	 * Folder values follow the order of ResourcePaths.folders.
	 */
	private static final int RACERS = 0, TRACK = 1, ITEMS = 2, EFFECTS = 3;

	/** Per skin 0-3: still, run frame 0, run frame 1. */
	public static final int SKINS = 0;
	public static final int BOOST = 12;
	public static final int STUN = 13;
	/** Track looks of groups 1 and 2. */
	public static final int SEGMENTS = 14;
	/** Obstacle types 0-4. */
	public static final int OBSTACLES = 16;
	/** Shot types 1-3. */
	public static final int SHOTS = 21;
	/** Effect types 1-6. */
	public static final int EFFECTS_START = 24;

	public GameTextureManager() {
		Texture[] textures = new Texture[30];
		for (int skin = 0; skin < 4; skin++) {
			// Skin 2 takes indexes 6, 7 and 8.
			textures[SKINS + skin * 3] = new Texture(RACERS, "skin" + skin + "_still.png");
			textures[SKINS + skin * 3 + 1] = new Texture(RACERS, "skin" + skin + "_run0.png");
			textures[SKINS + skin * 3 + 2] = new Texture(RACERS, "skin" + skin + "_run1.png");
		}
		textures[BOOST] = new Texture(RACERS, "boost.png");
		textures[STUN] = new Texture(RACERS, "stun.png");
		textures[SEGMENTS] = new Texture(TRACK, "segment_a.png");
		textures[SEGMENTS + 1] = new Texture(TRACK, "segment_b.png");
		for (int type = 0; type < 5; type++) {
			textures[OBSTACLES + type] = new Texture(ITEMS, "obstacle" + type + ".png");
		}
		for (int type = 1; type <= 3; type++) {
			// Shot type 1 is index 21, type 3 index 23.
			textures[SHOTS + type - 1] = new Texture(ITEMS, "shot" + type + ".png");
		}
		for (int type = 1; type <= 6; type++) {
			// Effect 6 is index 29, the last slot.
			textures[EFFECTS_START + type - 1] = new Texture(EFFECTS, "effect" + type + ".png");
		}
		// Inclusive ranges 0 to 13 and 16 to 29 cover every texture outside the two segments.
		setup(textures, new TextureMapping[] { new TextureMapping(0, SKINS, STUN, 0),
				new TextureMapping(0, SEGMENTS, SEGMENTS, 1), new TextureMapping(0, SEGMENTS + 1, SEGMENTS + 1, 2),
				new TextureMapping(0, OBSTACLES, EFFECTS_START + 5, 0) });
	}
}
