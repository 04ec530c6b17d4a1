/*
 * Stand-in for BitmapDescriptor of the Google Maps Android API (not served here): the drawable
 * resource of a marker's icon.
 */
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
	final int resourceId;

	BitmapDescriptor(final int resourceId) {
		this.resourceId = resourceId;
	}
}
