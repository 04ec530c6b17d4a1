/*
 * Stand-in for PolylineOptions of the Google Maps Android API (not served here).
 */
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class PolylineOptions {
	final List<LatLng> points = new ArrayList<LatLng>();
	/**
	 * These default to 0, unlike Maps' width 10 and black.
	 */
	float width;
	int color;

	public PolylineOptions add(final LatLng... latLngs) {
		points.addAll(Arrays.asList(latLngs));
		return this;
	}

	public PolylineOptions width(final float lineWidth) {
		width = lineWidth;
		return this;
	}

	public PolylineOptions color(final int lineColor) {
		color = lineColor;
		return this;
	}
}
