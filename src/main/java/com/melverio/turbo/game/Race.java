/*
 * Each frame, draw starts loading the track look's textures once, ticks the clock, updates unless
 * paused, then draws track, shots, rivals and player with the world shifted so the player's screen
 * point is the origin, and refreshes the HUD. update steers and aims each rival before moving it,
 * then moves the player and the shots, and ends the race once the player passes the finish. setup
 * must have run before the first draw, which reads the player and the track.
 */
package com.melverio.turbo.game;

import android.graphics.Rect;

import com.melverio.app.gl.AlignedSprite;
import com.melverio.app.gl.GameLogic;
import com.melverio.app.gl.TextureManager;
import com.melverio.app.gl.util.MathUtil;
import com.melverio.turbo.GameClock;
import com.melverio.turbo.GameStats;
import com.melverio.turbo.game.track.Obstacle;
import com.melverio.turbo.game.track.Segment;
import com.melverio.turbo.graphics.texture.TextureFactory;
import com.melverio.turbo.level.LevelData;
import com.melverio.turbo.racer.Runner;
import com.melverio.turbo.ui.Hud;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

/**
 * The race of GameStats.playerLevel: the player with the HUD and one rival per weights row of the
 * level, on its track. Phase 1 while racing, 3 once the player is past the finish.
 */
public class Race implements GameLogic {

	/** Rivals jump when the end of their ground is this near. */
	private static final int JUMP_AHEAD = 40;
	/** Rivals shoot at the player when it is ahead of them, nearer than one screen. */
	private static final int SHOT_REACH = 800;

	private final Hud hud;
	private final TextureManager textures;
	private final ArrayList<Runner> rivals = new ArrayList<Runner>();
	private Runner player;
	private TrackLevel track;
	private Stage stage;
	private int look;
	private boolean loading;

	public Race(Hud hud, TextureManager textures) {
		this.hud = hud;
		this.textures = textures;
	}

	/**
	 * Runs on the GL thread once TextureFactory is built; a new surface keeps the race that runs.
	 */
	public void setup() {
		if (player != null) {
			return;
		}
		int level = GameStats.playerLevel;
		track = new TrackLevel(LevelData.getLevelParams(level));
		stage = new Stage();
		player = new Runner(track, stage, true);
		player.setListeners(hud, hud, hud);
		player.spawn(0, 0, GameStats.skillLevels);
		int[][] rows = LevelData.getLevelWeights(level);
		for (int i = 0; i < rows.length; i++) {
			// Rival 0 spawns at x -30, rival 1 at -60, and so on, with 2, 3, 2 and onward as
			// second argument; the start segment begins at -400, so spawn points past it have no
			// ground.
			rivals.add(new Runner(track, stage).spawn(-30 * (i + 1), 2 + i % 2, rows[i]));
		}
		hud.setPlayer(player);
		// Level 0 gives look 1 and level 1 gives look 2, matching the texture groups and
		// getSegment.
		look = 1 + level % 2;
		GameStats.phase = 1;
	}

	public Runner getPlayer() {
		return player;
	}

	public ArrayList<Runner> getRivals() {
		return rivals;
	}

	public TrackLevel getTrack() {
		return track;
	}

	public void draw(GL10 gl) {
		if (!loading) {
			// Done on the first frame, on the GL thread, for the group equal to look.
			textures.startLoad(look);
			loading = true;
		}
		// Ticked every frame, paused or not, so the delta after a pause is measured from this
		// frame.
		GameClock.tick();
		if (!GameClock.isPaused()) {
			update();
		}
		// Set before drawing: Stage.draw and the obstacle loop ask ViewBounds what is visible.
		ViewBounds.set(player.getScreenX());
		gl.glPushMatrix();
		// A world point equal to the player's screen point lands at the origin.
		gl.glTranslatef(-MathUtil.toGlUnits(player.getScreenX()), -MathUtil.toGlUnits(player.getScreenY()), 0f);
		drawTrack(gl);
		stage.draw(gl);
		for (Runner rival : rivals) {
			rival.draw(gl);
		}
		player.draw(gl);
		gl.glPopMatrix();
		hud.refresh();
	}

	private void update() {
		for (Runner rival : rivals) {
			steer(rival);
			aim(rival);
			rival.update();
		}
		player.update();
		stage.update();
		// Checked only in phase 1, so phase 3 stays once reached.
		if (GameStats.phase == 1 && player.getPosX() > track.getFinishX()) {
			GameStats.phase = 3;
		}
	}

	private void steer(Runner rival) {
		// Only mode 0, the one PlayRace prints as run, steers; rivals already in the air are left
		// alone.
		if (rival.getMode() != 0) {
			return;
		}
		Rect box = rival.getBounds();
		for (Segment segment : track.getSegments()) {
			Rect ground = segment.getBounds();
			// The segment under the rival's left edge; over a gap none matches and nothing
			// happens.
			if (ground.left <= box.left && box.left < ground.right) {
				// Ground ending at 1000 with the rival's box ending at 965 leaves 35, under 40, so
				// it jumps.
				if (ground.right - box.right < JUMP_AHEAD) {
					rival.jump();
				}
				// The first match decides, as segments are in x order and do not overlap.
				return;
			}
		}
	}

	private void aim(Runner rival) {
		int[] held = rival.getComboCounts();
		int ahead = player.getPosX() - rival.getPosX();
		// Needs one of the first three counts above zero; player at 1500 and rival at 1000 gives
		// 500, so it shoots, while 900 ahead or the player behind does not.
		if (held[0] + held[1] + held[2] > 0 && ahead > 0 && ahead < SHOT_REACH) {
			rival.shoot();
		}
	}

	private void drawTrack(GL10 gl) {
		AlignedSprite ground = TextureFactory.getSegment(look);
		int screenX = player.getScreenX();
		for (Segment segment : track.getSegments()) {
			Rect r = segment.getBounds();
			// Tests both edges, so a long segment that starts off screen but reaches into view is
			// drawn.
			if (r.right > screenX - 100 && r.left < screenX + 900) {
				gl.glPushMatrix();
				gl.glTranslatef(MathUtil.toGlUnits(r.left), MathUtil.toGlUnits(r.top), 0f);
				// Stretches the sprite to the segment's size: a 400 wide segment at factor 1 with
				// a 200 wide sprite scales by 2.
				gl.glScalef(MathUtil.toGlUnits(r.width()) / ground.getWidth(),
						MathUtil.toGlUnits(r.height()) / ground.getHeight(), 1f);
				ground.draw(gl);
				gl.glPopMatrix();
			}
		}
		for (Obstacle obstacle : track.getObstacles()) {
			// Only the left edge is tested, the same window as for the segments.
			if (ViewBounds.isVisible(obstacle.getBounds().left)) {
				gl.glPushMatrix();
				gl.glTranslatef(MathUtil.toGlUnits(obstacle.getBounds().left),
						MathUtil.toGlUnits(obstacle.getBounds().top), 0f);
				TextureFactory.getObstacle(obstacle.getType()).draw(gl);
				gl.glPopMatrix();
			}
		}
	}
}
