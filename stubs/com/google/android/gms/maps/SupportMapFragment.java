/*
 * Stand-in for SupportMapFragment of the Google Maps Android API (not served here): a support
 * Fragment whose view is a plain frame, where the map's info windows show.
 */
package com.google.android.gms.maps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SupportMapFragment extends Fragment {
	private GoogleMap map;

	@Override
	public View onCreateView(final LayoutInflater inflater,
			final ViewGroup container, final Bundle savedInstanceState) {
		final FrameLayout frame = new FrameLayout(getActivity());
		map = new GoogleMap(frame);
		return frame;
	}

	public GoogleMap getMap() {
		return map;
	}
}
