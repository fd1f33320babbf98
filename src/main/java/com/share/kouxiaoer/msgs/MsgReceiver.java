/*
 * Starts MessagePushService whenever a broadcast it is registered for arrives.
 */
package com.share.kouxiaoer.msgs;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MsgReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		context.startService(new Intent(context, MessagePushService.class));
	}
}
