/*
 * Polls the server for push messages and shows each returned row as a system notification.
 * onCreate starts one PushPollThread per process, which repeats its pass every 30 seconds. Each
 * pass calls fetchServerMessage, which stores the response body in serverMsg. The thread parses
 * that body into a MessageEntity, and for each row calls prepareIntent to set the pendingIntent
 * field before posting a notification that reads it. Each onStartCommand sets a one-shot wake-up
 * alarm that starts the service again a minute later, keeping the service alive. onDestroy clears
 * the loop flag and then ends the whole process.
 */
package com.share.kouxiaoer.msgs;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.UserSession;
import com.share.kouxiaoer.api.ApiUrls;
import com.share.kouxiaoer.model.MessageBean;
import com.share.kouxiaoer.model.MessageEntity;
import com.share.kouxiaoer.model.UserBean;
import com.share.kouxiaoer.util.JsonUtil;
import com.share.kouxiaoer.util.ScreenUtil;

import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class MessagePushService extends Service {

	Context context;
	/* Notification所有变量 */
	private Notification notification = null;
	private NotificationManager notificationManager = null;
	private Intent intent = null;
	private PendingIntent pendingIntent = null;
	/**
	 * Serves as both the notification id and the PendingIntent request code, and grows by one per
	 * posted row. For example, two rows get ids 100 and 101. Each notification is therefore kept
	 * separately, and FLAG_UPDATE_CURRENT never overwrites the extras of an earlier notification's
	 * intent.
	 */
	private int notificationId = 100;

	// 服务器返回的推送消息
	private String serverMsg = "0";

	/**
	 * Static, so a service instance created again in the same process finds the thread already set
	 * and starts no second one.
	 */
	private static PushPollThread pushThread; // 推送轮询线程

	@Override
	public void onCreate() {
		super.onCreate();

		context = this;
		String title = this.getString(R.string.app_name);
		notification = new Notification(R.drawable.ic_launcher, title + "推送",
				System.currentTimeMillis());

		// 通知参数的设置
		notification.defaults = Notification.DEFAULT_SOUND
				| Notification.DEFAULT_VIBRATE;
		notification.flags = Notification.FLAG_AUTO_CANCEL; // 点击通知后，自动取消

		notificationManager = (NotificationManager) this
				.getSystemService(NOTIFICATION_SERVICE);

		long[] vibrator = { 0, 100, 200, 300 }; // 停止 开启 停止 开启 设置什么时候开启
		notification.vibrate = vibrator;

		// 启动轮询线程
		if (pushThread == null) {
			pushThread = new PushPollThread();
			pushThread.running = true;
			pushThread.start();
		}
	}

	/**
	 * 
	 * 功能：获取推送消息
	 */
	public void fetchServerMessage() {
		
		// Reset first, so that being offline, logged out, or a thrown fetch all leave "0", which
		// the poll loop treats as no messages.
		serverMsg ="0";
		UserBean ub = UserSession.getCurrent();
		if (ScreenUtil.isNetworkAvailable(this)) {
			Log.e("===getServerMessage", UserSession.isLoggedIn()+"");
			if (UserSession.isLoggedIn()) {

				// Only the user id and the device MCode vary between requests. Position, type and
				// ComID are fixed values.
				String url = ApiUrls
						.getUrl("/Service/PropelList.aspx?")
						+ "Position="
						+ "123"
						+ "&type=8&userid="
						+ ub.getUserid()
						+ "&MCode="
						+ ScreenUtil.getMCode() + "&ComID=" + "39";

				Log.e("===getServerMessage", url);
				try {
					if (!url.equals("")) {
						serverMsg = fetchUrl(url);
					}
				} catch (Exception e) {

					e.printStackTrace();
				}

			}
		}

	}

	/**
	 * 从服务器端获取字符串
	 * @param urlString 服务器端Url地址
	 * @return 响应内容，状态码不是200时返回"0"
	 */
	public String fetchUrl(String urlString) throws Exception {

		Log.i("info", "get push message:" + urlString);
		HttpGet getMethod = new HttpGet(urlString);
		// A new client is made for each call. The finally block shuts down its connection manager
		// whether the request returns normally or throws.
		HttpClient httpClient = new DefaultHttpClient();
		try {
		HttpResponse response = httpClient.execute(getMethod); // 执行GET方法
		if (response.getStatusLine().getStatusCode() == 200) {
			return EntityUtils.toString(response.getEntity(), "UTF-8");
		} else {
			return "0";
		}
		} finally {
			httpClient.getConnectionManager().shutdown();
		}

	}

	/**
	 * 功能：准备跳转的页面
	 * 
	 * 
	 */
	public void prepareIntent(MessageBean bean) {
		// Types 1 to 3 and any unlisted type open the push message by its propelid. Type 4 opens a
		// news item by its CorrelativeID.
		int type = Integer.parseInt(bean.getTypeid());
		Bundle bundle = new Bundle();
		Log.e("推送的数据", "==="+bean.getTypeid()+","+bean.getPropelid()+","+bean.getCorrelativeID()+","+bean.getState());
		switch (type) {
		case 1:
		case 2:
		case 3:
			intent = new Intent(MessagePushService.this, ActMsgDetail.class);
			bundle.putString("type", "pushmsg");
			bundle.putString("id", bean.getPropelid());
			break;
		case 4: // 新闻 
			intent = new Intent(MessagePushService.this, ActMsgDetail.class);
			bundle.putString("type", "news");
			bundle.putString("id", bean.getCorrelativeID());
			break;
		default: // 默认
			intent = new Intent(MessagePushService.this, ActMsgDetail.class);
			bundle.putString("type", "pushmsg");
			bundle.putString("id", bean.getPropelid());
		
			break;
		}

		intent.putExtras(bundle);
		// NEW_TASK is required because the activity is started from a service context rather than
		// from another activity.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
		pendingIntent = PendingIntent.getActivity(MessagePushService.this,
				notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);

	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		if (pushThread != null) {
			pushThread.running = false;
		}
		System.exit(0);

	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		System.out.println("onStartCommand()");
		  scheduleAlarm();
		  return super.onStartCommand(intent, flags, startId);
	}

	private void scheduleAlarm() {
		AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
		Intent mintent = new Intent(this, MessagePushService.class);
		PendingIntent pendingIntent = PendingIntent.getService(this, 0, mintent, 0);
		// The trigger is 60 * 1000 = 60000 ms from now. Each restart runs onStartCommand again and
		// sets the next alarm, forming a chain. The same intent and request code 0 are used each
		// time, so a newer alarm replaces any that is still pending.
		long triggerTime = System.currentTimeMillis()+60*1000; //一分钟后重新启动一次服务 
		alarmManager.set(AlarmManager.RTC_WAKEUP, 
		    triggerTime,
		    pendingIntent);
	}

	/***
	 * 轮询线程
	 */
	class PushPollThread extends Thread {
		/**
		 * Checked once per loop pass, so clearing it stops the thread only after the current pass
		 * and its sleep end.
		 */
		public boolean running = true;
		@Override
		public void run() {
			while (running)
				try {

					fetchServerMessage();
					String msg = serverMsg;
					
					Log.e("推送", "mServerMsg=="+msg);
					
					MessageEntity m = null;
					// The values "0", null and "" skip parsing. A parse exception leaves m null,
					// so no notification is posted for that pass.
					if (msg != null && !"0".equals(msg)&&!msg.equals("")) {
						try {
							m = JsonUtil.fromJson(msg, MessageEntity.class);
						} catch (Exception e) {
							e.printStackTrace();
						}

						if (m != null&&m.getRows().size()>0) {
							List<MessageBean> mbs = m.getRows();
							for (MessageBean bean : mbs) {
								
								prepareIntent(bean);

								Notification.Builder builder = new Notification.Builder(
										context);
								builder.setSmallIcon(R.drawable.ic_launcher);
								builder.setDefaults(Notification.DEFAULT_SOUND
										| Notification.DEFAULT_VIBRATE);
								builder.setAutoCancel(true);
								builder.setContentTitle(context
										.getString(R.string.app_name) + "推送");
								builder.setContentInfo(bean.getPtitle());
								builder.setContentIntent(pendingIntent);
								notification = builder.build();
								notificationManager.notify(notificationId,
										notification);
								notificationId++;
							}
						}
					}
					// The InterruptedException catch sits inside the loop, so an interrupt only
					// cuts short this sleep. Polling continues while running is true.
					sleep(30000);
				} catch (InterruptedException ex) {
					ex.printStackTrace();
				}
		}
	}
}
