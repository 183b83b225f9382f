/*
 * Sends a tap on a color swatch to the adapter's callback, taking the color from the button's tag.
 */
package com.torrario.coloringboard.fragments;

import android.view.View;

class ColorButtonClickListener implements View.OnClickListener {

	final ColorGridAdapter adapter;

	ColorButtonClickListener(final ColorGridAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(final View v) {
		Integer color = (Integer) v.getTag();
		adapter.listener.onColorSelected(color);
	}
}
