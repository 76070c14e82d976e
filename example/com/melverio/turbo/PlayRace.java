/*
 * The start command (see README): runs CrazyActivity under Robolectric and plays the host's part,
 * the GL thread's calls with the GL10 stand-in and time, 16 ms a frame. Inputs, as -D properties:
 * frames, size (like 800x480), level (GameStats.playerLevel) and press (like jump@30,shoot@90: a
 * button and the frame to click it at).
 */
package com.melverio.turbo;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.jsgame.bjbpb.R;
import com.melverio.app.gl.GameView;
import com.melverio.stub.StubGL;
import com.melverio.turbo.racer.Runner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import javax.microedition.khronos.opengles.GL10;

@RunWith(RobolectricTestRunner.class)
public class PlayRace {

	/**
	 * Labels for Runner.getMode values 0 to 3, printed in the per-second line.
	 */
	private static final String[] MODES = { "run", "jump", "air", "respawn" };
	/**
	 * BUTTONS[i] names the view whose id is IDS[i]; both arrays must keep the same length and
	 * order.
	 */
	private static final String[] BUTTONS = { "jump", "shoot", "boost", "item" };
	private static final int[] IDS = { R.id.button_jump, R.id.button_shoot, R.id.button_boost, R.id.button_item };

	@Test
	public void play() {
		int frames = Integer.parseInt(System.getProperty("frames", "600"));
		String[] size = System.getProperty("size", "800x480").split("x");
		int width = Integer.parseInt(size[0]);
		int height = Integer.parseInt(size[1]);
		GameStats.playerLevel = Integer.parseInt(System.getProperty("level", "0"));
		// With no press property this is one empty entry, which the two-part check below skips.
		String[] presses = System.getProperty("press", "").split(",");
		// At mdpi one dp is one pixel, so this asks for a landscape screen of width by height
		// pixels before the activity is created.
		RuntimeEnvironment.setQualifiers("w" + width + "dp-h" + height + "dp-land-mdpi");

		CrazyActivity activity = Robolectric.setupActivity(CrazyActivity.class);
		GameView view = activity.findViewById(R.id.game_view);
		GL10 gl = new StubGL().create();
		// The surface calls come in GLSurfaceView's order, created then changed, before any frame.
		view.onSurfaceCreated(gl, null);
		view.onSurfaceChanged(gl, width, height);
		// Read after the surface calls; getPlayer is null until Race.setup has run.
		Runner player = activity.race.getPlayer();
		System.out.println("level " + GameStats.playerLevel + ": " + activity.race.getRivals().size()
				+ " rivals, finish at x " + activity.race.getTrack().getFinishX());

		for (int frame = 1; frame <= frames; frame++) {
			for (String press : presses) {
				String[] parts = press.trim().split("@");
				// A press runs at the start of its frame, before the looper step and the draw; a
				// frame that is not a number throws NumberFormatException.
				if (parts.length == 2 && Integer.parseInt(parts[1]) == frame) {
					// An unknown button name matches nothing and is ignored.
					for (int i = 0; i < BUTTONS.length; i++) {
						if (BUTTONS[i].equals(parts[0])) {
							System.out.println("frame " + frame + ": click " + parts[0]);
							activity.findViewById(IDS[i]).performClick();
						}
					}
				}
			}
			// Runs pending main-looper work and moves the clock 16 ms, which GameClock.tick reads
			// through SystemClock.uptimeMillis.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
			view.onDrawFrame(gl);
			// True on the first frame of each new second: frame 62 is at 992 ms, second 0, and
			// frame 63 at 1008 ms, second 1, so the line prints once.
			if (frame * 16 / 1000 != (frame - 1) * 16 / 1000) {
				StringBuilder rivals = new StringBuilder();
				for (Runner rival : activity.race.getRivals()) {
					rivals.append(' ').append(rival.getPosX());
				}
				System.out.println("second " + frame * 16 / 1000 + ": player x " + player.getPosX() + ", speed "
						+ player.getSpeed() + ", mode " + MODES[player.getMode()] + ", energy " + player.getEnergy()
						+ " | " + ((android.widget.TextView) activity.findViewById(R.id.hud_line)).getText()
						+ " | rivals x" + rivals);
			}
		}
		System.out.println("end: phase " + GameStats.phase + ", player x " + player.getPosX() + ", finish x "
				+ activity.race.getTrack().getFinishX() + ", view " + view.getWidth() + "x" + view.getHeight());
	}
}
