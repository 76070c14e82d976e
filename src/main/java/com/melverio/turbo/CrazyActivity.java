/*
 * Hosts the game. onCreate publishes the activity as instance and as GameContext's context, loads
 * the sounds, sets the skill constants and pay mode, builds the layout with the game view, lays
 * the HUD over the view's parent, and hands the race and its textures to the view. onPause and
 * onResume forward to the view and pause or resume GameClock, which also restarts its timing.
 * handleWideScreen resizes the view from any thread.
 */
package com.melverio.turbo;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.jsgame.bjbpb.R;
import com.melverio.app.billing.PayMode;
import com.melverio.app.billing.PurchaseManager;
import com.melverio.app.gl.GameView;
import com.melverio.app.view.GameViewLayout;
import com.melverio.turbo.game.Race;
import com.melverio.turbo.graphics.texture.GameTextureManager;
import com.melverio.turbo.level.SkillFormulas;
import com.melverio.turbo.ui.Hud;

public class CrazyActivity extends Activity {

	public static CrazyActivity instance;

	public GameTextureManager textures;
	public Race race;
	private GameView view;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set first: GameInitializer.init and handleWideScreen reach the activity through this
		// field.
		instance = this;
		GameContext.setContext(this);
		GameClock.sounds.init(this);
		SkillFormulas.initConstants();
		PurchaseManager.setPayMode(this, PayMode.Pay_By_MM);
		new GameViewLayout(this);
		// Only found after GameViewLayout has set the content view.
		view = findViewById(R.id.game_view);
		// The HUD shares the game view's parent, so it sits over the view.
		Hud hud = new Hud(this, (RelativeLayout) view.getParent());
		textures = new GameTextureManager();
		race = new Race(hud, textures);
		view.start(race, textures);
	}

	@Override
	protected void onPause() {
		super.onPause();
		view.onPause();
		GameClock.setPaused(true);
	}

	@Override
	protected void onResume() {
		super.onResume();
		view.onResume();
		GameClock.setPaused(false);
	}

	/**
	 * Called from the GL thread for a screen wider than the base: narrows the game view to 800:480
	 * of the screen's height, centred.
	 */
	public static void handleWideScreen() {
		// Layout changes must run on the UI thread, and this is called from the GL thread.
		instance.runOnUiThread(new Runnable() {
			public void run() {
				View parent = (View) instance.view.getParent();
				int height = parent.getHeight();
				// A parent 1080 high gives a view 1800 by 1080, centred.
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(height * 800 / 480, height);
				params.addRule(RelativeLayout.CENTER_IN_PARENT);
				instance.view.setLayoutParams(params);
			}
		});
	}
}
