// Stand-in for the EaseUI module of Easemob IM 2.x (com.easemob.easeui, not served by any registry): common checks.
package com.easemob.easeui.utils;

import android.os.Environment;

public class EaseCommonUtils {
    public static boolean isExitsSdcard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
