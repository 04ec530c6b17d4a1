/*
 * Shows police offices and crime hot spots as markers on a Google map, draws the city boundary
 * from a raw text resource, and draws a driving route to the office nearest the user. onCreate
 * builds the markers, wires the quick action, search box and info-window clicks, then feeds the
 * last known fix to onLocationChanged. Each fix picks the nearest office by great-circle distance
 * and starts an AsyncTask that fetches directions JSON and draws it as polyline segments. The
 * static exit flag is shared by the search box and onBackPressed. Location updates are requested
 * in onResume and removed in onPause.
 */
package com.zenlavex.semarangcrimemap;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.londatiga.android.ActionItem;
import net.londatiga.android.QuickAction;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends FragmentActivity implements
		LocationListener {
	// variabel quickAction
	private Button btnHotSpot;
	// variabel Search
	private Button btnSearch;
	private EditText txtSearch;
	/**
	 * One builder is reused for every search dialog; setItems replaces the list and listener
	 * before each show.
	 */
	private AlertDialog.Builder searchResult;
	// variable intent
	private Intent intent;
	// temp jarak
	private static double tempDistance;
	// temp id nearest office
	private static int idNearestOffice;
	// ambil route dari direction api
	private JSONParser jsonParser;
	// nearestOffice
	private Office nearestOffice;
	// boundary kota dan kelurahan
	private PolylineOptions polyLineOptionsSemarang, polyLineKelurahan;
	/**
	 * The drawn boundary line; quick action item 2 toggles its visibility.
	 */
	private Polyline polyLineSemarang;
	// route to the nearest office, one polyline a segment
	private final List<Polyline> polyLineRoute = new ArrayList<Polyline>();
	// best enabled location provider, null while location is off
	private String provider;
	// exit activity
	private static boolean exit;
	// multi search
	private String[] items;
	/**
	 * Offices behind the last non-empty search dialog, in the same order as items, so a dialog
	 * index maps straight to an office.
	 */
	private final List<Office> listOficeResult = new ArrayList<Office>();
	// googlemap object
	private GoogleMap cityMap;
	// hot-spot marker
	private List<Marker> markerHotspot;
	// office marker
	private List<Marker> markerOffice;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		// Order matters here: markerOffice and cityMap must be filled before the last known fix
		// reaches onLocationChanged, which indexes markerOffice.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// quick action untuk hot-spot
		final ActionItem hotSpotItem = new ActionItem(0, "Hot Spot", null);
		final ActionItem officeItem = new ActionItem(1, "Kantor Polisi", null);
		final ActionItem boundaryItem = new ActionItem(2, "Batas Kota", null);
		final QuickAction quickAction = new QuickAction(this, 1);
		quickAction.addActionItem(hotSpotItem);
		quickAction.addActionItem(officeItem);
		quickAction.addActionItem(boundaryItem);
		// listener
		quickAction
				.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {
					@Override
					public void onItemClick(final QuickAction source,
							final int pos, final int actionId) {
						// Hot spots flip one by one, so each marker's visibility inverts on its
						// own.
						if (actionId == 0) {
							for (int i = 0; i < markerHotspot.size(); i++)
								markerHotspot.get(i).setVisible(
										!markerHotspot.get(i).isVisible());
						} else if (actionId == 1) {
							// If any office marker is visible, all are hidden and the method
							// returns; only when none is visible are all shown. After a search
							// that left two offices visible, one tap hides every office.
							for (int i = 0; i < markerOffice.size(); i++) {
								if (markerOffice.get(i).isVisible()) {
									for (int j = 0; j < markerOffice.size(); j++)
										markerOffice.get(j).setVisible(false);
									return;
								}
							}
							for (int i = 0; i < markerOffice.size(); i++)
								markerOffice.get(i).setVisible(true);
						} else
							polyLineSemarang.setVisible(
									!polyLineSemarang.isVisible());
					}
				});
		// bisa exit activity
		exit = true;
		jsonParser = new JSONParser();
		// terdefinisi map
		markerOffice = new ArrayList<Marker>();
		markerHotspot = new ArrayList<Marker>();
		cityMap = ((SupportMapFragment) getSupportFragmentManager()
				.findFragmentById(R.id.map)).getMap();
		cityMap.setInfoWindowAdapter(new AdapterInfoWindowOffice(this, null));
		// polyline
		polyLineOptionsSemarang = new PolylineOptions();
		polyLineKelurahan = new PolylineOptions();
		// Office marker titles are the array index as text; the info-window listener passes that
		// title on as the "id" extra.
		for (int i = 0; i < Data.offices.length; i++) {
			markerOffice.add(cityMap.addMarker(new MarkerOptions()
					.position(Data.offices[i].getPosition())
					.icon(BitmapDescriptorFactory
							.fromResource(R.drawable.ic_launcher))
					.title(i + "")));
		}
		polyLineOptionsSemarang.width(5);
		polyLineOptionsSemarang.color(Color.RED);
		polyLineKelurahan.width(2);
		polyLineKelurahan.color(Color.GREEN);
		// Colour by score band: below -3.796139 blue, below -2.197769 azure, below -0.180038
		// yellow, below 2.642104 orange, otherwise red. A score of -1.0 fails the second test and
		// passes the third, so it is yellow. Titles end in "h" so clicks can tell hot spots from
		// offices.
		for (int i = 0; i < Data.hotSpots.length; i++) {
			markerHotspot
					.add(cityMap.addMarker(new MarkerOptions()
							.position(Data.hotSpots[i].getPosition())
							.icon(Data.hotSpots[i].getScore() < -3.796139F ? BitmapDescriptorFactory
									.fromResource(R.drawable.hue_blue)
									: Data.hotSpots[i].getScore() < -2.197769 ? BitmapDescriptorFactory
											.fromResource(R.drawable.hue_azure)
											: Data.hotSpots[i].getScore() < -0.180038 ? BitmapDescriptorFactory
													.fromResource(R.drawable.hue_yellow)
													: Data.hotSpots[i]
															.getScore() < 2.642104 ? BitmapDescriptorFactory
															.fromResource(R.drawable.hue_orange)
															: BitmapDescriptorFactory
															.fromResource(R.drawable.hue_red))
							.title(i + "h")));
		}
		cityMap.setMyLocationEnabled(true);
		// Get LocationManager object from System Service LOCATION_SERVICE
		final LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		// Create a criteria object to retrieve provider
		final Criteria criteria = new Criteria();
		// Get the name of the best provider; with location off there is none, and no fix
		provider = locationManager.getBestProvider(criteria, true);
		// With no enabled provider there is no initial fix, and onResume requests no updates.
		if (provider != null) {
			// Get Current Location
			final Location myLocation = locationManager
					.getLastKnownLocation(provider);
			if (myLocation != null)
				onLocationChanged(myLocation);
		}
		// One intent is reused; putExtra overwrites "id" on each click.
		intent = new Intent(this, ActivityDetail.class);
		cityMap.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
			@Override
			public void onInfoWindowClick(final Marker marker) {
				// Only office markers open the detail screen; hot-spot titles contain "h" and are
				// ignored.
				if (marker.getTitle() != null)
					if (!marker.getTitle().contains("h")) {
						// id intentnya
						intent.putExtra("id", marker.getTitle());
						startActivity(intent);
					}
			}
		});
		cityMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
				Data.offices[0].getPosition(), 15));
		// Starts at zoom 15 on the first office, then eases out to 14 over 2000 ms.
		cityMap.animateCamera(CameraUpdateFactory.zoomTo(14), 2000, null);
		cityMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
		// hubungkan
		btnSearch = (Button) findViewById(R.id.btnSearch);
		txtSearch = (EditText) findViewById(R.id.txtSearch);
		btnHotSpot = (Button) findViewById(R.id.btnHotSpot);
		txtSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
		btnHotSpot.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				quickAction.show(v);
			}
		});
		btnSearch.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				// While the search box is shown, exit is false, so the next back press closes the
				// search instead of the activity.
				v.setVisibility(View.GONE);
				txtSearch.setVisibility(View.VISIBLE);
				txtSearch.startAnimation(AnimationUtils.loadAnimation(
						txtSearch.getContext(), android.R.anim.slide_in_left));
				txtSearch.requestFocus();
				exit = false;
			}
		});
		searchResult = new AlertDialog.Builder(this);
		txtSearch.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(final View v, final int keyCode,
					final KeyEvent event) {
				// Checking ACTION_DOWN only keeps one Enter press from searching twice, once on
				// key down and once on key up.
				if ((event.getAction() == KeyEvent.ACTION_DOWN)
						&& (keyCode == KeyEvent.KEYCODE_ENTER)) {
					items = searchOffice(txtSearch.getText().toString());
					if (items != null) {
						searchResult.setItems(items,
								new DialogInterface.OnClickListener() {
									public void onClick(
											final DialogInterface dialog,
											final int which) {
										// id intentnya
										final Intent intentSearch = new Intent(
												MainActivity.this,
												ActivityDetail.class);
										// The search dialog passes getId() - 2 as the id, while a
										// marker click passes the array index.
										intentSearch.putExtra(
												"id",
												listOficeResult.get(which)
														.getId()
														- 2 + "");
										startActivity(intentSearch);
									}
								}).show();
					} else {
						// A failed search has hidden every office marker; rerunning searchOffice
						// with an empty query restores them.
						searchOffice("");
						searchResult.setItems(new String[] { "Tidak Ada Data" },
								new DialogInterface.OnClickListener() {
									public void onClick(
											final DialogInterface dialog,
											final int which) {
									}
								}).show();
					}
					return true;
				}
				return false;
			}
		});
		txtSearch
				.setOnFocusChangeListener(new View.OnFocusChangeListener() {
					@Override
					public void onFocusChange(final View v,
							final boolean hasFocus) {
						// On losing focus the box slides out and the search button fades back in.
						if (!hasFocus) {
							v.startAnimation(AnimationUtils.loadAnimation(txtSearch
									.getContext(),
									android.R.anim.slide_out_right));
							btnSearch.setVisibility(View.VISIBLE);
							btnSearch
									.startAnimation(AnimationUtils
											.loadAnimation(txtSearch
													.getContext(),
													android.R.anim.fade_in));
						}
					}
				});
		// boundary batas semarang
		setBatasSemarang();
		// Added only after setBatasSemarang has filled the options with the boundary points.
		polyLineSemarang = cityMap.addPolyline(polyLineOptionsSemarang);
		// registered quick action to context
		registerForContextMenu(btnHotSpot);
	}

	// search office return nama-nama office yang ada loc search box
	private String[] searchOffice(final String search) {
		// Works in two passes. The first hides every office marker, then shows and counts those
		// whose name or address contains the query, ignoring case. The second collects the visible
		// markers, in index order, into the returned names and listOficeResult. Returns null when
		// nothing matches, leaving listOficeResult from the previous search. Relies on
		// markerOffice index i matching Data.offices[i].
		String[] ofices = null;
		int jumlahOfice = 0;
		for (int i = 0; i < Data.offices.length; i++) {
			// Hiding first makes visibility the match flag that the second pass reads.
			markerOffice.get(i).setVisible(false);
			// misal ada
			if (Data.offices[i].getName().toLowerCase(Locale.ENGLISH)
					.contains(search.toLowerCase(Locale.ENGLISH))) {
				markerOffice.get(i).setVisible(true);
				markerOffice.get(i).showInfoWindow();
				jumlahOfice++;
			}
			// jika alamat juga serupa
			else if (Data.offices[i].getAddress()
					.toLowerCase(Locale.ENGLISH)
					.contains(search.toLowerCase(Locale.ENGLISH))) {
				markerOffice.get(i).setVisible(true);
				markerOffice.get(i).showInfoWindow();
				jumlahOfice++;
			}
		}
		// jika hasil pencarian
		if (jumlahOfice > 0) {
			ofices = new String[jumlahOfice];
			jumlahOfice = 0;
			listOficeResult.clear();
			for (int i = 0; i < Data.offices.length; i++)
				if (markerOffice.get(i).isVisible()) {
					ofices[jumlahOfice] = Data.offices[i].getName();
					listOficeResult.add(Data.offices[i]);
					jumlahOfice++;
				}
		}
		return ofices;
	}

	// system on back pressed
	@Override
	public void onBackPressed() {
		// Leaves only when exit is set; otherwise it closes the search box, restores the markers
		// and arms exit, so a second back press leaves.
		if (exit)
			super.onBackPressed();
		else {
			exit = true;
			searchOffice("");
			txtSearch.setText("");
			btnSearch.setVisibility(View.VISIBLE);
			txtSearch.setVisibility(View.INVISIBLE);
			Toast.makeText(this, "Tekan Back Sekali Lagi Untuk Keluar",
					Toast.LENGTH_LONG).show();
		}
	}

	// sytem on resume
	@Override
	protected void onResume() {
		super.onResume();
		// Coming back always shows the search button with an empty, hidden box.
		txtSearch.setText("");
		btnSearch.setVisibility(View.VISIBLE);
		txtSearch.setVisibility(View.INVISIBLE);
		// Updates come at most every 20000 ms and only after moving at least 2 metres; each update
		// redraws the route. They stop in onPause.
		if (provider != null)
			((LocationManager) getSystemService(Context.LOCATION_SERVICE))
					.requestLocationUpdates(provider, 20000, 2, this);
	}

	// no location updates while the screen is not shown
	@Override
	protected void onPause() {
		// Removing the listener here pairs with the request in onResume.
		super.onPause();
		((LocationManager) getSystemService(Context.LOCATION_SERVICE))
				.removeUpdates(this);
	}

	// action bar
	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is
		// present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	// option item selected
	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		// Any options item opens the map-type context menu, anchored on btnHotSpot as registered
		// in onCreate.
		openContextMenu(btnHotSpot);
		return super.onOptionsItemSelected(item);
	}

	// menu
	@Override
	public void onCreateContextMenu(final ContextMenu menu, final View v,
			final ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		menu.add(0, 0, 0, "Tipe Map - Normal");
		menu.add(0, 1, 0, "Tipe Map - Satellite");
		menu.add(0, 2, 0, "Tipe Map - Hybrid");
		menu.add(0, 3, 0, "Tipe Map - Terrain");
	}

	// menu selected
	@Override
	public boolean onContextItemSelected(final MenuItem item) {
		// Ids 0 to 3 match those added in onCreateContextMenu; any other id leaves the map type
		// unchanged.
		switch (item.getItemId()) {
		case 0:
			cityMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
			break;
		case 1:
			cityMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
			break;
		case 2:
			cityMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
			break;
		case 3:
			cityMap.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
			break;
		}
		return super.onContextItemSelected(item);
	}

	// location manager
	@Override
	public void onLocationChanged(final Location myLocation) {
		// Get latitude of the current location
		final double latitude = myLocation.getLatitude();
		// Get longitude of the current location
		final double longitude = myLocation.getLongitude();
		// Create a LatLng object for the current location
		final LatLng latLng = new LatLng(latitude, longitude);
		// Only the zoom changes; the camera does not pan to the fix.
		cityMap.animateCamera(CameraUpdateFactory.zoomTo(15));
		// Also stores each office's distance through setJarak as a side effect.
		idNearestOffice = findNearestOffice(latLng);
		nearestOffice = Data.offices[idNearestOffice];
		// tampilkan info window di office tedekat
		markerOffice.get(idNearestOffice).showInfoWindow();
		// gambar route ke terdekat office
		new asyntaskRoute().execute(latLng, nearestOffice.getPosition());
	}

	// cari office terdekat
	private int findNearestOffice(final LatLng location) {
		// Linear scan seeded with office 0, so Data.offices must not be empty. The strict
		// comparison keeps the lower index on ties. The static tempDistance ends up holding the
		// smallest distance in km.
		int idNearestOffice;
		tempDistance = CalculationByDistance(location,
				Data.offices[0].getPosition());
		Data.offices[0].setJarak(tempDistance);
		idNearestOffice = 0;
		for (int i = 1; i < Data.offices.length; i++) {
			// hitung dan set jarak kepada setiap kantor polisi
			Data.offices[i].setJarak(CalculationByDistance(location,
					Data.offices[i].getPosition()));
			if (tempDistance > Data.offices[i].getJarak()) {
				tempDistance = Data.offices[i].getJarak();
				idNearestOffice = i;
			}
		}
		return idNearestOffice;
	}

	@Override
	public void onProviderDisabled(final String provider) {
	}

	@Override
	public void onProviderEnabled(final String provider) {
	}

	@Override
	public void onStatusChanged(final String provider, final int status,
			final Bundle extras) {
	}

	/**
	 * Haversine distance in km on a sphere of radius 6371. For (0,0) to (0,1): dLon is 0.017453
	 * rad, a is 7.615e-5, c is 0.017453, giving about 111.19 km.
	 */
	public double CalculationByDistance(final LatLng StartP, final LatLng EndP) {
		final int Radius = 6371; // radius earth in Km
		final double lat1 = StartP.latitude;
		final double lat2 = EndP.latitude;
		final double lon1 = StartP.longitude;
		final double lon2 = EndP.longitude;
		final double dLat = Math.toRadians(lat2 - lat1);
		final double dLon = Math.toRadians(lon2 - lon1);
		final double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
				+ Math.cos(Math.toRadians(lat1)) * Math.cos(Math
						.toRadians(lat2))
				* Math.sin(dLon / 2) * Math.sin(dLon / 2);
		final double c = 2 * Math.asin(Math.sqrt(a));
		return Radius * c;
	}

	// membuat url menggunakan lat-lng start dan finish
	public String makeUrl(final double latStart, final double longStart,
			final double latFinish, final double longFinish) {
		// Builds a directions request in driving mode, with origin and destination each written as
		// "lat,lng".
		final StringBuilder urlString = new StringBuilder();
		urlString.append("http://maps.googleapis.com/maps/api/directions/json");
		urlString.append("?origin=");// from
		urlString.append(Double.toString(latStart));
		urlString.append(",");
		urlString.append(Double.toString(longStart));
		urlString.append("&destination=");// to
		urlString.append(Double.toString(latFinish));
		urlString.append(",");
		urlString.append(Double.toString(longFinish));
		urlString.append("&sensor=false&mode=driving");
		return urlString.toString();
	}

	// draw route
	public void drawPath(final String result) {
		// Draws the first route's overview polyline. A JSONException, including one for an empty
		// routes array, only prints a stack trace and leaves the previous route on the map.
		try {
			final JSONObject json = new JSONObject(result);
			final JSONArray routeArray = json.getJSONArray("routes");
			final JSONObject routes = routeArray.getJSONObject(0);
			final JSONObject overviewPolylines = routes
					.getJSONObject("overview_polyline");
			final String encodedString = overviewPolylines.getString("points");
			final List<LatLng> list = decodePoly(encodedString);
			// The new route replaces the one drawn before.
			for (int i = 0; i < polyLineRoute.size(); i++)
				polyLineRoute.get(i).remove();
			polyLineRoute.clear();
			// n decoded points give n-1 two-point segments; a single point draws nothing.
			for (int i = 0; i < list.size() - 1; i++) {
				final LatLng src = list.get(i);
				final LatLng dest = list.get(i + 1);
				polyLineRoute.add(cityMap.addPolyline(new PolylineOptions()
						.add(new LatLng(src.latitude, src.longitude),
								new LatLng(dest.latitude, dest.longitude))
						.width(3).color(Color.BLUE)));
			}
		} catch (final JSONException e) {
			e.printStackTrace();
		}
	}

	// decode encoded polyline dari direction api
	private List<LatLng> decodePoly(final String encoded) {
		// Decodes the encoded polyline format. Each point holds two values made of 5-bit chunks,
		// each offset by 63, where 0x20 marks that another chunk follows. Values are deltas from
		// the previous point in units of 1e-5 degrees. For example, "??" has b = 0 for both
		// chunks, giving the point (0,0).
		final List<LatLng> poly = new ArrayList<LatLng>();
		int index = 0, len = encoded.length();
		int lat = 0, lng = 0;

		while (index < len) {
			int b, shift = 0, result = 0;
			do {
				b = encoded.charAt(index++) - 63;
				result |= (b & 0x1f) << shift;
				shift += 5;
			} while (b >= 0x20);
			// A set low bit means a negative value: result 3 gives ~1 = -2, and result 2 gives 1.
			final int dlat = (result & 1) != 0 ? ~(result >> 1) : result >> 1;
			lat += dlat;

			shift = 0;
			result = 0;
			do {
				b = encoded.charAt(index++) - 63;
				result |= (b & 0x1f) << shift;
				shift += 5;
			} while (b >= 0x20);
			final int dlng = (result & 1) != 0 ? ~(result >> 1) : result >> 1;
			lng += dlng;

			final LatLng p = new LatLng(lat / 1E5, lng / 1E5);
			poly.add(p);
		}
		return poly;
	}

	/**
	 * loc[0] is the origin and loc[1] the destination. The network fetch runs off the UI thread,
	 * and drawing happens in onPostExecute on the UI thread, where map calls are made.
	 */
	private class asyntaskRoute extends AsyncTask<LatLng, Void, String> {
		@Override
		protected String doInBackground(final LatLng... loc) {
			// get the JSON From url
			final String url = makeUrl(loc[0].latitude, loc[0].longitude,
					loc[1].latitude, loc[1].longitude);
			return jsonParser.getJSONFromURL(url);
		}

		@Override
		protected void onPostExecute(final String result) {
			super.onPostExecute(result);
			drawPath(result);
		}
	}

	// baca input dari resource raw rawId
	private String readTxt(final int rawId) {

		// Copies the raw resource byte by byte into memory and converts it with the default
		// charset. On an IOException it returns whatever was read before the failure.
		final InputStream inputStream = getResources().openRawResource(rawId);
		System.out.println(inputStream);

		final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

		int i;
		try {
			i = inputStream.read();

			while (i != -1) {

				byteArrayOutputStream.write(i);

				i = inputStream.read();
			}

			inputStream.close();

		} catch (final IOException e) {
			e.printStackTrace();
		}

		return byteArrayOutputStream.toString();
	}

	// set batas kota semarang dari raw/batas_semarang
	private void setBatasSemarang() {
		// Each line must be "lat lng" separated by one space; a malformed line throws and aborts
		// onCreate. split drops trailing empty strings, so a final newline adds no point.
		final String arrayIsi[] = readTxt(R.raw.batas_semarang).split("\n");
		for (int i = 0; i < arrayIsi.length; i++) {
			polyLineOptionsSemarang.add(new LatLng(Double.parseDouble(arrayIsi[i]
					.split(" ")[0]), Double.parseDouble(arrayIsi[i]
							.split(" ")[1])));
		}
	}

}
