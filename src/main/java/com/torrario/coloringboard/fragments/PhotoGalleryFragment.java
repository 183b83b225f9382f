/*
 * Lists the files in a folder on external storage named after the app's package. It shows them in
 * a grid, or shows a text view instead when there are none. onCreateView finds both views before
 * filling them, and refreshGallery builds a new adapter each time it runs, including after a
 * delete.
 */
package com.torrario.coloringboard.fragments;

import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.torrario.coloringboard.adapters.FilePhotoAdapter;
import com.torrario.colorkids.disney.R;

import java.io.File;

public class PhotoGalleryFragment extends Fragment {
	View rootView;
	GridView gridView;
	TextView emptyView;
	FilePhotoAdapter fileAdapter;

	/**
	 * Needs rootView to be set for its context. The folder is the external storage root plus the
	 * package name, and it is created first so a new install lists an empty folder.
	 */
	private File[] getImageFiles() {
		File folder = new File(Environment.getExternalStorageDirectory()
				.getAbsolutePath() + File.separator +  rootView.getContext().getPackageName());

		folder.mkdirs();

		return folder.listFiles();
	}

	final void refreshGallery() {
		File[] files = getImageFiles();

		// A null listing, as listFiles returns when the folder cannot be read, is handled like an
		// empty one.
		if (files == null || files.length == 0) {
			gridView.setVisibility(View.GONE);
			emptyView.setVisibility(View.VISIBLE);
		} else {
			gridView.setVisibility(View.VISIBLE);
			emptyView.setVisibility(View.GONE);
			fileAdapter = new FilePhotoAdapter(getActivity(), files,
					new GalleryItemListener( this), new FileDeleteListener(this));
			gridView.setAdapter(fileAdapter);
		}
	}

	

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_choose_photo, null);

		emptyView = (TextView) rootView.findViewById(R.id.txtEmptyGallery);
		gridView = (GridView) rootView.findViewById(R.id.grid);
		refreshGallery();
		return rootView;
	}
}
