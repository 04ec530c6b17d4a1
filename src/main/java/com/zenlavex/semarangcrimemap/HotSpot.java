/*
 * Holds the figures of one hot spot, set once in the constructor and never changed afterwards.
 * Getters expose the score, the position and the place names, along with the figures that
 * AdapterInfoWindowOffice prints in the info window. Only the score is numeric. Every other figure
 * is kept as text and shown exactly as given.
 */
package com.zenlavex.semarangcrimemap;

import com.google.android.gms.maps.model.LatLng;

/**
 * A crime hot spot of one kelurahan: its score, position and the figures behind the score.
 */
public class HotSpot {
	private final int id;
	/**
	 * Compared against fixed band bounds to choose the marker icon, as
	 * hotSpotIconFollowsScoreBands checks. It is also printed with Float.toString in the info
	 * window.
	 */
	private final float score;
	private final LatLng position;
	private final String kelurahan;
	private final String kecamatan;
	private final String kota;
	private final String gipValue;
	/**
	 * Kept as a String so the value is shown verbatim, trailing zeros included; for example,
	 * "10.01000" appears as "Luas : 10.01000".
	 */
	private final String luas;
	private final String pnddk4;
	private final String kpdtn4;
	private final String inmig4;
	private final String imskn4;
	private final String icr4;

	public HotSpot(final int id, final float score, final LatLng position,
			final String kelurahan, final String kecamatan, final String kota,
			final String gipValue, final String luas, final String pnddk4,
			final String kpdtn4, final String inmig4, final String imskn4,
			final String icr4) {
		this.id = id;
		this.score = score;
		this.position = position;
		this.kelurahan = kelurahan;
		this.kecamatan = kecamatan;
		this.kota = kota;
		this.gipValue = gipValue;
		this.luas = luas;
		this.pnddk4 = pnddk4;
		this.kpdtn4 = kpdtn4;
		this.inmig4 = inmig4;
		this.imskn4 = imskn4;
		this.icr4 = icr4;
	}

	public float getScore() {
		return score;
	}

	public LatLng getPosition() {
		return position;
	}

	public String getKelurahan() {
		return kelurahan;
	}

	public String getKecamatan() {
		return kecamatan;
	}

	public String getKota() {
		return kota;
	}

	public String getLuas() {
		return luas;
	}

	public String getPnddk4() {
		return pnddk4;
	}

	public String getKpdtn4() {
		return kpdtn4;
	}

	public String getInmig4() {
		return inmig4;
	}

	public String getImskn4() {
		return imskn4;
	}

	public String getIcr4() {
		return icr4;
	}
}
