/*
 * Builds the view that the map shows for a marker's info window. The map asks getInfoWindow first,
 * and a null there makes it fall back to getInfoContents, so all the content comes from the second
 * method. The marker title picks both the layout and the data. A title containing "h" is a hot
 * spot and any other title is an office, each given by its index into the Data arrays. Each call
 * inflates a fresh view and fills it from those arrays.
 */
package com.zenlavex.semarangcrimemap;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

/**
 * Info window of a marker: an office's photo, name, address and phone, or a hot spot's figures. A
 * title ending in "h" names a hot spot, any other title an office, each by its index in Data.
 */
public class AdapterInfoWindowOffice implements GoogleMap.InfoWindowAdapter {
	/**
	 * Used both to inflate the layouts and to resolve the label strings that setLabel puts in
	 * front of each value.
	 */
	private final Activity context;
	// induk layout, boleh null
	private final ViewGroup root;

	public AdapterInfoWindowOffice(final Activity context, final ViewGroup root) {
		this.context = context;
		this.root = root;
	}

	// pakai frame default info window
	@Override
	public View getInfoWindow(final Marker marker) {
		return null;
	}

	@Override
	public View getInfoContents(final Marker marker) {
		final String title = marker.getTitle();
		// Any "h" anywhere in the title selects this branch, and replace strips every "h". For
		// example, "176h" becomes "176" and reads Data.hotSpots[176], while "12" goes to
		// Data.offices[12]. Leftover non-digits make parseInt throw NumberFormatException.
		if (title.contains("h")) {
			final HotSpot hotSpot = Data.hotSpots[Integer.parseInt(title
					.replace("h", ""))];
			final View view = context.getLayoutInflater().inflate(
					R.layout.info_window_hotspot, root, false);
			setLabel(view, R.id.txtKelurahanHotspot, R.string.kelurahan,
					hotSpot.getKelurahan());
			setLabel(view, R.id.txtKecamatanHotspot, R.string.kecamatan,
					hotSpot.getKecamatan());
			setLabel(view, R.id.txtKotaHotspot, R.string.kota,
					hotSpot.getKota());
			// String concatenation formats the float with Float.toString, so a score of 2.549669
			// is shown as "2.549669".
			setLabel(view, R.id.txtGizScore, R.string.giz_score,
					hotSpot.getScore() + "");
			setLabel(view, R.id.txtLuas, R.string.luas, hotSpot.getLuas());
			setLabel(view, R.id.txtPnddk4, R.string.pnddk4, hotSpot.getPnddk4());
			setLabel(view, R.id.txtKpdtn4, R.string.kpdtn4, hotSpot.getKpdtn4());
			setLabel(view, R.id.txtInmig4, R.string.inmig4, hotSpot.getInmig4());
			setLabel(view, R.id.txtImskn4, R.string.imskn4, hotSpot.getImskn4());
			setLabel(view, R.id.txtIcr4, R.string.icr4, hotSpot.getIcr4());
			return view;
		}
		final Office office = Data.offices[Integer.parseInt(title)];
		// attachToRoot is false, so root only supplies the layout parameters. The map adds the
		// returned view to its own frame.
		final View view = context.getLayoutInflater().inflate(
				R.layout.info_window_office, root, false);
		((ImageView) view.findViewById(R.id.imgView)).setImageResource(office
				.getImage());
		((TextView) view.findViewById(R.id.txtName)).setText(office.getName());
		((TextView) view.findViewById(R.id.txtAddress)).setText(office
				.getAddress());
		((TextView) view.findViewById(R.id.txtPhone))
				.setText(office.getPhone());
		return view;
	}

	// "label : nilai"
	private void setLabel(final View view, final int id, final int label,
			final String value) {
		((TextView) view.findViewById(id)).setText(context.getString(label)
				+ " : " + value);
	}
}
