/*
 * Keeps four achievement flags, one for each GameStats counter; unlock sets a flag when its
 * counter reaches the goal at the same index and never clears it.
 */
package com.melverio.turbo.level;

import com.melverio.turbo.GameStats;

/**
 * One achievement per GameStats counter, unlocked once that counter reaches its goal.
 */
public class Achievements {

	/**
	 * Goal of each counter, indexed like GameStats.counters.
	 */
	private static final int[] GOALS = {60, 10, 5, 500};
	
	public static final boolean[] unlocked = new boolean[4];
	
	/**
	 * Called each time GameStats.counters[i] grows. Once unlocked, an achievement stays unlocked.
	 */
	public static void unlock(int i){
		// For example, counter 3 at 499 leaves flag 3 false, and at 500 it becomes true.
		if (GameStats.counters[i] >= GOALS[i]){
			unlocked[i] = true;
		}
	}
}
