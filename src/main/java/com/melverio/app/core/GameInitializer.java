/*
 * Builds the race's sprites, then sets up the race, on CrazyActivity.instance, which onCreate must
 * already have set.
 */
package com.melverio.app.core;

import com.melverio.turbo.CrazyActivity;
import com.melverio.turbo.graphics.texture.TextureFactory;

public class GameInitializer {

	/**
	 * Runs on the GL thread once the textures are prepared: builds the sprites, then the race.
	 */
	public static void init() {
		CrazyActivity activity = CrazyActivity.instance;
		// TextureFactory comes first because its sprites are built from these prepared textures.
		TextureFactory.init(activity.textures);
		activity.race.setup();
	}
}
