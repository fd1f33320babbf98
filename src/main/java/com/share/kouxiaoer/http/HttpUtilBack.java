/*
 * Callback interface receiving a request's success flag, typed result and message.
 */
package com.share.kouxiaoer.http;

public interface HttpUtilBack<T> {
	public void httpBack(boolean success, T object,String msg);
}
