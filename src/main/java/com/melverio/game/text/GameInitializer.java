/*
 * Builds styled text piece by piece: setColor and setTextSize change a current style, and
 * appendText spans only the text it adds, so earlier pieces keep the style they had. Every method
 * returns this for chaining; the defaults are white at 18.
 */
package com.melverio.game.text;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

/**
 * The styled text that SkillDescriptor fills; a TextView can show it directly.
 */
public class GameInitializer extends SpannableStringBuilder {

	private int color = Color.WHITE;
	private int textSize = 18;
	
	/**
	 * Sets the colour of later appends.
	 */
	public GameInitializer setColor(int color){
		this.color = color;
		return this;
	}
	
	/**
	 * Sets the size, in dip, of later appends.
	 */
	public GameInitializer setTextSize(int size){
		this.textSize = size;
		return this;
	}
	
	/**
	 * Appends text in the colour and size set last.
	 */
	public GameInitializer appendText(String text){
		int start = length();
		append(text);
		int end = length();
		// An empty string adds nothing, so no span is set.
		if (end > start){
			setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			// true makes the size dip, not pixels; exclusive spans are not extended by text later
			// inserted at their edges.
			setSpan(new AbsoluteSizeSpan(textSize, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return this;
	}
}
