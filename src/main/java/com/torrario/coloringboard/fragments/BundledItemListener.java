/*
 * Opens the board activity for a bundled picture that the user taps, always sending its name under
 * "name".
 */
package com.torrario.coloringboard.fragments;

import android.content.Intent;

import com.torrario.coloringboard.PhotoSelectListener;
import com.torrario.coloringboard.activities.BoardActivity;

class BundledItemListener implements PhotoSelectListener {

	final BundledPhotoFragment fragment;

	BundledItemListener(final BundledPhotoFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResourcePhotoSelected(final String name, final int resourceId) {
		// Each handler builds its intent with exactly one source extra: the resource id under
		// "resource" here, or the path under "file" below. The activity is started through the
		// owning fragment.
		Intent intent = new Intent(fragment.getActivity(), BoardActivity.class);
		intent.putExtra("resource", resourceId);
		intent.putExtra("name", name);
		fragment.startActivity(intent);
	}

	@Override
	public void onFilePhotoSelected(final String name, final String filePath) {
		Intent intent = new Intent(fragment.getActivity(), BoardActivity.class);
		intent.putExtra("file", filePath);
		intent.putExtra("name", name);
		fragment.startActivity(intent);
	}


}
