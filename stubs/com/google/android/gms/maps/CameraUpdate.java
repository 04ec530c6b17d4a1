/*
 * Stand-in for CameraUpdate of the Google Maps Android API (not served here): a target, or none to
 * keep the current one, and a zoom.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {
	final LatLng target;
	final float zoom;

	CameraUpdate(final LatLng target, final float zoom) {
		this.target = target;
		this.zoom = zoom;
	}
}
