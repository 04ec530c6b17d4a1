/*
 * Stand-in for Polyline of the Google Maps Android API (not served here): points, width, colour and
 * visibility as state; remove takes it off its map.
 */
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
	private final List<LatLng> points;
	private final float width;
	private final int color;
	private final List<Polyline> owner;
	private boolean visible = true;

	public Polyline(final PolylineOptions options, final List<Polyline> owner) {
		this.owner = owner;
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

	public void remove() {
		owner.remove(this);
	}
}
