/*
 * Stand-in for BitmapDescriptorFactory of the Google Maps Android API (not served here).
 */
package com.google.android.gms.maps.model;

public final class BitmapDescriptorFactory {
	private BitmapDescriptorFactory() {
	}

	public static BitmapDescriptor fromResource(final int resourceId) {
		return new BitmapDescriptor(resourceId);
	}
}
