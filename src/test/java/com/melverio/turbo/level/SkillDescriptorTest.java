/*
 * Checks the styled descriptions SkillDescriptor writes into a GameInitializer for skills and
 * equipment slots, comparing them with the app's string resources. fill sets one slot's level in
 * the shared GameStats array, builds a new GameInitializer and returns its text. It also keeps the
 * GameInitializer in info so that colorAt can read the colour span at a position. f puts a figure
 * in place of the ** marker in a resource string.
 */
package com.melverio.turbo.level;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.Color;
import android.text.style.ForegroundColorSpan;

import com.jsgame.bjbpb.R;
import com.melverio.game.text.GameInitializer;
import com.melverio.turbo.GameContext;
import com.melverio.turbo.GameStats;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SkillDescriptorTest {

	private Context ctx;
	private GameInitializer info;

	@Before
	public void setUp(){
		ctx = RuntimeEnvironment.getApplication();
		GameContext.setContext(ctx);
		// skillLevels is static, so zeroing it keeps one test's levels out of the next.
		Arrays.fill(GameStats.skillLevels, 0);
	}

	private String fill(int skill, int level){
		GameStats.skillLevels[skill] = level;
		info = new GameInitializer();
		SkillDescriptor.fillDescription(skill, info);
		return info.toString();
	}

	private String s(int id){
		return ctx.getString(id);
	}

	private String f(int id, String figure){
		return s(id).replace("**", figure);
	}

	private int colorAt(int pos){
		return info.getSpans(pos, pos + 1, ForegroundColorSpan.class)[0].getForegroundColor();
	}

	@Test
	public void skillsShowCurrentAndNext(){
		String text = fill(8, 2);
		String figures = s(R.string.skl_current) + "20%   " + s(R.string.skl_next) + "30%";
		assertEquals(s(R.string.skl_boost_spd) + figures, text);
		assertEquals(Color.WHITE, colorAt(0));
		// The label is white and the figures after it are yellow.
		assertEquals(Color.YELLOW, colorAt(text.indexOf(figures)));

		// 7000 and 6500 ms shown as whole seconds
		assertTrue(fill(16, 2).endsWith(s(R.string.skl_current) + "7s   " + s(R.string.skl_next) + "6s"));

		text = fill(8, 10);
		assertTrue(text.endsWith(s(R.string.skl_current) + "100%"));
		// At level 10, the top level, only the current figure appears.
		assertFalse(text.contains(s(R.string.skl_next)));
	}

	@Test
	public void equipmentShowsItsFigures(){
		String text = fill(1, 1);
		// The glove at level 1 shows 105, 2 and 10 now and 110, 3 and 9 next. These follow the
		// glove row's three columns, with 100 added to the first.
		String now = f(R.string.eq_glove_p1, "105") + " " + f(R.string.eq_glove_p2, "2") + " " + f(R.string.eq_glove_p3, "10");
		String next = f(R.string.eq_glove_p1, "110") + " " + f(R.string.eq_glove_p2, "3") + " " + f(R.string.eq_glove_p3, "9");
		assertEquals(s(R.string.eq_glove_des) + now + s(R.string.eq_nl) + next, text);
		assertEquals(Color.YELLOW, colorAt(text.length() - 1));

		// The cloth at level 0 shows 1200 ms and 2000 ms as seconds with one decimal place.
		assertTrue(fill(2, 0).contains(f(R.string.eq_cloth_p1, "1.2") + "   " + f(R.string.eq_cloth_p2, "2.0")));
	}

	@Test
	public void unlearnedSkillShowsOnlyPrompt(){
		String text = fill(15, 0);
		assertEquals(s(R.string.skl_rush_cost1) + s(R.string.skl_hvnt_learn), text);
		assertEquals(Color.WHITE, colorAt(0));
		assertEquals(Color.YELLOW, colorAt(text.length() - 1));

		// A level of -1 gives only the description, with no figures and no prompt.
		assertEquals(s(R.string.skl_dj_des1), fill(14, -1));
	}
}
