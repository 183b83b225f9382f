/*
 * Shows a grid of preset colors and finishes the hosting activity with the tapped color as its
 * result. It uses ColorGridAdapter for the buttons and ColorSelectListener for the result.
 */
package com.torrario.coloringboard.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.torrario.colorkids.disney.R;

public class SimpleColorPickerFragment extends Fragment {

	View rootView;

	public static SimpleColorPickerFragment newInstance(final int currentColor) {
		SimpleColorPickerFragment f = new SimpleColorPickerFragment();

		// Supply the current color as an argument.
		Bundle args = new Bundle();
		args.putInt("color", currentColor);
		f.setArguments(args);

		return f;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// rootView must be assigned before the adapter runs, because the adapter builds its
		// buttons from rootView's context.
		rootView = inflater.inflate(R.layout.fragment_simple_colorpicker,
				null);

		ColorGridAdapter gridAdapter = new ColorGridAdapter(this,
				new ColorSelectListener(this));

		GridView gridView = (GridView) rootView.findViewById(R.id.grid);
		gridView.setAdapter(gridAdapter);

		return rootView;
	}
}
