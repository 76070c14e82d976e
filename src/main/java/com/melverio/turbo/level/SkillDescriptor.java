/*
 * Builds the player-facing text for one skill or equipment slot by pushing styled segments into a
 * GameInitializer: a white description first, then the current-level figures in yellow, then the
 * next level's figures unless the stored level has reached the row's maxLevel. Every number comes
 * from AttributeTable.getRow(skillIndex), indexed by the level held in GameStats.skillLevels. Text
 * comes from Android string resources through GameContext, with "**" placeholders replaced by a
 * value. Indices 8–20 are single skills, and 0–7 are equipment in pairs sharing one layout (0/4,
 * 1/5, 2/6, 3/7); any other index gets only the initial color and size.
 */
package com.melverio.turbo.level;

import android.graphics.Color;

import com.melverio.game.text.GameInitializer;
import com.melverio.turbo.GameContext;
import com.melverio.turbo.GameStats;
import com.jsgame.bjbpb.R;

public class SkillDescriptor {
	
	
	/**
	 * Resource text with every "**" marker replaced by the empty string.
	 */
	private static String getText(int id){
		return getFormattedText(id, "");
	}
	
	/**
	 * Looks up the string resource through the shared context and replaces every "**" in it with
	 * param, so one template serves any value.
	 */
	private static String getFormattedText(int id,String param){
		return GameContext.getContext().getString(id).replace("**", param);
	}
	
