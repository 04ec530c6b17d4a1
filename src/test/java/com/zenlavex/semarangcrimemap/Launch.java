package com.zenlavex.semarangcrimemap;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.LocationManager;
import android.view.View;

import java.io.FileOutputStream;

import directions.DirectionsServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app in its host here, as the README's start command: the directions stand-in on
 * loopback with the proxy settings pointed at it, MainActivity, one location fix from -Dlat and
 * -Dlng, and the window drawn to target/start.png. Its name keeps it out of the default test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
	@Test
	public void start() throws Exception {
		final DirectionsServer directions = new DirectionsServer(0);
		// Set these before the activity is built. HttpURLConnection sends plain http requests
		// through this proxy, so the directions request reaches the local server.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", directions.getPort() + "");
		final MainActivity activity = Robolectric.buildActivity(
				MainActivity.class).setup().get();
		// -Dlat and -Dlng are required; a missing one makes parseDouble throw.
		shadowOf((LocationManager) activity
				.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(
				MainActivityTest.fix(Double.parseDouble(System.getProperty("lat")),
						Double.parseDouble(System.getProperty("lng"))));
		// Capture only after the route has been drawn.
		MainActivityTest.awaitRoute();
		final View window = activity.getWindow().getDecorView();
		final Bitmap bitmap = Bitmap.createBitmap(window.getWidth(),
				window.getHeight(), Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(bitmap));
		// The target directory must already exist, or FileOutputStream throws
		// FileNotFoundException.
		final FileOutputStream out = new FileOutputStream("target/start.png");
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		directions.stop();
		System.out.println("window drawn to target/start.png");
	}
}
