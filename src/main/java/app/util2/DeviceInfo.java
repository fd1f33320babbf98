/*
 * Reads telephony and Wi-Fi identifiers once into a shared instance and normalizes them. Device
 * and subscriber ids become 15 characters, zero-filled when absent, and a missing MAC address
 * becomes a zero placeholder. getUniqueKey joins the two ids with '|', and static helpers report
 * the network type and the locale.
 */
package app.util2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.alipay.sdk.util.d_2;

public class DeviceInfo {
	public static DeviceInfo instance;

	public String deviceId;
	public String subscriberId;
	public String macAddress;

	/**
	 * Whichever context arrives first builds the instance; later contexts are ignored.
	 */
	public static DeviceInfo getInstance(Context context) {
		if (instance == null)
			instance = new DeviceInfo(context);
		return instance;
	}

	/**
	 * Takes the first 8 characters of the unique key, which come from the device id that the
	 * setter and getter keep at 15 characters.
	 */
	public static String getShortDeviceId(Context context) {
		String id = getInstance(context).getUniqueKey();
		return id.substring(0, 8);
	}

	public static d_2 getNetworkType(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = null;
		try {
			info = manager.getActiveNetworkInfo();
			// A mobile connection passes its subtype to d_2.a. No active network, another network
			// type or an exception yields d_2.NONE.
			if (info != null && info.getType() == ConnectivityManager.TYPE_MOBILE)
				return d_2.a(info.getSubtype());
			else if (info != null && info.getType() == ConnectivityManager.TYPE_WIFI)
				return d_2.WIFI;
			else
				return d_2.NONE;
		} catch (Exception e) {
			return d_2.NONE;
		}
	}

	public DeviceInfo(Context context) {
		// An exception, such as a denied phone-state permission, skips the remaining lookups; the
		// finally block still fills macAddress.
		try {
			TelephonyManager telephonyManager = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);

			setDeviceId(telephonyManager.getDeviceId()); //需要权限   android.Manifest.permission.READ_PHONE_STATE

			setSubscriberId(telephonyManager.getSubscriberId());

			WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
			macAddress = wifi.getConnectionInfo().getMacAddress();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (TextUtils.isEmpty(macAddress)) macAddress = "00:00:00:00:00:00";
		}
	}

	public String getDeviceId() {
		if (TextUtils.isEmpty(deviceId)) deviceId = "000000000000000";
		return deviceId;
	}

	/**
	 * Non-digits become '0', then the string is padded with zeros or cut to 15, so "35-12AB"
	 * becomes "350120000000000". A null id stays null until the getter fills it with zeros.
	 */
	public void setDeviceId(String deviceId) {
		if (deviceId != null) {
			byte[] bytes = deviceId.getBytes();
			for (int i = 0; i < bytes.length; i++) {
				if (bytes[i] < '0' || bytes[i] > '9') bytes[i] = '0';
			}
			deviceId = new String(bytes);
			deviceId = (deviceId + "000000000000000").substring(0, 15);

		}
		this.deviceId = deviceId;
	}

	public String getUniqueKey() {
		String key = getDeviceId() + "|";
		String subscriber = getSubscriberId();
		return TextUtils.isEmpty(subscriber) ? key + "000000000000000" : key + subscriber;
	}

	public String getSubscriberId() {
		if (TextUtils.isEmpty(subscriberId)) subscriberId = "000000000000000";
		return subscriberId;
	}

	/**
	 * Only pads or truncates to 15 characters; unlike the device id, non-digit characters are
	 * kept.
	 */
	public void setSubscriberId(String subscriberId) {
		if (subscriberId != null) {
			subscriberId = (subscriberId + "000000000000000").substring(0, 15);
		}

		this.subscriberId = subscriberId;
	}

	public static String getLocale(Context context) {
		if (context == null) return "";
		try {
			return context.getResources().getConfiguration().locale.toString();
		} catch (Throwable e) {
			return "";
		}
	}

	public String getMacAddress() {
		return macAddress;
	}
}
