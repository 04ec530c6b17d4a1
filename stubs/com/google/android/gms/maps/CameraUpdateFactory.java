/*
 * Stand-in for CameraUpdateFactory of the Google Maps Android API (not served here).
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdateFactory {
	private CameraUpdateFactory() {
	}

	public static CameraUpdate newLatLngZoom(final LatLng latLng,
			final float zoom) {
		return new CameraUpdate(latLng, zoom);
	}

	public static CameraUpdate zoomTo(final float zoom) {
		return new CameraUpdate(null, zoom);
	}
}
