/*
 * Receives a runner's state changes as an event code and value.
 */
package com.melverio.turbo.game.event;

public interface EventListener {
	/** event 0 rush, 1 stunned, 2 dazed, 3 dash, 4 fell; value 0 ends it. */
	public void onEvent(int event, int value);
}
