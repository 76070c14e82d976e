/*
 * Builds a fixed table of 21 rows when the class loads and hands them out by index. Each row holds
 * up to three columns of per-level integers, mostly arithmetic progressions from steps. The loop
 * over base fills rows 0 to 3 and rows 4 to 7 with the same figures.
 */
package com.melverio.turbo.level;

/**
 * The value of each skill and equipment slot at every level from 0 to maxLevel. Runner reads it
 * to set a racer's stats and SkillDescriptor to describe a slot.
 */
public class AttributeTable {

	private static final int MAX_LEVEL = 10;
	
	/**
	 * One slot's columns, each holding maxLevel+1 entries indexed by level.
	 */
	public static class Row {
		public final int[] values, secondaryValues, tertiaryValues;
		public final int maxLevel;
		
		Row(int[] values, int[] secondaryValues, int[] tertiaryValues){
			this.values = values;
			this.secondaryValues = secondaryValues;
			this.tertiaryValues = tertiaryValues;
			// maxLevel is always MAX_LEVEL, which matches the arrays steps builds, so a literal
			// column such as the glove's must also hold MAX_LEVEL+1 entries.
			this.maxLevel = MAX_LEVEL;
		}
		
		Row(int[] values){
			// A single-column row, whose other two columns are all zeros.
			this(values, steps(0, 0), steps(0, 0));
		}
	}
	
	/**
	 * Sized for indices 0 to 20, and the static block fills every one of them.
	 */
	private static final Row[] rows = new Row[21];
	
	static {
		for (int base = 0; base <= 4; base += 4){
			// hat: start energy, and bpm shown as luck (never 0, Runner divides by it)
			rows[base + 0] = new Row(steps(20, 4), steps(60, 6), steps(0, 0));
			// glove: hit range power %, combo window (held pickups), shot cost in energy
			rows[base + 1] = new Row(steps(0, 5),
					new int[]{2, 2, 3, 3, 3, 4, 4, 4, 5, 5, 6},
					new int[]{10, 10, 9, 9, 8, 8, 7, 7, 6, 6, 5});
			// cloth: stun duration and respawn delay in milliseconds
			rows[base + 2] = new Row(steps(1200, 100), steps(2000, -100), steps(0, 0));
			// shoe: base speed %
			rows[base + 3] = new Row(steps(0, 3));
		}
		rows[8] = new Row(steps(0, 10));		// combo power %
		rows[9] = new Row(steps(0, 5));			// rush power %
		rows[10] = new Row(steps(10, 5));		// bonus per combo %
		rows[11] = new Row(steps(0, 10));		// push (rocket height) %
		rows[12] = new Row(steps(0, 5));		// dash (rocket speed) %
		rows[13] = new Row(steps(50, 5));		// max combo %
		rows[14] = new Row(steps(10, -1));		// double-jump cost, energy
		rows[15] = new Row(steps(30, -2));		// boost cost, energy
		rows[16] = new Row(steps(8000, -500));	// boost cooldown ms (never 0)
		rows[17] = new Row(steps(0, 10));		// boost power %
		rows[18] = new Row(steps(100, -5));		// full energy for the item
		rows[19] = new Row(steps(0, 10));		// item speed %
		rows[20] = new Row(steps(3000, 500));	// item (freeze) duration ms (never 0)
	}
	
	/**
	 * The arithmetic progression start, start+step, ... for levels 0 to MAX_LEVEL.
	 */
	private static int[] steps(int start, int step){
		int[] result = new int[MAX_LEVEL + 1];
		for (int i = 0; i <= MAX_LEVEL; i++){
			// For example, steps(8000, -500) gives 8000 at level 0 and 3000 at level 10, so a
			// negative step makes the value shrink as the level rises.
			result[i] = start + step * i;
		}
		return result;
	}
	
	/**
	 * Row i, 0 to 20. The returned row's arrays are shared, so callers must not write into them.
	 */
	public static Row getRow(int i){
		// There is no range check, so an index outside 0 to 20 throws
		// ArrayIndexOutOfBoundsException.
		return rows[i];
	}
}
