/*
 * Receives points together with a level and a vertical position.
 */
package com.melverio.turbo.game.event;

public interface EventSink {
	public void report(int points, int level, float bottom);
}
