/*
 * Stand-in for MarkerOptions of the Google Maps Android API (not served here).
 */
package com.google.android.gms.maps.model;

public final class MarkerOptions {
	LatLng position;
	BitmapDescriptor icon;
	String title;

	public MarkerOptions position(final LatLng latLng) {
		position = latLng;
		return this;
	}

	public MarkerOptions icon(final BitmapDescriptor descriptor) {
		icon = descriptor;
		return this;
	}

	public MarkerOptions title(final String text) {
		title = text;
		return this;
	}
}
