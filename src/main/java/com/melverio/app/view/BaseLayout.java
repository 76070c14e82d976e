/*
 * Builds a RelativeLayout, lets the subclass put the game view in it, and makes it the activity's
 * content.
 */
package com.melverio.app.view;

import android.app.Activity;
import android.widget.RelativeLayout;

public abstract class BaseLayout {

	protected Activity activity;

	public BaseLayout(Activity activity) {
		this.activity = activity;
		RelativeLayout layout = new RelativeLayout(activity);
		// Runs from this constructor, before the subclass's own field initialisers.
		addGameView(layout);
		activity.setContentView(layout);
	}

	public abstract void addGameView(RelativeLayout layout);
}
