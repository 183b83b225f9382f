/*
 * Shows the app's packaged pictures in a grid and opens the board activity for whichever one the
 * user taps.
 */
package com.torrario.coloringboard.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.torrario.coloringboard.adapters.ResourcePhotoAdapter;
import com.torrario.colorkids.disney.R;

public class BundledPhotoFragment extends Fragment {

	View rootView;
	ResourcePhotoAdapter resourceAdapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_choose_photo, null);
		GridView gridview = (GridView) rootView.findViewById(R.id.grid);
		// The listener is tied to this fragment, so a tap starts the board from here.
		// getActivity() is set because onCreateView only runs while the fragment is attached.
		resourceAdapter = new ResourcePhotoAdapter(getActivity(), new BundledItemListener(this));
		gridview.setAdapter(resourceAdapter);

		return rootView;
	}

	
}
