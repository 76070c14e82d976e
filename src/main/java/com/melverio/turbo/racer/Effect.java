/*
 * Draws a short sprite for a runner and can be reused as a pooled slot. setType stores the
 * runner's position at that moment, where timed types are drawn, while the aura follows the
 * runner's live position every frame. update adds the clock delta to the age and sets the type
 * back to 0 once the lifetime is used up.
 */
package com.melverio.turbo.racer;

import com.melverio.app.gl.Drawable;
import com.melverio.app.gl.util.MathUtil;
import com.melverio.turbo.GameClock;
import com.melverio.turbo.graphics.texture.TextureFactory;

import javax.microedition.khronos.opengles.GL10;

/**
 * A short effect at its runner: 1 swap or respawn, 2 shot fired, 3 rush trail, 4 landing or
 * double jump, 5 boost trail, 6 the aura drawn while the item is active. Type 0 is a free slot.
 */
public class Effect {

	/**
	 * Indexed by type, but types 0 and 6 are never read here because update returns before the
	 * lookup.
	 */
	private static final int[] LIFETIME = { 0, 500, 200, 300, 300, 300 };

	private final Runner owner;
	private int type;
	private int age;
	private float x;
	private float y;

	public Effect(Runner owner) {
		this.owner = owner;
	}

	public Effect setType(int type) {
		this.type = type;
		age = 0;
		x = owner.posX;
		y = owner.posY;
		return this;
	}

	public int getType() {
		return type;
	}

	/** Ages a timed effect, which frees itself when its time is up; the aura lasts. */
	public void update() {
		if (type == 0 || type == 6) {
			return;
		}
		age += GameClock.getDelta();
		// With a 16 ms delta a type 2 effect lasts 13 frames, since an age of 208 is the first to
		// reach 200.
		if (age >= LIFETIME[type]) {
			type = 0;
		}
	}

	public void draw(GL10 gl) {
		if (type == 0) {
			return;
		}
		Drawable image = TextureFactory.getEffect(type);
		float drawX = type == 6 ? owner.posX : x;
		float drawY = type == 6 ? owner.posY : y;
		gl.glPushMatrix();
		// The sprite is centred horizontally on the stored or live position.
		gl.glTranslatef(MathUtil.toGlUnits(drawX) - image.getWidth() / 2.0f, MathUtil.toGlUnits(drawY), 0f);
		image.draw(gl);
		gl.glPopMatrix();
	}
}
