/*
 * Fills a grid with one round button for each color in a color array resource. Each button stores
 * its color in its tag, so ColorButtonClickListener can read it back on a tap and report it
 * through the listener field.
 */
package com.torrario.coloringboard.fragments;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import at.markushi.ui.CircleButton;

import com.torrario.colorkids.disney.R;

class ColorGridAdapter extends BaseAdapter {

	int[] colors;
	ColorCallback listener;
	final SimpleColorPickerFragment fragment;

	ColorGridAdapter(final SimpleColorPickerFragment fragment,
			final ColorCallback listener) {
		this.fragment = fragment;
		colors = fragment.getResources().getIntArray(R.array.androidcolors);
		this.listener = listener;
	}

	@Override
	public int getCount() {
		return colors.length;
	}

	@Override
	public Object getItem(final int position) {
		return colors[position];
	}

	@Override
	public long getItemId(final int position) {
		return position;
	}

	@Override
	public View getView(final int position, final View convertView,
			final ViewGroup parent) {
		// A new button is built on every call and convertView is ignored. The button's context
		// comes from the fragment's rootView, so that view must already exist.
		CircleButton btn = new CircleButton(fragment.rootView.getContext());
		// Converts 60 dp to pixels for the screen density, e.g. 60 × 2.0 = 120 px. The int cast
		// then drops any fraction.
		float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
				fragment.getResources().getDisplayMetrics());
		btn.setLayoutParams(new LinearLayout.LayoutParams((int) px, (int) px));

		btn.setColor(colors[position]);
		btn.setTag(colors[position]);
		btn.setOnClickListener(new ColorButtonClickListener(this));

		return btn;
	}
}
