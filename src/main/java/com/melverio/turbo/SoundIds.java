/*
 * Indexes into GameClock.Sounds' sample table. Each value must equal the position of its resource
 * in Sounds.RAW, which lists them in the same order, so adding a sound means changing both.
 */
package com.melverio.turbo;

public class SoundIds {
	public static final int BIG_SHOT = 0;
	public static final int BOOST = 1;
	public static final int COMBO_LOOP = 2;
	public static final int COMBO_START = 3;
	public static final int FALL = 4;
	public static final int HIT = 5;
	public static final int JUMP = 6;
	public static final int LAND = 7;
	public static final int LEVEL_2 = 8;
	public static final int LEVEL_3 = 9;
	public static final int LEVEL_4 = 10;
	public static final int LEVEL_5 = 11;
	public static final int MOMENTUM = 12;
	public static final int PICKUP = 13;
	public static final int SHOT = 14;
	public static final int SPEED_UP = 15;
	public static final int STUNNED = 16;
	public static final int SWAP = 17;
}
