package com.share.kouxiaoer.privder;

import android.support.v4.content.FileProvider;

/**
 * 自定义FileProvider
 */
public class KouxiaoerFileProvider extends FileProvider {
}
