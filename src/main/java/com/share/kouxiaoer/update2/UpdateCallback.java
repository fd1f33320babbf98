package com.share.kouxiaoer.update2;

/**
 * Result of reading the update description: a newer version exists, or none.
 */
public interface UpdateCallback {
    void onUpdateAvailable();

    void onNoUpdate();
}
