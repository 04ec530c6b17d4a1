/*
 * Stand-in for LatLng of the Google Maps Android API (not served here): a position in degrees.
 */
package com.google.android.gms.maps.model;

public final class LatLng {
	public final double latitude;
	public final double longitude;

	/**
	 * Unlike Maps, latitude is not clamped and longitude is not wrapped.
	 */
	public LatLng(final double latitude, final double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}
}
