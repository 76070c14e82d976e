/*
 * Static holder of a context, set in CrazyActivity.onCreate and null before that.
 */
package com.melverio.turbo;

import android.content.Context;

/**
 * Holds the application context for code that reads resources outside an activity.
 */
public class GameContext {

	private static Context context;
	
	public static Context getContext(){
		return context;
	}
	
	public static void setContext(Context c){
		context = c;
	}
}
