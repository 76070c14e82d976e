/*
 * Holds numeric rules for skill levels, rewards and prices as static methods. getLevelValue reads
 * static fields that stay 0 until initConstants runs, so that call has to come first; the other
 * methods use only their arguments, except getRewardScale, which also reads GameStats.playerLevel.
 */
package com.melverio.turbo.level;

import com.melverio.turbo.GameStats;

public class SkillFormulas {

	private static int sharedBase;
	private static int tierZeroBase;
	private static int tierZeroStep;
	private static int tierOneStep;
	private static int tierTwoStep;
	

	/**
	 * Level is capped at 4 but not floored; after initConstants, index 0 at level 6 gives 10 +
	 * 10*4 = 50. Indices other than 0–2 return 0.
	 */
	public static int getLevelValue(int index,int level){
		
		if(level > 4){
			level = 4;
		}
		
		int result = 0;
		
		switch(index){
		case 0:
			result = tierZeroBase + tierZeroStep*level;
			break;
		case 1:
			result = sharedBase + tierOneStep*level;
			break;
		case 2:
			result = sharedBase + tierTwoStep*level;
			break;
		}
		return result;
	}
	
	/**
	 * Ignores id and returns 1200 for every input.
	 */
	public static int getDuration(int id){
		return 1200;
	}
	
	/**
	 * Base comes from level (1→500, 2→300, 3→200, 4→100, anything else 50). Below player level 4
	 * the scale is 0.2 + 0.1 per level; from 4 it grows by 0.1 every five levels via integer
	 * division; from 59 it is 2, so level 1 gives 1000. The int cast truncates.
	 */
	public static int getRewardScale(int level){
		
		int base = 50;
		switch(level){
		case 1:
			base = 500;
			break;
		case 2:
			base = 300;
			break;
		case 3:
			base = 200;
			break;
		case 4:
			base = 100;
			break;
		}
		
		float scale = 0.2f + 0.1f * GameStats.playerLevel;
		if(GameStats.playerLevel >=4){
			scale = 0.5f + 0.1f * (GameStats.playerLevel/5);
		}
		if(GameStats.playerLevel >= 59){
			scale = 2f;		// max scale is 2
		}
		
		return (int)(base * scale);
	}
	
	/**
	 * Level 1 costs 1000; any other level costs 900 - 100*level, so level 4 costs 500.
	 */
	public static int getCost(int level){
		if (level==1)
			return 1000;
		else
			return 900-level*100;
	}
	
	/**
	 * Level 0 costs 50; otherwise 100*level + 200, so level 3 costs 500.
	 */
	public static int getUnlockCost(int level){
		if (level==0)
			return 50;
		else
			return level*100+200;
	}
	
	public static int getRefund(int cost){
		// Multiplying before dividing keeps the fraction: 100 gives 66, where 2/3 first would be
		// 0.
		return (cost*2/3);
	}
	
	/**
	 * Must run before getLevelValue, or every result comes out 0.
	 */
	public static void initConstants(){
		sharedBase = 5;
		tierZeroBase = 10;
		tierZeroStep = 10;
		tierOneStep = 15;
		tierTwoStep = 5;
	}
}
