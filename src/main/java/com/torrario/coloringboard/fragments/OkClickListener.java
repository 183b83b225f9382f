/*
 * Finishes the advanced picker activity when OK is pressed, passing the picker's current color to
 * setResult(int) as the result code.
 */
package com.torrario.coloringboard.fragments;

import android.view.View;

import com.larswerkman.holocolorpicker.ColorPicker;

class OkClickListener implements View.OnClickListener {

	final AdvancedColorPickerFragment fragment;

	final ColorPicker picker;

	OkClickListener(final AdvancedColorPickerFragment fragment,
			final ColorPicker picker) {
		this.fragment = fragment;
		this.picker = picker;
	}

	@Override
	public void onClick(final View v) {
		fragment.getActivity().setResult(picker.getColor());
		fragment.getActivity().finish();
	}
}
