/*
 * Time comes from SystemClock.uptimeMillis: tick, once per frame, stores the milliseconds since
 * the previous tick, and getDelta gives that to everything moved in the frame. setPaused clears
 * the last time, so the tick after a pause or resume gives 0, not the length of the pause. The
 * Random is shared so the whole game draws from one sequence. Sounds loads every raw sample into
 * one SoundPool in init and plays them by SoundIds index.
 */
package com.melverio.turbo;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.SystemClock;

import com.jsgame.bjbpb.R;

import java.util.Random;

/**
 * The race's time, ticked once a frame, its shared Random and its sounds.
 */
public class GameClock {

	public static final Sounds sounds = new Sounds();

	private static final Random random = new Random();
	private static long lastTime = -1;
	private static int delta;
	private static boolean paused;

	/**
	 * Measures the time since the last tick; the first tick after a pause gives 0.
	 */
	public static void tick() {
		long now = SystemClock.uptimeMillis();
		// Ticks at 1000 and 1016 give 16; with no last time the delta is 0.
		delta = lastTime < 0 ? 0 : (int) (now - lastTime);
		lastTime = now;
	}

	public static int getDelta() {
		return delta;
	}

	public static Random getRandom() {
		return random;
	}

	public static boolean isPaused() {
		return paused;
	}

	public static void setPaused(boolean pause) {
		paused = pause;
		lastTime = -1;
	}

	/**
	 * One SoundPool sample per SoundIds constant.
	 */
	public static class Sounds {
		/**
		 * Order must match SoundIds: entry i is the sound of the constant with value i.
		 */
		private static final int[] RAW = { R.raw.big_shot, R.raw.boost, R.raw.combo_loop, R.raw.combo_start,
				R.raw.fall, R.raw.hit, R.raw.jump, R.raw.land, R.raw.level_2, R.raw.level_3, R.raw.level_4,
				R.raw.level_5, R.raw.momentum, R.raw.pickup, R.raw.shot, R.raw.speed_up, R.raw.stunned,
				R.raw.swap };
		private SoundPool pool;
		private final int[] samples = new int[RAW.length];
		/**
		 * The last stream started per sound, so stop halts only the latest play.
		 */
		private final int[] streams = new int[RAW.length];

		public void init(Context context) {
			// At most four sounds play at once.
			pool = new SoundPool.Builder().setMaxStreams(4).setAudioAttributes(new AudioAttributes.Builder()
					.setUsage(AudioAttributes.USAGE_GAME).build()).build();
			for (int i = 0; i < RAW.length; i++) {
				samples[i] = pool.load(context, RAW[i], 1);
			}
		}

		/** COMBO_LOOP repeats until stopped. */
		public void play(int id) {
			// Before init, play and stop do nothing.
			if (pool != null) {
				// Loop -1 repeats forever, 0 plays once; both volumes 1, priority 0, normal rate.
				streams[id] = pool.play(samples[id], 1, 1, 0, id == SoundIds.COMBO_LOOP ? -1 : 0, 1);
			}
		}

		public void stop(int id) {
			if (pool != null) {
				pool.stop(streams[id]);
			}
		}
	}
}
