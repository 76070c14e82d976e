/*
 * Tests Runner and TrackLevel outside the race loop: each test builds its own track and runners on
 * a shared Stage and moves them on with run. run copies a race frame: it advances the main looper
 * and GameClock by 16 ms, updates and draws each runner, then updates the stage, so shots, stuns
 * and timers progress as in play. Tracks are built from a nine-entry params array, and runners are
 * spawned with a 21-entry level array of zeros.
 */
package com.melverio.turbo.racer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.jsgame.bjbpb.R;
import com.melverio.app.gl.GameView;
import com.melverio.stub.StubGL;
import com.melverio.turbo.CrazyActivity;
import com.melverio.turbo.GameClock;
import com.melverio.turbo.game.Stage;
import com.melverio.turbo.game.TrackLevel;
import com.melverio.turbo.game.track.Obstacle;
import com.melverio.turbo.game.track.Segment;
import com.melverio.turbo.level.LevelData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import javax.microedition.khronos.opengles.GL10;

@RunWith(RobolectricTestRunner.class)
public class RunnerTest {

	private GL10 gl;
	private Stage stage;

	@Before
	public void startGame() {
		CrazyActivity activity = Robolectric.setupActivity(CrazyActivity.class);
		GameView view = activity.findViewById(R.id.game_view);
		gl = new StubGL().create();
		view.onSurfaceCreated(gl, null);
		view.onSurfaceChanged(gl, 800, 480);
		stage = new Stage();
		// A first tick here, so the first tick in run measures from this point.
		GameClock.tick();
	}

	/** Moves time by frames of 16 ms and runs the runners and shots as the race does. */
	private void run(int frames, Runner... runners) {
		for (int i = 0; i < frames; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
			GameClock.tick();
			for (Runner runner : runners) {
				runner.update();
				runner.draw(gl);
			}
			stage.update();
		}
	}

	private static Segment segment(TrackLevel track, int i) {
		return track.getSegments().get(i);
	}

	@Test
	public void jumpsOverAGapAndFallsIntoOne() {
		TrackLevel track = new TrackLevel(LevelData.getLevelParams(0));
		Runner jumper = new Runner(track, stage).spawn(0, 2, new int[21]);
		Runner faller = new Runner(track, stage).spawn(0, 3, new int[21]);
		int edge = segment(track, 0).getBounds().right;
		// Walks the jumper until its right edge is 30 units short of the end of the first segment,
		// then jumps just before the gap.
		while (jumper.getBounds().right < edge - 30) {
			run(1, jumper, faller);
		}
		assertEquals(0, jumper.getMode());
		jumper.jump();
		run(10, jumper, faller);
		assertEquals(2, jumper.getMode());
		// Ten frames later it is in the air above the surface.
		assertTrue(jumper.getPosY() > TrackLevel.SURFACE);
		run(60, jumper, faller);
		assertEquals(0, jumper.getMode());
		// Seventy frames after the jump it has landed past the start of the second segment.
		assertTrue(jumper.getPosX() > segment(track, 1).getBounds().left);
		assertEquals(TrackLevel.SURFACE, jumper.getPosY());

		// The faller has walked off the edge and is in mode 3 with at least 15 energy.
		assertEquals(3, faller.getMode());
		assertTrue(faller.getEnergy() >= 15);
		// Only the faller runs now, and 150 frames, which is 2.4 s, bring it back onto the next
		// segment.
		run(150, faller);
		assertEquals(0, faller.getMode());
		assertTrue(faller.getPosX() > segment(track, 1).getBounds().left);
	}

	/** Two racers on a track without gaps whose every segment holds one obstacle of the type. */
	private Runner[] shootAfterPickup(int obstacleType) {
		int[] params = { 40, 0, 200, 0, 0, 0, 0, 0, 100 };
		// Sets a single obstacle entry to 100; type 1 sets params[4] and type 4 sets params[7].
		params[3 + obstacleType] = 100;
		TrackLevel track = new TrackLevel(params);
		Runner shooter = new Runner(track, stage).spawn(0, 2, new int[21]);
		// The target starts 300 units ahead of the shooter.
		Runner target = new Runner(track, stage).spawn(300, 3, new int[21]);
		// The shooter must get past the right edge of the first obstacle to collect it.
		int pickupX = track.getObstacles().get(0).getBounds().right;
		while (shooter.getPosX() < pickupX) {
			run(1, shooter, target);
		}
		// Exactly one pickup is held, of whichever kind.
		assertEquals(1, shooter.getComboCounts()[0] + shooter.getComboCounts()[1] + shooter.getComboCounts()[2]);
		int energy = shooter.getEnergy();
		shooter.shoot();
		run(1, shooter, target);
		// The shot costs 10; the obstacle lies at random, so a point of energy may come in the same frame.
		int spent = energy - shooter.getEnergy();
		assertTrue(spent == 10 || spent == 9);
		return new Runner[] { shooter, target };
	}

