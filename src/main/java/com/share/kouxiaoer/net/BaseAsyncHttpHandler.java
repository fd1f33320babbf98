package com.share.kouxiaoer.net;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;

/**
 * Subclasses receive the status code and the body as a String built by TextHttpResponseHandler.getResponseString from the bytes and
 * getCharset(). Headers are dropped.
 */
public abstract class BaseAsyncHttpHandler extends AsyncHttpResponseHandler {

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		onExtSuccess(statusCode, TextHttpResponseHandler.getResponseString(responseBody, getCharset()));
	}

	public abstract void onExtSuccess(int statusCode, String response);

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		onExtFailure(statusCode, TextHttpResponseHandler.getResponseString(responseBody, getCharset()), error);
	}

	public abstract void onExtFailure(int statusCode, String response, Throwable error);
}
