/*
 * Receives indexed increments, as Stage sends, and level records.
 */
package com.melverio.turbo.game.event;

public interface Counter {
	public void increment(int i);

	public void recordLevel(int i, int level);
}
