package com.share.kouxiaoer;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
