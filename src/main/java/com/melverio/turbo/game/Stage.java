/*
 * Holds the shots in flight. spawnShot adds a shot, update moves each forward by the frame's delta
 * and drops those that have flown their range, and checkCollisions, called for one runner at a
 * time, removes any shot from another owner that overlaps it, applies the shot's trigger and, for
 * shots of the HUD runner, increments index 1 of the registered counter. draw draws only shots
 * inside ViewBounds.
 */
package com.melverio.turbo.game;

import android.graphics.Rect;

import com.melverio.app.gl.util.MathUtil;
import com.melverio.turbo.GameClock;
import com.melverio.turbo.game.event.Counter;
import com.melverio.turbo.graphics.texture.TextureFactory;
import com.melverio.turbo.racer.Runner;

import java.util.ArrayList;
import java.util.Iterator;

import javax.microedition.khronos.opengles.GL10;

/**
 * The shots in flight. A shot flies forward until it has gone its range or meets a runner other
 * than its owner, which it triggers.
 */
public class Stage {

	private static final int SHOT_SPEED = 600;

	private final ArrayList<Shot> shots = new ArrayList<Shot>();
	private Counter counter;

	private static class Shot {
		final Rect bounds;
		final int type;
		final int range;
		final int speed;
		final Runner owner;
		float x;
		float flown;

		Shot(int x, int y, int type, int range, Runner owner) {
			this.x = x;
			// A 30 by 12 box with y at its middle.
			this.bounds = new Rect(x, y - 6, x + 30, y + 6);
			this.type = type;
			this.range = range;
			// Fixed at firing: owner speed 200 gives 800.
			this.speed = owner.getSpeed() + SHOT_SPEED;
			this.owner = owner;
		}
	}

	/** The counter of the player, whose hits count at index 1. */
	public void register(Counter counter) {
		this.counter = counter;
	}

	public void spawnShot(int x, int y, int type, int range, Runner owner) {
		shots.add(new Shot(x, y, type, range, owner));
	}

	public void update() {
		Iterator<Shot> it = shots.iterator();
		while (it.hasNext()) {
			Shot shot = it.next();
			// Speed 800 with a 16 ms delta moves 12.8 units; a delta of 0 moves nothing.
			float step = shot.speed * GameClock.getDelta() / 1000.0f;
			shot.x += step;
			shot.flown += step;
			// x is kept as a float so fractions add up; the box follows its whole part and keeps
			// its top.
			shot.bounds.offsetTo((int) shot.x, shot.bounds.top);
			if (shot.flown >= shot.range) {
				it.remove();
			}
		}
	}

	public void checkCollisions(Runner runner) {
		Iterator<Shot> it = shots.iterator();
		while (it.hasNext()) {
			Shot shot = it.next();
			// A runner's own shots pass through it.
			if (shot.owner != runner && Rect.intersects(shot.bounds, runner.getBounds())) {
				it.remove();
				runner.applyTrigger(shot.type, shot.owner);
				if (shot.owner.isHud()) {
					counter.increment(1);
				}
			}
		}
	}

	public void draw(GL10 gl) {
		for (Shot shot : shots) {
			if (ViewBounds.isVisible(shot.x)) {
				gl.glPushMatrix();
				gl.glTranslatef(MathUtil.toGlUnits(shot.x), MathUtil.toGlUnits(shot.bounds.top), 0f);
				TextureFactory.getShot(shot.type).draw(gl);
				gl.glPopMatrix();
			}
		}
	}
}
