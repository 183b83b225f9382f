/*
 * Deletes a gallery file on request and then rebuilds the gallery. A file that no longer exists is
 * skipped without a refresh.
 */
package com.torrario.coloringboard.fragments;

import com.torrario.coloringboard.FileDeleteCallback;

import java.io.File;

class FileDeleteListener implements FileDeleteCallback {

	final PhotoGalleryFragment fragment;

	FileDeleteListener(final PhotoGalleryFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onDeleteRequested(final File file) {
		if (file.exists()) {
			file.delete();
			fragment.refreshGallery();
		}
	}
}
