/*
 * Holds an item's box and type as TrackLevel places it; getBounds returns that box itself, so
 * edits to it move the item.
 */
package com.melverio.turbo.game.track;

import android.graphics.Rect;

/** 0 rush pad, 1, 3 and 4 pickups, 2 dash pad; it stands on a segment's surface. */
public class Obstacle {
	private final Rect bounds;
	private final int type;

	public Obstacle(Rect bounds, int type) {
		this.bounds = bounds;
		this.type = type;
	}

	public Rect getBounds() {
		return bounds;
	}

	public int getType() {
		return type;
	}
}
