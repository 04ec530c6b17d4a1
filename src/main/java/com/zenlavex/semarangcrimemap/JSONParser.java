/*
 * Performs a GET and reads the whole body into memory 4096 bytes at a time, then decodes it as
 * UTF-8. The finally block disconnects the connection whether reading succeeds or throws. Any
 * IOException returns "", so a caller cannot tell a failure from an empty body.
 */
package com.zenlavex.semarangcrimemap;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches a JSON document over HTTP.
 */
public class JSONParser {
	// HTTP GET; body sebagai String, atau "" bila gagal
	public String getJSONFromURL(final String url) {
		try {
			final HttpURLConnection connection = (HttpURLConnection) new URL(url)
					.openConnection();
			try {
				// HttpURLConnection throws here for error status codes, so those responses end in
				// the catch and return "".
				final InputStream inputStream = connection.getInputStream();
				final ByteArrayOutputStream body = new ByteArrayOutputStream();
				final byte[] buffer = new byte[4096];
				int n;
				while ((n = inputStream.read(buffer)) != -1)
					body.write(buffer, 0, n);
				inputStream.close();
				return body.toString("UTF-8");
			} finally {
				connection.disconnect();
			}
		} catch (final IOException e) {
			e.printStackTrace();
			return "";
		}
	}
}
