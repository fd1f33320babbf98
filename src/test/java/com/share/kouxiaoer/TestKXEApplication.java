package com.share.kouxiaoer;

import backend.BackendServer;

/**
 * Robolectric uses this in place of the manifest's KXEApplication: the backend stand-in is
 * started, and the app's server setting pointed at it, before the app reads that setting.
 */
public class TestKXEApplication extends KXEApplication {
    @Override
    public void onCreate() {
        BackendServer.shared();
        super.onCreate();
    }
}
