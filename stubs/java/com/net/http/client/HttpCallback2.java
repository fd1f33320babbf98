/*
 * Stand-in for the unserved HTTP helper library the older screens use (HttpCallback2): the
 * result of an HttpClient2 call, delivered on the main thread.
 */
package com.net.http.client;

public abstract class HttpCallback2 {

    public abstract void onHttpStarted();

    /** The reply parsed into the class the call named. */
    public abstract void onHttpSuccess(Object result);

    public abstract void onHttpFailure(Exception e);
}
