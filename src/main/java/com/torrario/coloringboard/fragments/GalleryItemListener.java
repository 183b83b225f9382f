/*
 * Opens the board activity for a picture tapped in the saved gallery. It sends the name under
 * "name" and either a resource id under "resource" or a file path under "file".
 */
package com.torrario.coloringboard.fragments;

import android.content.Intent;

import com.torrario.coloringboard.PhotoSelectListener;
import com.torrario.coloringboard.activities.BoardActivity;

class GalleryItemListener implements PhotoSelectListener {

	final PhotoGalleryFragment fragment;

	GalleryItemListener(final PhotoGalleryFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResourcePhotoSelected(final String name, final int resourceId) {
		// The intent starts through the fragment's startActivity. Each intent carries only one of
		// the two source extras.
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
