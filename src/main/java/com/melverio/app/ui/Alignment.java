/*
 * The centre and the four sides an item can align to.
 */
package com.melverio.app.ui;

public enum Alignment {
	CENTER, Left, Right, Top, Bottom
}