	/**
	 * Appends to info and never clears it. The stored level must be a valid index into the row's
	 * arrays; index level+1 is read only while level < maxLevel, so each array needs maxLevel+1
	 * entries to cover every reachable level.
	 */
	public static void fillDescription(int skillIndex,GameInitializer info){
		// Sets the style at the start of each call, so the description starts white at size 18
		// whatever style info had before.
		info.setColor(Color.WHITE).setTextSize(18);
		
		switch (skillIndex){
		case 8:
			info.appendText(getText(R.string.skl_boost_spd));
			// curValue is declared in this case but reused by the later cases, since all cases
			// share one scope; each of them assigns it before reading it.
			int curValue = AttributeTable.getRow(skillIndex).values[GameStats.skillLevels[skillIndex]];
			info.setColor(Color.YELLOW).appendText(getText(R.string.skl_current)+curValue+"%");
			// The next-level preview appears only below maxLevel; at maxLevel the block is skipped
			// and nothing more is appended.
			if (GameStats.skillLevels[skillIndex]< AttributeTable.getRow(skillIndex).maxLevel){
				int nextValue = AttributeTable.getRow(skillIndex).values[GameStats.skillLevels[skillIndex]+1];
				// Three spaces keep the next value on the same line as the current one.
				info.appendText("   "+getText(R.string.skl_next)+nextValue+"%");
			}
			break;
		case 9:
			info.appendText(getText(R.string.skl_boost_dur));
			curValue = AttributeTable.getRow(skillIndex).values[GameStats.skillLevels[skillIndex]];
			info.setColor(Color.YELLOW).appendText(getText(R.string.skl_current)+curValue+"%");
			if (GameStats.skillLevels[skillIndex]< AttributeTable.getRow(skillIndex).maxLevel){
				int nextValue = AttributeTable.getRow(skillIndex).values[GameStats.skillLevels[skillIndex]+1];
				info.appendText("   "+getText(R.string.skl_next)+nextValue+"%");
			}
			break;
		case 10:
			info.appendText(getText(R.string.skl_boost_cnt));
			curValue = AttributeTable.getRow(skillIndex).values[GameStats.skillLevels[skillIndex]];
			info.setColor(Color.YELLOW).appendText(getText(R.string.skl_current)+curValue+"%");
			if (GameStats.skillLevels[skillIndex]< AttributeTable.getRow(skillIndex).maxLevel){
				int nextValue = AttributeTable.getRow(skillIndex).values[GameStats.skillLevels[skillIndex]+1];
				info.appendText("   "+getText(R.string.skl_next)+nextValue+"%");
			}
			break;
		case 11:
			info.appendText(getText(R.string.skl_rocket_height));
			curValue = AttributeTable.getRow(skillIndex).values[GameStats.skillLevels[skillIndex]];
			info.setColor(Color.YELLOW).appendText(getText(R.string.skl_current)+curValue+"%");
			if (GameStats.skillLevels[skillIndex]< AttributeTable.getRow(skillIndex).maxLevel){
				int nextValue = AttributeTable.getRow(skillIndex).values[GameStats.skillLevels[skillIndex]+1];
				info.appendText("   "+getText(R.string.skl_next)+nextValue+"%");
			}
			break;
		case 12:
			info.appendText(getText(R.string.skl_rocket_spd));
			curValue = AttributeTable.getRow(skillIndex).values[GameStats.skillLevels[skillIndex]];
			info.setColor(Color.YELLOW).appendText(getText(R.string.skl_current)+curValue+"%");
			if (GameStats.skillLevels[skillIndex]< AttributeTable.getRow(skillIndex).maxLevel){
				int nextValue = AttributeTable.getRow(skillIndex).values[GameStats.skillLevels[skillIndex]+1];
				info.appendText("   "+getText(R.string.skl_next)+nextValue+"%");
			}
			break;
		case 13:
			info.appendText(getText(R.string.skl_rocket_cnt));
			curValue = AttributeTable.getRow(skillIndex).values[GameStats.skillLevels[skillIndex]];
			info.setColor(Color.YELLOW).appendText(getText(R.string.skl_current)+curValue+"%");
			if (GameStats.skillLevels[skillIndex]< AttributeTable.getRow(skillIndex).maxLevel){
				int nextValue = AttributeTable.getRow(skillIndex).values[GameStats.skillLevels[skillIndex]+1];
				info.appendText("   "+getText(R.string.skl_next)+nextValue+"%");
			}
			break;
		case 14:
			info.appendText(getText(R.string.skl_dj_des1));
			// Unlike cases 15 and 18, level 0 passes this test, so it already shows the second
			// text and figures; only a negative level leaves the first description alone.
			if (GameStats.skillLevels[skillIndex]>=0){
				curValue = AttributeTable.getRow(skillIndex).values[GameStats.skillLevels[skillIndex]];
				info.appendText(getText(R.string.skl_dj_des2));
				
				// No "%" suffix here: the value is shown as a bare number.
				info.setColor(Color.YELLOW).appendText(getText(R.string.skl_current)+curValue);
				if (GameStats.skillLevels[skillIndex]< AttributeTable.getRow(skillIndex).maxLevel){
					int nextValue = AttributeTable.getRow(skillIndex).values[GameStats.skillLevels[skillIndex]+1];
					info.appendText("   "+getText(R.string.skl_next)+nextValue);
				}
			}
			break;
			
		case 15:
			info.appendText(getText(R.string.skl_rush_cost1));
			// Level 0 or below counts as not learned: only the yellow not-learned notice follows,
			// with no figures.
			if (GameStats.skillLevels[skillIndex]<=0) {
				info.setColor(Color.YELLOW).appendText(getText(R.string.skl_hvnt_learn));
			}
			else {
				curValue = AttributeTable.getRow(skillIndex).values[GameStats.skillLevels[skillIndex]];
				info.appendText(getText(R.string.skl_rush_cost2));
				info.setColor(Color.YELLOW).appendText(getText(R.string.skl_current)+curValue);
				if (GameStats.skillLevels[skillIndex]< AttributeTable.getRow(skillIndex).maxLevel){
					int nextValue = AttributeTable.getRow(skillIndex).values[GameStats.skillLevels[skillIndex]+1];
					info.appendText("   "+getText(R.string.skl_next)+nextValue);
				}
			}
			break;
			
		case 16:
			info.appendText(getText(R.string.skl_rush_cd));
			// The table stores milliseconds; integer division truncates to whole seconds, so 2500
			// shows as "2s".
			curValue = AttributeTable.getRow(skillIndex).values[GameStats.skillLevels[skillIndex]]/1000;
			info.setColor(Color.YELLOW).appendText(getText(R.string.skl_current)+curValue+"s");
			if (GameStats.skillLevels[skillIndex]< AttributeTable.getRow(skillIndex).maxLevel){
				int nextValue = AttributeTable.getRow(skillIndex).values[GameStats.skillLevels[skillIndex]+1]/1000;
				info.appendText("   "+getText(R.string.skl_next)+nextValue+"s");
			}
			break;
		case 17:
			info.appendText(getText(R.string.skl_rush_spd));
			curValue = AttributeTable.getRow(skillIndex).values[GameStats.skillLevels[skillIndex]];
			info.setColor(Color.YELLOW).appendText(getText(R.string.skl_current)+curValue+"%");
			if (GameStats.skillLevels[skillIndex]< AttributeTable.getRow(skillIndex).maxLevel){
				int nextValue = AttributeTable.getRow(skillIndex).values[GameStats.skillLevels[skillIndex]+1];
				info.appendText("   "+getText(R.string.skl_next)+nextValue+"%");
			}
			break;
			
		case 18:
			info.appendText(getText(R.string.skl_turbo_cost1));
			if (GameStats.skillLevels[skillIndex]<=0) {
				info.setColor(Color.YELLOW).appendText(getText(R.string.skl_hvnt_learn));
			}
			else {
				curValue = AttributeTable.getRow(skillIndex).values[GameStats.skillLevels[skillIndex]];
				info.appendText(getText(R.string.skl_turbo_cost2));
				info.setColor(Color.YELLOW).appendText(getText(R.string.skl_current)+curValue);
				if (GameStats.skillLevels[skillIndex]< AttributeTable.getRow(skillIndex).maxLevel){
					int nextValue = AttributeTable.getRow(skillIndex).values[GameStats.skillLevels[skillIndex]+1];
					info.appendText("   "+getText(R.string.skl_next)+nextValue);
				}
			}
			break;
			
		case 19:
			info.appendText(getText(R.string.skl_turbo_spd));
			curValue = AttributeTable.getRow(skillIndex).values[GameStats.skillLevels[skillIndex]];
			info.setColor(Color.YELLOW).appendText(getText(R.string.skl_current)+curValue+"%");
			if (GameStats.skillLevels[skillIndex]< AttributeTable.getRow(skillIndex).maxLevel){
				int nextValue = AttributeTable.getRow(skillIndex).values[GameStats.skillLevels[skillIndex]+1];
				info.appendText("   "+getText(R.string.skl_next)+nextValue+"%");
			}
			break;
		case 20:
			info.appendText(getText(R.string.skl_turbo_dur));
			// Same millisecond-to-second truncation as case 16.
			curValue = AttributeTable.getRow(skillIndex).values[GameStats.skillLevels[skillIndex]]/1000;
			info.setColor(Color.YELLOW).appendText(getText(R.string.skl_current)+curValue+"s");
			if (GameStats.skillLevels[skillIndex]< AttributeTable.getRow(skillIndex).maxLevel){
				int nextValue = AttributeTable.getRow(skillIndex).values[GameStats.skillLevels[skillIndex]+1]/1000;
				info.appendText("   "+getText(R.string.skl_next)+nextValue+"s");
			}
			break;
			
		// Two figures per level, read from values and secondaryValues at the same level index and
		// each inserted into its own template.
		case 0:
		case 4:
			info.appendText(getText(R.string.eq_hat_des));
			int lvl = GameStats.skillLevels[skillIndex];
			int value = AttributeTable.getRow(skillIndex).values[lvl];
			int luck = AttributeTable.getRow(skillIndex).secondaryValues[lvl];
			
			info.setColor(Color.YELLOW).appendText(getFormattedText(R.string.eq_hat_p1, ""+value)+ "   " +getFormattedText(R.string.eq_hat_p2,""+luck) );
			
			if (GameStats.skillLevels[skillIndex]< AttributeTable.getRow(skillIndex).maxLevel){
				int nextValue = AttributeTable.getRow(skillIndex).values[lvl+1];
				luck = AttributeTable.getRow(skillIndex).secondaryValues[lvl+1];
				
				// A white eq_nl segment separates the current figures from the next-level figures.
				info.setColor(Color.WHITE).appendText(getText(R.string.eq_nl))
				.setColor(Color.YELLOW).appendText(getFormattedText(R.string.eq_hat_p1, ""+nextValue)+ "   " +getFormattedText(R.string.eq_hat_p2,""+luck));
			}
			break;
		case 1:
		case 5:
			info.appendText(getText(R.string.eq_glove_des));
			lvl = GameStats.skillLevels[skillIndex];
			// Shown as 100 plus the stored value, so a stored 20 appears as 120.
			int range = AttributeTable.getRow(skillIndex).values[lvl];
			int held = AttributeTable.getRow(skillIndex).secondaryValues[lvl];
			int cost = AttributeTable.getRow(skillIndex).tertiaryValues[lvl];
			
			info.setTextSize(18).setColor(Color.YELLOW)
			.appendText(getFormattedText(R.string.eq_glove_p1, ""+(100+range)) + " "+ 
					getFormattedText(R.string.eq_glove_p2,""+held) + " "+
					getFormattedText(R.string.eq_glove_p3,""+cost));
			
			// Same maxLevel guard as the skill cases; all three arrays are read at lvl+1.
			if (GameStats.skillLevels[skillIndex]< AttributeTable.getRow(skillIndex).maxLevel){
				range = AttributeTable.getRow(skillIndex).values[lvl+1];
				held = AttributeTable.getRow(skillIndex).secondaryValues[lvl+1];
				cost = AttributeTable.getRow(skillIndex).tertiaryValues[lvl+1];
				
				// Style is set again around the separator so the next-level line matches the first
				// one.
				info.setColor(Color.WHITE).setTextSize(18)
				.appendText(getText(R.string.eq_nl))
				.setColor(Color.YELLOW).setTextSize(18)
				.appendText(getFormattedText(R.string.eq_glove_p1, ""+(100+range)) + " "+ 
						getFormattedText(R.string.eq_glove_p2,""+held) + " "+
						getFormattedText(R.string.eq_glove_p3,""+cost));
			}
			break;
			
		case 2:
		case 6:
			info.appendText(getText(R.string.eq_cloth_des));
			lvl = GameStats.skillLevels[skillIndex];
			int stunTime = AttributeTable.getRow(skillIndex).values[lvl];
			int respawnTime = AttributeTable.getRow(skillIndex).secondaryValues[lvl];
			
			// values are stored in thousandths and shown with one decimal
			int stunSeconds = stunTime/1000;
			// Worked example: 2350 gives 2 seconds and 3 tenths, shown "2.3"; the last two digits
			// are dropped, not rounded.
			int stunTenths = stunTime%1000/100;
			
			int respawnSeconds = respawnTime/1000;
			int respawnTenths = respawnTime%1000/100;
			
			info.setColor(Color.YELLOW).appendText(getFormattedText(R.string.eq_cloth_p1, stunSeconds+"."+stunTenths)+ "   " + getFormattedText(R.string.eq_cloth_p2, respawnSeconds+"."+respawnTenths) );
			
			// Next-level times go through the same seconds-and-tenths split before display.
			if (GameStats.skillLevels[skillIndex]< AttributeTable.getRow(skillIndex).maxLevel){
				stunTime = AttributeTable.getRow(skillIndex).values[lvl+1];
				respawnTime = AttributeTable.getRow(skillIndex).secondaryValues[lvl+1];
				
				stunSeconds = stunTime/1000;
				stunTenths = stunTime%1000/100;
				
				respawnSeconds = respawnTime/1000;
				respawnTenths = respawnTime%1000/100;
				
				info.setColor(Color.WHITE).appendText(getText(R.string.eq_nl))
				.setColor(Color.YELLOW).appendText(getFormattedText(R.string.eq_cloth_p1,  stunSeconds+"."+stunTenths) + "   " + getFormattedText(R.string.eq_cloth_p2, respawnSeconds+"."+respawnTenths) );
			}
			break;
			
		case 3:
		case 7:
			// One figure per level, taken from values only.
			info.appendText(getText(R.string.eq_shoe_des));
			lvl = GameStats.skillLevels[skillIndex];
			value = AttributeTable.getRow(skillIndex).values[lvl];
			info.setColor(Color.YELLOW).appendText(getFormattedText(R.string.eq_shoe_p1, String.valueOf(value)));
			
			if (GameStats.skillLevels[skillIndex]< AttributeTable.getRow(skillIndex).maxLevel){
				value = AttributeTable.getRow(skillIndex).values[lvl+1];
				info.setColor(Color.WHITE).appendText(getText(R.string.eq_nl))
				.setColor(Color.YELLOW).appendText(getFormattedText(R.string.eq_shoe_p1, String.valueOf(value)));
			}
			break;				
		}
	}
}
