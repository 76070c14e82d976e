/*
 * Builds the overlay on top of the game: a full-screen white flash view, a text line and four
 * buttons that drive the player Runner. Through its listener, sink and counter interfaces it
 * collects an event status with a timeout, the score, tallies and best levels, and refresh turns
 * these into the line once a frame. The static instance and distance let game code flash the
 * screen and add distance without holding a reference. Building a Hud replaces the instance and
 * resets distance to 0.
 */
package com.melverio.turbo.ui;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jsgame.bjbpb.R;
import com.melverio.turbo.GameClock;
import com.melverio.turbo.GameStats;
import com.melverio.turbo.game.event.Counter;
import com.melverio.turbo.game.event.EventListener;
import com.melverio.turbo.game.event.EventSink;
import com.melverio.turbo.racer.Runner;

/**
 * The player's controls and status line over the game view.
 */
public class Hud implements EventListener, EventSink, Counter, View.OnClickListener {

	private static final String[] EVENTS = { "rush", "stunned", "dazed", "dash", "fell" };

	/**
	 * The constructor sets this, and flash reads it, so a Hud must exist before flash is called.
	 */
	private static Hud instance;
	private static int distance;

	private final Activity activity;
	private final TextView line;
	private final View flashView;
	private Runner player;
	private int score;
	private String status = "";
	/** The status's remaining time in milliseconds, from its event's value. */
	private int statusTicks;
	/** Counter indices: 0 rushes ended, 1 shots that hit, 2 dashes ended. */
	private final int[] tallies = new int[3];
	private final int[] best = new int[3];

	public Hud(Activity activity, RelativeLayout layout) {
		instance = this;
		distance = 0;
		this.activity = activity;
		flashView = new View(activity);
		flashView.setBackgroundColor(Color.WHITE);
		flashView.setVisibility(View.GONE);
		layout.addView(flashView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		line = new TextView(activity);
		line.setId(R.id.hud_line);
		line.setTextColor(Color.WHITE);
		line.setBackgroundColor(0x80000000);
		layout.addView(line);
		LinearLayout buttons = new LinearLayout(activity);
		addButton(buttons, R.id.button_jump, "Jump");
		addButton(buttons, R.id.button_shoot, "Shoot");
		addButton(buttons, R.id.button_boost, "Boost");
		addButton(buttons, R.id.button_item, "Item");
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		layout.addView(buttons, params);
	}

	private void addButton(LinearLayout buttons, int id, String text) {
		Button button = new Button(activity);
		button.setId(id);
		button.setText(text);
		button.setOnClickListener(this);
		buttons.addView(button);
	}

	public void setPlayer(Runner player) {
		this.player = player;
	}

	public void onClick(View view) {
		// Clicks that come before setPlayer are ignored.
		if (player == null) {
			return;
		}
		switch (view.getId()) {
		case R.id.button_jump:
			player.jump();
			break;
		case R.id.button_shoot:
			player.shoot();
			break;
		case R.id.button_boost:
			player.boost();
			break;
		case R.id.button_item:
			// The item button only acts when energy is full.
			if (player.hasFullEnergy()) {
				player.useItem(false);
			}
			break;
		}
	}

	public static void addDistance(int units) {
		distance += units;
	}

	/** A short white flash over the game. */
	public static void flash() {
		final View view = instance.flashView;
		// Views may only be changed on the UI thread, so the flash is posted there, and the view
		// hides again 120 ms after it appears.
		instance.activity.runOnUiThread(new Runnable() {
			public void run() {
				view.setVisibility(View.VISIBLE);
				view.postDelayed(new Runnable() {
					public void run() {
						view.setVisibility(View.GONE);
					}
				}, 120);
			}
		});
	}

	/** Shows the line on the UI thread; called once a frame. */
	public void refresh() {
		// The timer does not run while the clock is paused. For example, a stunned event with
		// value 1500 clears after 94 frames of 16 ms.
		if (statusTicks > 0 && !GameClock.isPaused()) {
			statusTicks -= GameClock.getDelta();
			if (statusTicks <= 0) {
				status = "";
			}
		}
		// Built on the calling thread and held in a final local, so the UI thread gets a fixed
		// string. player must be set before this runs, or it throws NullPointerException.
		final String text = "distance " + distance + "  score " + score + "  energy " + player.getEnergy()
				+ "  status " + status + "  rushes " + tallies[0] + " (best " + best[0] + ")  hits " + tallies[1]
				+ "  dashes " + tallies[2] + " (best " + best[2] + ")" + (GameStats.phase == 3 ? "  finished" : "");
		activity.runOnUiThread(new Runnable() {
			public void run() {
				line.setText(text);
			}
		});
	}

	public void onEvent(int event, int value) {
		// A value of 0 clears the status at once. event indexes EVENTS, so it must be 0 to 4.
		status = value == 0 ? "" : EVENTS[event];
		statusTicks = value;
	}

	public void report(int points, int level, float bottom) {
		// Only points is used; level and bottom are ignored.
		score += points;
	}

	public void increment(int i) {
		tallies[i]++;
	}

	public void recordLevel(int i, int level) {
		// Keeps the highest level seen for each counter, although the line never shows best[1].
		if (best[i] < level) {
			best[i] = level;
		}
	}
}
