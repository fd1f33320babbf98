/*
 * Result callback: onSucces receives the value, and onErr receives an error code and message.
 */
package com.weibo.net;

public interface CallBack<T> {
	void onSucces(T t);
	void onErr(int code, String errMsg);
}