	@Test
	public void pickupShotStunsTheRunnerItHits() {
		Runner[] racers = shootAfterPickup(1);
		// Firing used up the held pickup, so count index 0 is back to 0.
		assertEquals(0, racers[0].getComboCounts()[0]);
		// Waits up to 60 frames for the shot to reach the target.
		for (int i = 0; i < 60 && racers[1].getState() != 2; i++) {
			run(1, racers);
		}
		assertEquals(2, racers[1].getState());
		// 200 frames, which is 3.2 s, give the stun time to end.
		run(200, racers);
		assertEquals(0, racers[1].getState());
	}

	@Test
	public void swapShotExchangesThePlaces() {
		Runner[] racers = shootAfterPickup(4);
		// Runs while the shooter is still behind, for at most 60 frames.
		for (int i = 0; i < 60 && racers[0].getPosX() < racers[1].getPosX(); i++) {
			run(1, racers);
		}
		assertTrue(racers[0].getPosX() > racers[1].getPosX());
	}

	@Test
	public void boostNeedsEnergyAndWaitsForItsCooldown() {
		// A track with all obstacle entries at 0.
		TrackLevel track = new TrackLevel(new int[] { 40, 0, 200, 0, 0, 0, 0, 0, 0 });
		Runner runner = new Runner(track, stage).spawn(0, 2, new int[21]);
		runner.boost();
		run(1, runner);
		// A new runner does not have the energy, so the boost does not start.
		assertFalse(runner.isBoosting());
		runner.energy = 100;
		runner.boost();
		run(1, runner);
		assertTrue(runner.isBoosting());
		// The boost cost at level 0 is 30, from row 15, so 100 energy leaves 70.
		assertEquals(70, runner.getEnergy());
		assertTrue(runner.getSpeed() > 400);
		// 70 frames, which is 1.12 s, are enough for the boost to end.
		run(70, runner);
		assertFalse(runner.isBoosting());
		int energy = runner.getEnergy();
		runner.boost();
		// During the cooldown a boost takes no energy and does not start.
		assertEquals(energy, runner.getEnergy());
		run(1, runner);
		assertFalse(runner.isBoosting());
		// This brings the time since the boost began to 521 frames, about 8.3 s, past the 8000 ms
		// cooldown of row 16 at level 0.
		run(450, runner);
		runner.boost();
		run(1, runner);
		assertTrue(runner.isBoosting());
	}

	@Test
	public void itemFreezesEnergyIntoSpeedUntilItEnds() {
		TrackLevel track = new TrackLevel(new int[] { 40, 0, 200, 0, 0, 0, 0, 0, 0 });
		Runner runner = new Runner(track, stage).spawn(0, 2, new int[21]);
		run(60, runner);
		int speed = runner.getSpeed();
		runner.energy = 100;
		runner.useItem(false);
		// useItem spends all 100 energy at once.
		assertEquals(0, runner.getEnergy());
		// isFinished also reads true while the item is active.
		assertTrue(runner.isItemActive() && runner.isFinished());
		run(60, runner);
		assertTrue(runner.getSpeed() > speed);
		// 240 frames in total, 3.84 s, pass the 3000 ms freeze of row 20 at level 0, after which
		// speed returns to its earlier value.
		run(180, runner);
		assertFalse(runner.isItemActive() || runner.isFinished());
		assertEquals(speed, runner.getSpeed());
	}

	private static Set<Integer> obstacleTypes(TrackLevel track) {
		Set<Integer> types = new HashSet<Integer>();
		int lastX = Integer.MIN_VALUE;
		for (Obstacle obstacle : track.getObstacles()) {
			// Obstacles must come in strictly rising x order and sit on the surface.
			assertTrue(obstacle.getBounds().left > lastX);
			assertEquals(TrackLevel.SURFACE, obstacle.getBounds().top);
			lastX = obstacle.getBounds().left;
			types.add(obstacle.getType());
		}
		return types;
	}

	@Test
	public void trackFollowsTheLevelParamsAndExtends() {
		TrackLevel first = new TrackLevel(LevelData.getLevelParams(0));
		assertEquals(40, first.getSegments().size());
		// Level 0 places only obstacle types 0 and 1, while level 30 also places type 2.
		assertTrue(Set.of(0, 1).containsAll(obstacleTypes(first)));
		TrackLevel later = new TrackLevel(LevelData.getLevelParams(30));
		assertTrue(obstacleTypes(later).contains(2));
		int finish = later.getFinishX();
		assertEquals(finish, segment(later, 39).getBounds().right);
		later.extend();
		assertEquals(60, later.getSegments().size());
		// extend adds 20 segments. The first starts where segment 39 ends, offset by entry 1 of
		// the level params, and the finish does not move.
		assertEquals(finish + LevelData.getLevelParams(30)[1], segment(later, 40).getBounds().left);
		assertEquals(finish, later.getFinishX());
		// The order and surface checks must also hold across the added segments.
		obstacleTypes(later);
	}
}
