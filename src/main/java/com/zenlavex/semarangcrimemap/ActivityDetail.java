package com.zenlavex.semarangcrimemap;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Locale;

/**
 * Detail screen of the office whose index into Data.offices is the "id" extra: name, photo,
 * address, phone and distance from the last location fix.
 */
public class ActivityDetail extends Activity {
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.detail);
		// The extra must be a decimal string such as "10"; a missing or non-numeric one makes
		// parseInt throw, and an index past Data.offices throws ArrayIndexOutOfBoundsException.
		final Office office = Data.offices[Integer.parseInt(getIntent()
				.getStringExtra("id"))];
		((TextView) findViewById(R.id.txtNameDetail)).setText(office.getName());
		((ImageView) findViewById(R.id.imgDetail)).setImageResource(office
				.getImage());
		((TextView) findViewById(R.id.txtAddress)).setText(office.getAddress());
		((TextView) findViewById(R.id.txtPhone)).setText(office.getPhone());
		// jarak dari lokasi terakhir
		((TextView) findViewById(R.id.txtJarak)).setText(String.format(
				Locale.ENGLISH, "%.2f km", office.getJarak()));
	}
}
