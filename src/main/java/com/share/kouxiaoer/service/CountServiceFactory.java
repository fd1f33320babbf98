package com.share.kouxiaoer.service;

import android.content.Context;

/**
 * The one consultation timer the chat and remind screens share: the same CountService for every
 * caller, so a running consultation keeps its count across screens.
 */
public class CountServiceFactory {

    private static CountService service;

    public static synchronized CountService getService(Context context) {
        if (service == null) {
            service = new CountService();
        }
        return service;
    }
}
