/*
 * Keeps a bounded first-in, first-out queue of pickup kinds and a tally for each kind, changing
 * both together so the counts always match the queue.
 */
package com.melverio.turbo.racer;

import java.util.LinkedList;

/**
 * The pickups a racer holds, oldest first, each kind (1-3) the type of the shot it fires.
 */
public class ComboState {

	private final LinkedList<Integer> held = new LinkedList<Integer>();
	private final int[] counts = new int[3];
	private int window;

	/** window is how many pickups are held; a new one beyond it drops the oldest. */
	public void reset(int window) {
		this.window = window;
		held.clear();
		counts[0] = counts[1] = counts[2] = 0;
	}

	public void record(int kind) {
		held.addLast(kind);
		// kind must be 1 to 3, or the counts lookup throws ArrayIndexOutOfBoundsException.
		counts[kind - 1]++;
		if (held.size() > window) {
			// With window 2, recording kinds 1, 3 and 2 drops the 1 and leaves the counts at 0, 1,
			// 1.
			counts[held.removeFirst() - 1]--;
		}
	}

	/** 0 when nothing is held, else the kind of the oldest pickup, which is used up. */
	public int nextShot() {
		if (held.isEmpty()) {
			return 0;
		}
		int kind = held.removeFirst();
		counts[kind - 1]--;
		return kind;
	}

	/** Held pickups of kinds 1, 2 and 3. */
	public int[] getCounts() {
		// Returns the live array, so later records and shots change what the caller already holds.
		return counts;
	}
}
