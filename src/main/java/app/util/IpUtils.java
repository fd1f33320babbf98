/*
 * Reports whether the network is available, using NetUtils, and finds the device's first
 * non-loopback IPv4 address.
 */
package app.util;

import android.content.Context;

import com.share.uitool.base.NetUtils;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/**
 * 网络连接状态与本机 IP
 */
public class IpUtils {

    public static boolean isNetworkConnected(Context context) {
        return NetUtils.isNetworkAvailable(context);
    }

    /**
     * 第一个非回环的 IPv4 地址，没有时为 ""
     */
    public static String getIpAddress() {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    // A 4-byte raw address marks IPv4, so IPv6 addresses are skipped. The first
                    // match in interface order is returned.
                    if (!address.isLoopbackAddress() && address.getAddress().length == 4) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            // A socket error ends the search, and "" is returned.
            LogUtils.e("IpUtils", String.valueOf(e));
        }
        return "";
    }
}
