/*
 * Robolectric tests that drive MainActivity through its buttons, popup menu, dialogs and a
 * shadowed LocationManager. The activity's private fields (markerOffice, markerHotspot, cityMap,
 * polyLineSemarang) and the map's internal fields are read by reflection. Before each test a local
 * DirectionsServer starts, and the JVM HTTP proxy settings point at it, so every plain HTTP
 * request goes there, including route lookups. The assertions depend on the contents of Data: 13
 * offices, 177 hot spots, Polsek Genuk at index 10, Polsek Semarang Tengah at 8 and Polsek Mijen
 * at 2.
 */
package com.zenlavex.semarangcrimemap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import directions.DirectionsServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private DirectionsServer directions;
	private MainActivity activity;

	@Before
	public void startDirections() throws Exception {
		// Port 0 lets the server take any free port, and getPort reports the port it chose.
		directions = new DirectionsServer(0);
		// HttpURLConnection follows the http.proxyHost and http.proxyPort system properties, so
		// JSONParser's requests reach the local server instead of the network.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", directions.getPort() + "");
	}

	@After
	public void stopDirections() {
		directions.stop();
	}

	/**
	 * setup() runs the activity up to resumed. Calling start again replaces the activity field, so
	 * every helper below then reads the new instance.
	 */
	private ActivityController<MainActivity> start() {
		final ActivityController<MainActivity> controller = Robolectric
				.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		return controller;
	}

	private List<Marker> offices() {
		// The field names must match MainActivity's private fields. A rename fails only when the
		// tests run, not at compile time.
		return ReflectionHelpers.getField(activity, "markerOffice");
	}

	private List<Marker> hotSpots() {
		return ReflectionHelpers.getField(activity, "markerHotspot");
	}

	private GoogleMap map() {
		return ReflectionHelpers.getField(activity, "cityMap");
	}

	/**
	 * Returns an empty list when only the boundary has been added, which is what the failure tests
	 * expect.
	 */
	private List<Polyline> routeSegments() {
		final List<Polyline> polylines = ReflectionHelpers.getField(map(),
				"polylines");
		// the first one is the city boundary
		return polylines.subList(1, polylines.size());
	}

	private int visibleOffices() {
		int n = 0;
		for (final Marker marker : offices())
			if (marker.isVisible())
				n++;
		return n;
	}

	// the view that the map shows as info window
	private View infoWindow() {
		// The map fragment's frame holds at most the one info-window view that showInfoWindow put
		// there. An empty frame means no window is open.
		final ViewGroup frame = ReflectionHelpers.getField(map(), "frame");
		return frame.getChildCount() == 0 ? null : frame.getChildAt(0);
	}

	private String text(final View view, final int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	/**
	 * Opens the search field, sets the query and sends only the ENTER key-down event, which is
	 * what triggers the search.
	 */
	private void search(final String query) {
		activity.findViewById(R.id.btnSearch).performClick();
		final TextView txtSearch = (TextView) activity.findViewById(R.id.txtSearch);
		txtSearch.setText(query);
		txtSearch.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
				KeyEvent.KEYCODE_ENTER));
	}

	/**
	 * Search results and the map-type menu both appear as list AlertDialogs, so the newest dialog
	 * holds the list under test.
	 */
	private ListView latestDialogList() {
		return ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog())
				.getListView();
	}

	private String item(final ListView list, final int position) {
		return list.getAdapter().getItem(position).toString();
	}

	/**
	 * Opens the popup fresh each time and runs the item whose title matches exactly. A title that
	 * matches nothing does nothing and raises no error.
	 */
	private void quickAction(final String title) {
		activity.findViewById(R.id.btnHotSpot).performClick();
		final PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
		for (int i = 0; i < popup.getMenu().size(); i++)
			if (popup.getMenu().getItem(i).getTitle().equals(title))
				popup.getMenu().performIdentifierAction(
						popup.getMenu().getItem(i).getItemId(), 0);
	}

	/**
	 * Package-private and static so that Launch can feed the same kind of GPS fix.
	 */
	static Location fix(final double lat, final double lng) {
		final Location location = new Location(LocationManager.GPS_PROVIDER);
		location.setLatitude(lat);
		location.setLongitude(lng);
		location.setTime(System.currentTimeMillis());
		return location;
	}

	private LocationManager locationManager() {
		return (LocationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.LOCATION_SERVICE);
	}

	// waits for the route task and the drawing that it posts
	static void awaitRoute() throws InterruptedException {
		// The first idle runs the main-looper work that starts the task. The latch runnable is
		// queued behind it on the serial executor, so it runs only after that task's background
		// work ends. The second idle then runs what the task posted back. The 30-second bound
		// fails the test instead of letting it hang.
		shadowOf(Looper.getMainLooper()).idle();
		final CountDownLatch done = new CountDownLatch(1);
		AsyncTask.SERIAL_EXECUTOR.execute(new Runnable() {
			@Override
			public void run() {
				done.countDown();
			}
		});
		assertTrue(done.await(30, TimeUnit.SECONDS));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Reads the drawable resource id that BitmapDescriptorFactory.fromResource stored in the
	 * marker's icon.
	 */
	private static int icon(final Marker marker) {
		return ReflectionHelpers.getField(
				ReflectionHelpers.getField(marker, "icon"), "resourceId");
	}

	@Test
	public void startShowsMarkersBoundaryCameraAndButtons() {
		start();
		assertEquals(13, offices().size());
		assertEquals(177, hotSpots().size());
		// Titles are array indices, and hot spot titles carry an "h" suffix;
		// AdapterInfoWindowOffice relies on both to find the data.
		assertEquals("12", offices().get(12).getTitle());
		assertEquals(R.drawable.ic_launcher, icon(offices().get(0)));
		assertEquals("176h", hotSpots().get(176).getTitle());
		final Polyline boundary = ReflectionHelpers.getField(activity,
				"polyLineSemarang");
		assertEquals(Color.RED, (int) ReflectionHelpers.getField(boundary,
				"color"));
		final List<LatLng> points = ReflectionHelpers.getField(boundary, "points");
		assertEquals(11, points.size());
		assertEquals(-7.106, points.get(0).latitude, 1e-9);
		assertEquals(110.388, points.get(10).longitude, 1e-9);
		final LatLng target = ReflectionHelpers.getField(map(), "target");
		assertEquals(Data.offices[0].getPosition(), target);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.btnSearch)
				.getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.btnHotSpot)
				.getVisibility());
		// location switched off: no provider, and the map starts all the same
		shadowOf(locationManager()).setLocationEnabled(false);
		start();
		assertEquals(13, offices().size());
	}

	@Test
	public void hotSpotIconFollowsScoreBands() {
		start();
		// The band is the number of bounds the score reaches. For example, hot spot 0 scores
		// 2.549669, which reaches the first three bounds but not 2.642104, so its band is 3 and
		// its icon is hue_orange. The seen check proves that the data covers all five bands.
		final float[] bounds = { -3.796139F, -2.197769F, -0.180038F, 2.642104F };
		final int[] icons = { R.drawable.hue_blue, R.drawable.hue_azure,
				R.drawable.hue_yellow, R.drawable.hue_orange, R.drawable.hue_red };
		final boolean[] seen = new boolean[icons.length];
		for (int i = 0; i < Data.hotSpots.length; i++) {
			int band = 0;
			while (band < bounds.length
					&& Data.hotSpots[i].getScore() >= bounds[band])
				band++;
			assertEquals("hot spot " + i, icons[band], icon(hotSpots().get(i)));
			seen[band] = true;
		}
		for (final boolean s : seen)
			assertTrue(s);
	}

	@Test
	public void quickActionTogglesLayers() {
		start();
		activity.findViewById(R.id.btnHotSpot).performClick();
		final PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
		// Menu order is part of the contract. quickAction finds items by title, but these checks
		// pin their positions.
		assertEquals("Hot Spot", popup.getMenu().getItem(0).getTitle());
		assertEquals("Kantor Polisi", popup.getMenu().getItem(1).getTitle());
		assertEquals("Batas Kota", popup.getMenu().getItem(2).getTitle());
		quickAction("Hot Spot");
		for (final Marker marker : hotSpots())
			assertFalse(marker.isVisible());
		quickAction("Kantor Polisi");
		assertEquals(0, visibleOffices());
		quickAction("Batas Kota");
		final Polyline boundary = ReflectionHelpers.getField(activity,
				"polyLineSemarang");
		assertFalse(boundary.isVisible());
		quickAction("Hot Spot");
		// A second "Hot Spot" action shows the markers again, so the action toggles rather than
		// only hiding.
		assertTrue(hotSpots().get(5).isVisible());
	}

	@Test
	public void officesToggleAsAGroup() {
		start();
		search("genuk");
		assertEquals(1, visibleOffices());
		// one visible: all are hidden
		quickAction("Kantor Polisi");
		assertEquals(0, visibleOffices());
		// none visible: all are shown
		quickAction("Kantor Polisi");
		assertEquals(13, visibleOffices());
	}

	@Test
	public void searchListsMatchingOffices() {
		start();
		search("genuk");
		final ListView list = latestDialogList();
		assertEquals(1, list.getCount());
		assertEquals("Polsek Genuk", item(list, 0).trim());
		// Index 10 is Polsek Genuk. A search leaves only the matching office markers visible.
		assertTrue(offices().get(10).isVisible());
		assertEquals(1, visibleOffices());
	}

	@Test
	public void searchMatchesAddressIgnoringCaseAndShowsAllWhenNothingMatches() {
		start();
		// "KALIGAWE" matches only Genuk's address "Jl. Kaligawe Km 6 Semarang", so matching covers
		// addresses and ignores case.
		search("KALIGAWE");
		assertEquals("Polsek Genuk", item(latestDialogList(), 0).trim());
		assertEquals(1, visibleOffices());
		search("no such office");
		// With no match, the dialog lists a single "Tidak Ada Data" entry and every office marker
		// becomes visible again.
		assertEquals("Tidak Ada Data", item(latestDialogList(), 0));
		assertEquals(13, visibleOffices());
	}

	@Test
	public void backClosesSearchThenLeaves() {
		start();
		search("genuk");
		// The first back press while searching hides the field, restores all markers and shows the
		// toast without finishing. Only the second press finishes the activity.
		activity.onBackPressed();
		assertEquals("Tekan Back Sekali Lagi Untuk Keluar",
				ShadowToast.getTextOfLatestToast());
		assertEquals(13, visibleOffices());
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.txtSearch)
				.getVisibility());
		assertFalse(activity.isFinishing());
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void optionsItemOpensMapTypeMenu() {
		start();
		final int[] types = { GoogleMap.MAP_TYPE_NORMAL,
				GoogleMap.MAP_TYPE_SATELLITE, GoogleMap.MAP_TYPE_HYBRID,
				GoogleMap.MAP_TYPE_TERRAIN };
		// Walking from last to first makes every click change the type, since the map starts as
		// NORMAL. List positions 0 to 3 map to NORMAL, SATELLITE, HYBRID and TERRAIN, whose
		// constants are not in that order.
		for (int i = types.length - 1; i >= 0; i--) {
			shadowOf(activity).clickMenuItem(R.id.action_settings);
			final ListView list = latestDialogList();
			assertEquals(4, list.getCount());
			assertEquals("Tipe Map - Satellite", item(list, 1));
			list.performItemClick(list.getChildAt(i), i, i);
			assertEquals(types[i], (int) ReflectionHelpers.getField(map(),
					"mapType"));
		}
	}

	@Test
	public void fixDrawsRouteToNearestOffice() throws Exception {
		final ActivityController<MainActivity> controller = start();
		shadowOf(locationManager()).simulateLocation(fix(-6.99, 110.42));
		awaitRoute();
		// The fix selects the nearest office (index 8), whose info window opens even before any
		// route is drawn.
		assertEquals("Polsek Semarang Tengah", text(infoWindow(), R.id.txtName)
				.trim());
		final List<Polyline> segments = routeSegments();
		// The route is drawn as consecutive blue segments. The first starts at the fix, and the
		// last ends at office 8's position within 1e-5 degrees.
		assertEquals(4, segments.size());
		for (final Polyline segment : segments)
			assertEquals(Color.BLUE, (int) ReflectionHelpers.getField(segment,
					"color"));
		final List<LatLng> first = ReflectionHelpers.getField(segments.get(0),
				"points");
		final List<LatLng> last = ReflectionHelpers.getField(segments.get(3),
				"points");
		assertEquals(-6.99, first.get(0).latitude, 1e-9);
		assertEquals(110.42, first.get(0).longitude, 1e-9);
		assertEquals(Data.offices[8].getPosition().latitude,
				last.get(1).latitude, 1e-5);
		assertEquals(Data.offices[8].getPosition().longitude,
				last.get(1).longitude, 1e-5);
		// a fix 20 s later replaces the route
		final Location later = fix(-6.95, 110.47);
		later.setElapsedRealtimeNanos(20000000000L);
		shadowOf(locationManager()).simulateLocation(later);
		awaitRoute();
		// Still 4 segments rather than 8, so the new route replaces the old one instead of adding
		// to it.
		assertEquals(4, routeSegments().size());
		final List<LatLng> moved = ReflectionHelpers.getField(routeSegments()
				.get(0), "points");
		assertEquals(-6.95, moved.get(0).latitude, 1e-9);
		// no updates while paused, and again once resumed
		controller.pause();
		// Pausing removes the GPS request, and resuming registers exactly one request again.
		assertTrue(shadowOf(locationManager()).getLocationRequests(
				LocationManager.GPS_PROVIDER).isEmpty());
		controller.resume();
		assertEquals(1, shadowOf(locationManager()).getLocationRequests(
				LocationManager.GPS_PROVIDER).size());
	}

	@Test
	public void lastKnownFixSetsDistancesAndPicksNearest() throws Exception {
		// 0.01 degree north of Polsek Mijen
		shadowOf(locationManager()).setLastKnownLocation(
				LocationManager.GPS_PROVIDER, fix(-7.04342, 110.31625));
		start();
		awaitRoute();
		assertEquals("Polsek Mijen", text(infoWindow(), R.id.txtName).trim());
		// An offset of 0.01 degree of latitude is about 6371 km × π / 180 × 0.01 ≈ 1.112 km, so
		// the stored distance uses an Earth radius of about 6371 km.
		assertEquals(1.112, Data.offices[2].getJarak(), 0.001);
		// An exact match to 1e-9 shows that each office's stored distance comes from
		// CalculationByDistance between the last fix and that office.
		assertEquals(activity.CalculationByDistance(new LatLng(-7.04342,
				110.31625), Data.offices[12].getPosition()),
				Data.offices[12].getJarak(), 1e-9);
	}

	@Test
	public void drawPathDecodesEncodedPolyline() {
		start();
		// Calls drawPath directly with a directions-style JSON body, without going through HTTP.
		activity.drawPath("{\"routes\":[{\"overview_polyline\":"
				+ "{\"points\":\"_p~iF~ps|U_ulLnnqC_mqNvxq`@\"}}]}");
		final List<Polyline> segments = routeSegments();
		// Three decoded points give two segments, each joining one point to the next, as the
		// shared middle point 40.7, -120.95 shows.
		assertEquals(2, segments.size());
		final List<LatLng> first = ReflectionHelpers.getField(segments.get(0),
				"points");
		final List<LatLng> second = ReflectionHelpers.getField(
				segments.get(1), "points");
		assertEquals(38.5, first.get(0).latitude, 1e-9);
		assertEquals(-120.2, first.get(0).longitude, 1e-9);
		assertEquals(40.7, second.get(0).latitude, 1e-9);
		assertEquals(-120.95, second.get(0).longitude, 1e-9);
		assertEquals(43.252, second.get(1).latitude, 1e-9);
		assertEquals(-126.453, second.get(1).longitude, 1e-9);
	}

	@Test
	public void invalidOrFailedAnswerDrawsNothing() throws Exception {
		start();
		// A real request through the proxy returns a body containing INVALID_REQUEST, and drawPath
		// must then draw no segments.
		final String invalid = new JSONParser()
				.getJSONFromURL("http://maps.googleapis.com/maps/api/directions/json?origin=x");
		assertTrue(invalid.contains("INVALID_REQUEST"));
		activity.drawPath(invalid);
		assertEquals(0, routeSegments().size());
		// the directions service can't be reached
		directions.stop();
		shadowOf(locationManager()).simulateLocation(fix(-6.99, 110.42));
		awaitRoute();
		// An unreachable service draws no route, but the nearest office's window still opens.
		assertEquals(0, routeSegments().size());
		assertEquals("Polsek Semarang Tengah", text(infoWindow(), R.id.txtName)
				.trim());
	}

	@Test
	public void infoWindowsShowOfficeAndHotSpotDetails() {
		start();
		search("genuk");
		View window = infoWindow();
		assertEquals("Polsek Genuk", text(window, R.id.txtName).trim());
		assertEquals("Jl. Kaligawe Km 6 Semarang", text(window, R.id.txtAddress)
				.trim());
		assertEquals("(024) 658 1470", text(window, R.id.txtPhone).trim());
		assertEquals(R.drawable.polsek_genuk, shadowOf(
				((ImageView) window.findViewById(R.id.imgView)).getDrawable())
				.getCreatedFromResId());
		hotSpots().get(0).showInfoWindow();
		window = infoWindow();
		// The double space comes from the stored kelurahan value itself, since setLabel always
		// inserts exactly " : " between label and value.
		assertEquals("Kelurahan :  Wonoplumbon", text(window,
				R.id.txtKelurahanHotspot));
		assertEquals("Kecamatan : Mijen", text(window, R.id.txtKecamatanHotspot));
		assertEquals("Kota : Semarang", text(window, R.id.txtKotaHotspot));
		assertEquals("GiZScore : 2.549669", text(window, R.id.txtGizScore));
		assertEquals("Luas : 10.01000", text(window, R.id.txtLuas));
		assertEquals("Pnddk4 : 3750.00000", text(window, R.id.txtPnddk4));
		assertEquals("Kpdtn4 : 374.65100", text(window, R.id.txtKpdtn4));
		assertEquals("Inmig4 : 0.00400", text(window, R.id.txtInmig4));
		assertEquals("Imskn4 : 0.12542", text(window, R.id.txtImskn4));
		assertEquals("Icr4 : 293.33000", text(window, R.id.txtIcr4));
	}

	@Test
	public void officeWindowClickOpensDetailHotSpotWindowNothing() {
		start();
		hotSpots().get(3).showInfoWindow();
		infoWindow().performClick();
		// Clicking a hot spot window must start no activity.
		assertNull(shadowOf(activity).getNextStartedActivity());
		offices().get(10).showInfoWindow();
		infoWindow().performClick();
		final Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(ActivityDetail.class.getName(), intent.getComponent()
				.getClassName());
		// The index travels as a String extra, which ActivityDetail turns back into an array index
		// with Integer.parseInt.
		assertEquals("10", intent.getStringExtra("id"));
	}

	@Test
	public void pickingSearchResultOpensDetail() throws Exception {
		start();
		// The fix is taken first so that every office has a distance set before the detail screen
		// reads it.
		shadowOf(locationManager()).simulateLocation(fix(-6.99, 110.42));
		awaitRoute();
		search("genuk");
		// A null view is enough here, because picking the item only needs its position.
		latestDialogList().performItemClick(null, 0, 0);
		final Intent intent = shadowOf(activity).getNextStartedActivity();
		final ActivityDetail detail = Robolectric.buildActivity(
				ActivityDetail.class, intent).setup().get();
		final View screen = detail.findViewById(android.R.id.content);
		assertEquals("Polsek Genuk", text(screen, R.id.txtNameDetail).trim());
		assertEquals(R.drawable.polsek_genuk, shadowOf(
				((ImageView) detail.findViewById(R.id.imgDetail)).getDrawable())
				.getCreatedFromResId());
		assertEquals("Jl. Kaligawe Km 6 Semarang", text(screen, R.id.txtAddress)
				.trim());
		assertEquals("(024) 658 1470", text(screen, R.id.txtPhone).trim());
		// The detail screen's distance must match the "%.2f km" formatting of
		// CalculationByDistance from the fix to office 10.
		assertEquals(String.format(Locale.ENGLISH, "%.2f km", activity
				.CalculationByDistance(new LatLng(-6.99, 110.42),
						Data.offices[10].getPosition())), text(screen,
				R.id.txtJarak));
	}
}
