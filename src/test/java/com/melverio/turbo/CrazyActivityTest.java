/*
 * Runs the whole activity under Robolectric with a stub GL and checks play from end to end: the
 * start-up wiring, a race from the start to past the finish, and a rival shooting the player.
 * start sets the player level before the activity is created, then creates and sizes the surface.
 * frames alternates a 16 ms looper advance with a draw, so work on the game thread and the UI
 * thread interleaves. hudLine reads the text the Hud posts each frame.
 */
package com.melverio.turbo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jsgame.bjbpb.R;
import com.melverio.app.billing.PurchaseManager;
import com.melverio.app.gl.GameView;
import com.melverio.stub.StubGL;
import com.melverio.turbo.game.track.Obstacle;
import com.melverio.turbo.level.SkillFormulas;
import com.melverio.turbo.racer.Runner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

@RunWith(RobolectricTestRunner.class)
public class CrazyActivityTest {

	private CrazyActivity activity;
	private GameView view;
	private GL10 gl;

	private void start(int level) {
		GameStats.playerLevel = level;
		activity = Robolectric.setupActivity(CrazyActivity.class);
		view = activity.findViewById(R.id.game_view);
		gl = new StubGL().create();
		view.onSurfaceCreated(gl, null);
		view.onSurfaceChanged(gl, 800, 480);
	}

	private void frames(int count) {
		for (int i = 0; i < count; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
			view.onDrawFrame(gl);
		}
	}

	private String hudLine() {
		return ((TextView) activity.findViewById(R.id.hud_line)).getText().toString();
	}

	@Test
	public void startsWithTheGameViewAndMmPayMode() {
		start(0);
		assertTrue(view.getParent() instanceof RelativeLayout);
		assertNotNull(PurchaseManager.purchase);
		// Skill 0 at level 2 must already be 30 straight after launch, the same figure
		// SkillFormulasTest expects after initConstants.
		assertEquals(30, SkillFormulas.getLevelValue(0, 2));
	}

	@Test
	public void racesFromTheStartToPastTheFinish() {
		start(3);
		assertEquals(6, activity.race.getRivals().size());
		assertEquals(1, GameStats.phase);
		Runner player = activity.race.getPlayer();
		frames(30);
		int x = player.getPosX();
		assertTrue(x > 230);
		// The distance shown on the line is the player's x minus 200.
		assertTrue(hudLine().startsWith("distance " + (x - 200)));
		activity.findViewById(R.id.button_jump).performClick();
		frames(5);
		assertEquals(2, player.getMode());
		assertTrue(player.getPosY() > 100);

		// turbo is set directly before the boost. The loop ends when the phase leaves 1, or at x
		// 100000 so a race that never ends cannot hang the test.
		player.turbo = true;
		activity.findViewById(R.id.button_boost).performClick();
		while (GameStats.phase == 1 && player.getPosX() < 100000) {
			frames(10);
		}
		assertEquals(3, GameStats.phase);
		assertTrue(player.getPosX() > activity.race.getTrack().getFinishX());
		assertTrue(hudLine().endsWith("finished"));
	}

	@Test
	public void aRivalHoldingAPickupShootsThePlayerAhead() {
		start(3);
		Runner player = activity.race.getPlayer();
		Runner rival = activity.race.getRivals().get(0);
		ArrayList<Obstacle> obstacles = activity.race.getTrack().getObstacles();
		// Removes the track's obstacles and places two narrow ones, 10 units wide, at the left
		// edges of the rival's and the player's boxes, so each runner reaches one at once.
		obstacles.clear();
		Rect box = rival.getBounds();
		obstacles.add(new Obstacle(new Rect(box.left, box.top, box.left + 10, box.bottom), 1));
		box = player.getBounds();
		obstacles.add(new Obstacle(new Rect(box.left, box.top, box.left + 10, box.bottom), 0));
		// Waits up to 60 frames for the player to reach state 2.
		for (int i = 0; i < 60 && player.getState() != 2; i++) {
			frames(1);
		}
		assertEquals(2, player.getState());
		assertTrue(hudLine().contains("status stunned"));
		for (int i = 0; i < 600 && player.getState() == 2; i++) {
			frames(1);
		}
		assertEquals(0, player.getState());
		// Once the status clears, the line reads "status" followed by an empty status and the two
		// spaces before "rushes", which makes three spaces in a row, and the rush tally is 1.
		assertTrue(hudLine().contains("status   rushes 1"));
	}
}
