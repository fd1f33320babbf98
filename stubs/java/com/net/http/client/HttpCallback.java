/*
 * Stand-in for the unserved HTTP helper library the older screens use (HttpCallback): the raw
 * text reply of an HttpClient2.get(url, callback) call with its HTTP status, on the main thread.
 */
package com.net.http.client;

public abstract class HttpCallback<T> {

    public abstract void onSuccess(int status, T body);

    public abstract void onFailure(Throwable t, String msg);
}
