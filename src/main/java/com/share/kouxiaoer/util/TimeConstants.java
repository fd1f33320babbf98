package com.share.kouxiaoer.util;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 时间常量类
 *
 */

public final class TimeConstants {

    /**
     * 时间单位（毫秒）
     */
    @IntDef({ 1, 1000, 60 * 1000, 60 * 60 * 1000, 24 * 60 * 60 * 1000 })
    @Retention(RetentionPolicy.SOURCE)
    public @interface Unit {
        
    }

}
