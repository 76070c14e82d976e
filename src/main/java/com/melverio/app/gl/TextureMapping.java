/*
 * A plain record of one inclusive index range with its type and group.
 */
package com.melverio.app.gl;

public class TextureMapping {
	public int type;
	public int start;
	public int end;
	public int group;

	public TextureMapping(int type, int start, int end, int group) {
		this.type = type;
		this.start = start;
		this.end = end;
		this.group = group;
	}
}
