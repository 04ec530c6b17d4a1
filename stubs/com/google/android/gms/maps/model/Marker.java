/*
 * Stand-in for Marker of the Google Maps Android API (not served here): position, icon, title and
 * visibility as state; showInfoWindow asks its map to show the window.
 */
package com.google.android.gms.maps.model;

import com.google.android.gms.maps.GoogleMap;

public final class Marker {
	private final GoogleMap map;
	private final LatLng position;
	private final BitmapDescriptor icon;
	private final String title;
	private boolean visible = true;

	public Marker(final GoogleMap map, final MarkerOptions options) {
		this.map = map;
		position = options.position;
		icon = options.icon;
		title = options.title;
	}

	public String getTitle() {
		return title;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(final boolean visible) {
		this.visible = visible;
	}

	public void showInfoWindow() {
		map.showInfoWindow(this);
	}
}
