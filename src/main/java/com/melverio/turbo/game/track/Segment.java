/*
 * Holds one ground box, returned as is, so edits to it change the track.
 */
package com.melverio.turbo.game.track;

import android.graphics.Rect;

/** A stretch of ground; bounds.bottom is its surface. */
public class Segment {
	private final Rect bounds;

	public Segment(Rect bounds) {
		this.bounds = bounds;
	}

	public Rect getBounds() {
		return bounds;
	}
}
