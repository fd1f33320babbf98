/*
 * Holds update details in static string fields, so all instances share one copy, and default Java
 * serialization skips them.
 */
package com.share.kouxiaoer.update2;

import java.io.Serializable;

public class UpdateEntity implements Serializable {
    private static final long serialVersionUID = 240024038459276255L;
    public static String version;
    public static String local_version;
    public static String url;
    public static String des;
    public static String update;
}
