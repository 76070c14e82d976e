/*
 * One shared array of seventeen integer slots, all 0 at start.
 */
package com.melverio.turbo.game;

/**
 * Counters and records gathered during races, one slot per statistic.
 */
public class Statistics {

	public static int[] values = new int[17];
}
