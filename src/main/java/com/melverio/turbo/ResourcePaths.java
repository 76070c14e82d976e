/*
 * Folder names in the order of GameTextureManager's folder constants 0 to 3.
 */
package com.melverio.turbo;

public class ResourcePaths {
	/** The art folders under the screen-size prefix in assets. */
	public static final String[] folders = { "racers", "track", "items", "effects" };
}
