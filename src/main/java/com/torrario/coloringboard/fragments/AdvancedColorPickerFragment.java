/*
 * Shows a color wheel preset to a color given at creation, and returns the chosen color to the
 * hosting activity when OK is pressed. newInstance stores the color under "color" in the arguments
 * bundle, onCreateView loads it into the picker, and OkClickListener sends the result back.
 */
package com.torrario.coloringboard.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.torrario.colorkids.disney.R;
import com.larswerkman.holocolorpicker.ColorPicker;

public class AdvancedColorPickerFragment extends Fragment {
	View rootView;

	/**
	 * Create instances through this factory, because onCreateView reads the "color" argument from
	 * the bundle it sets.
	 */
	public static AdvancedColorPickerFragment newInstance(int currentColor) {
		AdvancedColorPickerFragment f = new AdvancedColorPickerFragment();

		// Supply the current color as an argument.
		Bundle args = new Bundle();
		args.putInt("color", currentColor);
		f.setArguments(args);

		return f;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_advanced_colorpicker,
				null);

		final ColorPicker picker = (ColorPicker) rootView
				.findViewById(R.id.picker);
		final Bundle args = getArguments();

		picker.setColor(args.getInt("color"));
		picker.setShowOldCenterColor(false);

		((Button) rootView.findViewById(R.id.btnOk)).setOnClickListener(
				new OkClickListener(this, picker));

		return rootView;
	}
}
