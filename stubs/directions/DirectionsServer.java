/*
 * Stand-in for the Google Directions web service, which can't be reached here: a small HTTP server
 * on loopback. It answers GET /maps/api/directions/json?origin=LAT,LNG&destination=LAT,LNG with a
 * straight route from origin to destination in the standard encoded polyline format, and
 * INVALID_REQUEST with no routes when either end is missing or malformed. It takes proxy-form
 * requests, so the app reaches it through http.proxyHost and http.proxyPort.
 */
package directions;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class DirectionsServer {
	// equal steps of the straight route
	private static final int STEPS = 4;

	private final HttpServer server;

	// listens on 127.0.0.1 at the given port, 0 for any free one
	public DirectionsServer(final int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress(
				InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/maps/api/directions/json", new HttpHandler() {
			@Override
			public void handle(final HttpExchange exchange) throws IOException {
				final byte[] body = answer(exchange.getRequestURI().getQuery())
						.getBytes(StandardCharsets.UTF_8);
				exchange.getResponseHeaders().set("Content-Type",
						"application/json; charset=UTF-8");
				exchange.sendResponseHeaders(200, body.length);
				final OutputStream out = exchange.getResponseBody();
				out.write(body);
				out.close();
			}
		});
		server.start();
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	/**
	 * Unlike the real service, no key is checked, place names give INVALID_REQUEST, and a route
	 * carries only overview_polyline, without legs or bounds.
	 */
	static String answer(final String query) {
		final double[] origin = point(query, "origin");
		final double[] destination = point(query, "destination");
		if (origin == null || destination == null)
			return "{\"status\":\"INVALID_REQUEST\",\"routes\":[]}";
		final StringBuilder points = new StringBuilder();
		long lastLat = 0, lastLng = 0;
		for (int i = 0; i <= STEPS; i++) {
			final long lat = Math.round((origin[0] + (destination[0] - origin[0])
					* i / STEPS) * 1E5);
			final long lng = Math.round((origin[1] + (destination[1] - origin[1])
					* i / STEPS) * 1E5);
			encode(lat - lastLat, points);
			encode(lng - lastLng, points);
			lastLat = lat;
			lastLng = lng;
		}
		return "{\"status\":\"OK\",\"routes\":[{\"overview_polyline\":{\"points\":\""
				+ points.toString().replace("\\", "\\\\") + "\"}}]}";
	}

	// "LAT,LNG" of the named parameter, or null
	private static double[] point(final String query, final String name) {
		if (query == null)
			return null;
		for (final String pair : query.split("&")) {
			if (!pair.startsWith(name + "="))
				continue;
			final String[] parts = pair.substring(name.length() + 1).split(",",
					-1);
			try {
				if (parts.length == 2)
					return new double[] { Double.parseDouble(parts[0]),
							Double.parseDouble(parts[1]) };
			} catch (final NumberFormatException e) {
				// malformed
			}
		}
		return null;
	}

	// one value of the encoded polyline format: zigzag sign, five bits a character from the
	// lowest, 0x20 where more follow, each plus 63
	private static void encode(final long value, final StringBuilder out) {
		long v = value < 0 ? ~(value << 1) : value << 1;
		while (v >= 0x20) {
			out.append((char) ((0x20 | (v & 0x1f)) + 63));
			v >>= 5;
		}
		out.append((char) (v + 63));
	}
}
