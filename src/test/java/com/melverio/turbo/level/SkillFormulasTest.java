/*
 * Checks SkillFormulas' level values, reward scales, costs and refund against fixed figures.
 * GameStats.playerLevel is set directly before the reward and cost checks.
 */
package com.melverio.turbo.level;

import static org.junit.Assert.assertEquals;

import com.melverio.turbo.GameStats;

import org.junit.Test;

public class SkillFormulasTest {

	@Test
	public void levelValues(){
		SkillFormulas.initConstants();
		assertEquals(30, SkillFormulas.getLevelValue(0, 2));
		// Skill 0 gives the same value at levels 4 and 9.
		assertEquals(SkillFormulas.getLevelValue(0, 4), SkillFormulas.getLevelValue(0, 9));
		assertEquals(0, SkillFormulas.getLevelValue(5, 1));
	}

	@Test
	public void rewardsAndCosts(){
		GameStats.playerLevel = 2;
		assertEquals(200, SkillFormulas.getRewardScale(1));
		GameStats.playerLevel = 12;
		assertEquals(350, SkillFormulas.getRewardScale(1));
		GameStats.playerLevel = 59;
		assertEquals(400, SkillFormulas.getRewardScale(3));
		assertEquals(100, SkillFormulas.getRewardScale(7));
		// The cost and refund checks run with the player level set back to 0.
		GameStats.playerLevel = 0;
		assertEquals(1000, SkillFormulas.getCost(1));
		assertEquals(600, SkillFormulas.getCost(3));
		assertEquals(600, SkillFormulas.getRefund(900));
	}
}
