/*
 * Gives controllers one static HTTP client, which logs when the build debug flag is set, and
 * helpers that post results to an Android Handler.
 */
package com.share.kouxiaoer;

import android.os.Handler;
import android.os.Message;

import com.net.http.client.HttpClient2;

public class BaseController {

	protected static HttpClient2 client;

	protected BaseController() {
		client = HttpClient2.getInstance();
		client.setPrintLog(BuildConfig.DEBUG);
	}
	/**
	 * Clears queued messages with the same what first, so two quick sends for cmd 5 leave only the
	 * newest waiting; a null handler sends nothing.
	 */
	protected static void sendMsg(Handler handler, final int cmd, int arg, final Object obj) {
		if (handler != null) {
			boolean b = handler.hasMessages(cmd);
			if (b) {
				handler.removeMessages(cmd);
			}
			Message msg = new Message();
			msg.what = cmd;
			msg.arg1 = arg;
			msg.obj = obj;
			handler.sendMessage(msg);
		}
	}

	protected static void sendMsg(Handler handler, final int cmd, int arg) {
		if (handler != null) {
			handler.hasMessages(cmd);
			Message msg = new Message();
			msg.what = cmd;
			msg.arg1 = arg;
			handler.sendMessage(msg);
		}
	}
	
}
