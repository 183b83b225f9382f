/*
 * Receives the color that the user picks from the simple color grid.
 */
package com.torrario.coloringboard.fragments;

interface ColorCallback {
	void onColorSelected(int selectedColor);
}
