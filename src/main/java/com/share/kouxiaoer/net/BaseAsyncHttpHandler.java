package com.share.kouxiaoer.net;

import com.loopj.android.http.c;
import com.loopj.android.http.i;

import org.apache.http.Header;

/**
 * Subclasses receive the status code and the body as a String built by i.a from the bytes and
 * getCharset(). Headers are dropped.
 */
public abstract class BaseAsyncHttpHandler extends c {

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		onExtSuccess(statusCode, i.a(responseBody, getCharset()));
	}

	public abstract void onExtSuccess(int statusCode, String response);

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		onExtFailure(statusCode, i.a(responseBody, getCharset()), error);
	}

	public abstract void onExtFailure(int statusCode, String response, Throwable error);
}
