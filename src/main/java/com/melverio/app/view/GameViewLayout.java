/*
 * Creates the GameView and adds it to the layout at full size under the id R.id.game_view. The
 * view is not started here.
 */
package com.melverio.app.view;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.melverio.app.gl.GameView;
import com.jsgame.bjbpb.R;

public class GameViewLayout extends BaseLayout{

	public GameViewLayout(Activity activity) {
		super(activity);
	}

	@Override
	public void addGameView(RelativeLayout layout) {
		GameView gameView = new GameView(activity);
		gameView.setId(R.id.game_view);
		layout.addView(gameView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT));
	}
}
