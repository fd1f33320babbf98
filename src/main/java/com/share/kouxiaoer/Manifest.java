/*
 * Exposes two permission name strings, one for a location service and one for push messages.
 */
package com.share.kouxiaoer;

public final class Manifest {
    public static final class permission {
        public static final String BAIDU_LOCATION_SERVICE="android.permission.BAIDU_LOCATION_SERVICE";
        public static final String JPUSH_MESSAGE="com.share.kouxiaoer.permission.JPUSH_MESSAGE";
    }
}
