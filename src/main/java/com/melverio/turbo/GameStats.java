package com.melverio.turbo;

/**
 * Shared game state, read and written from the race and the menus.
 */
public class GameStats {

	/**
	 * The player's overall level; SkillFormulas.getRewardScale grows with it.
	 */
	public static int playerLevel;
	
	/**
	 * The player's level in each of the 21 AttributeTable rows (0 to 10). Also passed as the
	 * player's spawn params to Runner.
	 */
	public static int[] skillLevels = new int[21];
	
	/**
	 * When above 0, replaces the combo window every runner loads. 0 turns it off.
	 */
	public static int speedOverride;
	
	/**
	 * Running totals behind the achievements; Achievements.unlock(i) checks counters[i].
	 */
	public static int[] counters = new int[4];
	
	/**
	 * Race phase: 0 before the race, 1 racing, 3 over.
	 */
	public static int phase;
}
