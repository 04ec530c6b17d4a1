package com.zenlavex.semarangcrimemap;

import com.google.android.gms.maps.model.LatLng;

/**
 * A police office: its name, address, phone, position and photo, and its distance in km from the
 * last location fix.
 */
public class Office {
	private final int id;
	private final String name;
	private final String kelurahan;
	private final String address;
	private final String kecamatan;
	private final String phone;
	private final LatLng position;
	private final int image;
	// jarak dari lokasi terakhir, dalam km
	private double jarak;

	public Office(final int id, final String name, final String kelurahan,
			final String address, final String kecamatan, final String phone,
			final LatLng position, final int image) {
		this.id = id;
		this.name = name;
		this.kelurahan = kelurahan;
		this.address = address;
		this.kecamatan = kecamatan;
		this.phone = phone;
		this.position = position;
		this.image = image;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getAddress() {
		return address;
	}

	public String getPhone() {
		return phone;
	}

	public LatLng getPosition() {
		return position;
	}

	public int getImage() {
		return image;
	}

	/**
	 * This is 0.0 until setJarak is called, so distances read before any location fix show as 0.
	 */
	public double getJarak() {
		return jarak;
	}

	/**
	 * This is the only mutable field. It is set in place on the shared Data.offices entries, so
	 * every screen reading them sees the latest distance.
	 */
	public void setJarak(final double jarak) {
		this.jarak = jarak;
	}
}
