/*
 * Stand-in for GoogleMap of the Google Maps Android API, a renderer and Google service that no
 * registry here serves. It keeps markers, polylines, map type and camera as state and draws none of
 * them; a marker's info window is shown in the map fragment's frame, and clicking it calls the
 * OnInfoWindowClickListener.
 */
package com.google.android.gms.maps;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {
	public static final int MAP_TYPE_NORMAL = 1;
	public static final int MAP_TYPE_SATELLITE = 2;
	public static final int MAP_TYPE_TERRAIN = 3;
	public static final int MAP_TYPE_HYBRID = 4;

	public interface InfoWindowAdapter {
		View getInfoWindow(Marker marker);

		View getInfoContents(Marker marker);
	}

	public interface OnInfoWindowClickListener {
		void onInfoWindowClick(Marker marker);
	}

	public interface CancelableCallback {
		void onFinish();

		void onCancel();
	}

	private final FrameLayout frame;
	private final List<Marker> markers = new ArrayList<Marker>();
	private final List<Polyline> polylines = new ArrayList<Polyline>();
	private InfoWindowAdapter infoWindowAdapter;
	private OnInfoWindowClickListener onInfoWindowClickListener;
	private int mapType = MAP_TYPE_NORMAL;
	private boolean myLocationEnabled;
	private LatLng target;
	private float zoom;

	GoogleMap(final FrameLayout frame) {
		this.frame = frame;
	}

	public Marker addMarker(final MarkerOptions options) {
		final Marker marker = new Marker(this, options);
		markers.add(marker);
		return marker;
	}

	public Polyline addPolyline(final PolylineOptions options) {
		final Polyline polyline = new Polyline(options, polylines);
		polylines.add(polyline);
		return polyline;
	}

	public void setInfoWindowAdapter(final InfoWindowAdapter adapter) {
		infoWindowAdapter = adapter;
	}

	public void setOnInfoWindowClickListener(
			final OnInfoWindowClickListener listener) {
		onInfoWindowClickListener = listener;
	}

	public void setMyLocationEnabled(final boolean enabled) {
		myLocationEnabled = enabled;
	}

	public void setMapType(final int type) {
		mapType = type;
	}

	public void moveCamera(final CameraUpdate update) {
		if (update.target != null)
			target = update.target;
		zoom = update.zoom;
	}

	// no animation: the camera moves at once
	public void animateCamera(final CameraUpdate update) {
		moveCamera(update);
	}

	public void animateCamera(final CameraUpdate update, final int durationMs,
			final CancelableCallback callback) {
		moveCamera(update);
		// onFinish runs at once here, not after an animation as on the real map.
		if (callback != null)
			callback.onFinish();
	}

	// called by Marker.showInfoWindow: the adapter's view replaces the one shown
	public void showInfoWindow(final Marker marker) {
		View view = null;
		if (infoWindowAdapter != null) {
			view = infoWindowAdapter.getInfoWindow(marker);
			if (view == null)
				view = infoWindowAdapter.getInfoContents(marker);
		}
		frame.removeAllViews();
		if (view == null)
			return;
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				if (onInfoWindowClickListener != null)
					onInfoWindowClickListener.onInfoWindowClick(marker);
			}
		});
		// The live view goes into the frame, whereas the real map shows the window as a static
		// image.
		frame.addView(view, new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
	}
}
