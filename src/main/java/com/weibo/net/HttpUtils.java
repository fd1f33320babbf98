/*
 * Sends a GET, or a form-encoded UTF-8 POST when a body is given, over HttpURLConnection with
 * 15-second connect and read timeouts, and returns the reply decoded as UTF-8. A status other than
 * 200 and any exception both give null, so a caller cannot tell them apart.
 */
package com.weibo.net;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Blocking HTTP calls of NetConn (run on its own threads): the reply's text, or null when the call fails. */
public class HttpUtils {

	public static String doGet(String url) {
		return call(url, null);
	}

	/** Posts the form body (key=value&...). */
	public static String doPost(String url, String body) {
		// A null body becomes empty because call treats null as the mark of a GET.
		return call(url, body == null ? "" : body);
	}

	private static String call(String url, String body) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(15000);
			if (body != null) {
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
				OutputStream out = conn.getOutputStream();
				out.write(body.getBytes("UTF-8"));
				out.close();
			}
			if (conn.getResponseCode() != 200) {
				return null;
			}
			InputStream in = conn.getInputStream();
			try {
				ByteArrayOutputStream text = new ByteArrayOutputStream();
				byte[] buf = new byte[4096];
				for (int n; (n = in.read(buf)) > 0; ) {
					text.write(buf, 0, n);
				}
				return text.toString("UTF-8");
			} finally {
				in.close();
			}
		} catch (Exception e) {
			return null;
		}
	}
}
