/*
 * Stand-in for Polyline of the Google Maps Android API (not served here): points, width, colour and
 * visibility as state.
 */
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
	private final List<LatLng> points;
	private final float width;
	private final int color;
	private boolean visible = true;

	public Polyline(final PolylineOptions options) {
		points = new ArrayList<LatLng>(options.points);
		width = options.width;
		color = options.color;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(final boolean visible) {
		this.visible = visible;
	}
}
