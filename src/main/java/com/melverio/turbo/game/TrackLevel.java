/*
 * Builds the track in the constructor: a start segment from -400 to one segment length, then
 * params[0] - 1 more, each after a gap of params[1]. The finish is the right edge of the last of
 * these and stays there when extend later appends segments past it. Each added segment, not the
 * start one, may get one obstacle at a random x, typed by the percent chances. All rolls come from
 * GameClock's shared Random.
 */
package com.melverio.turbo.game;

import android.graphics.Rect;

import com.melverio.turbo.GameClock;
import com.melverio.turbo.game.track.Obstacle;
import com.melverio.turbo.game.track.Segment;

import java.util.ArrayList;
import java.util.Random;

/**
 * The track of a level, from its nine LevelData params: 0 segments to the finish, 1 gap between
 * segments, 2 segment length (times LENGTH_FACTOR), 3-7 percent chances of obstacle types 0-4, 8
 * percent chance that a segment carries an obstacle.
 */
public class TrackLevel {

	public static final int SURFACE = 100;
	/** Segments reach down to the line below which a racer has fallen. */
	private static final int FLOOR = -100;
	private static final int LENGTH_FACTOR = 4;
	private static final int OBSTACLE_SIZE = 40;
	private static final int EXTENSION = 20;

	private final int[] params;
	private final ArrayList<Segment> segments = new ArrayList<Segment>();
	private final ArrayList<Obstacle> obstacles = new ArrayList<Obstacle>();
	private final int finishX;

	public TrackLevel(int[] params) {
		this.params = params;
		// the start segment spans the spawn points of all racers
		segments.add(new Segment(new Rect(-400, FLOOR, params[2] * LENGTH_FACTOR, SURFACE)));
		addSegments(params[0] - 1);
		// Fixed here, before any extend.
		finishX = lastBounds().right;
	}

	private Rect lastBounds() {
		return segments.get(segments.size() - 1).getBounds();
	}

	private void addSegments(int count) {
		Random random = GameClock.getRandom();
		for (int i = 0; i < count; i++) {
			// Gap 60 and length param 100: a previous right edge of 400 gives 460 to 860.
			int left = lastBounds().right + params[1];
			int right = left + params[2] * LENGTH_FACTOR;
			segments.add(new Segment(new Rect(left, FLOOR, right, SURFACE)));
			if (random.nextInt(100) < params[8]) {
				// x runs from left + 100 to right - 101; needs params[2] above 50, else nextInt
				// gets a bound of 0 or less and throws.
				int x = left + 100 + random.nextInt(right - left - 200);
				obstacles.add(new Obstacle(new Rect(x, SURFACE, x + OBSTACLE_SIZE, SURFACE + OBSTACLE_SIZE),
						pickType(random.nextInt(100))));
			}
		}
	}

	/**
	 * Chances 30, 20, 10, 20 with roll 45: 45 - 30 = 15, 15 - 20 = -5, so type 1.
	 */
	private int pickType(int roll) {
		for (int type = 0; type < 4; type++) {
			roll -= params[3 + type];
			if (roll < 0) {
				return type;
			}
		}
		// Rolls past the sum of the first four chances give type 4.
		return 4;
	}

	/** Appends more segments of the same kind past the end. */
	public void extend() {
		addSegments(EXTENSION);
	}

	public ArrayList<Segment> getSegments() {
		return segments;
	}

	/** Ordered by x, as Runner.checkHits needs. */
	public ArrayList<Obstacle> getObstacles() {
		return obstacles;
	}

	public int getFinishX() {
		return finishX;
	}
}
