/*
 * Finishes the picker activity and passes the chosen color to setResult(int) as the activity's
 * result code.
 */
package com.torrario.coloringboard.fragments;

class ColorSelectListener implements ColorCallback {

	final SimpleColorPickerFragment fragment;

	ColorSelectListener(final SimpleColorPickerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onColorSelected(final int color) {
		fragment.getActivity().setResult(color);
		fragment.getActivity().finish();
	}
}
