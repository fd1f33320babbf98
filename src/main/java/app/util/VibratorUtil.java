/*
 * Vibrates the device with a pattern. The system Vibrator is fetched lazily and cached in a static
 * field, which later calls reuse whatever context they pass.
 */
package app.util;

import android.Manifest;
import android.content.Context;
import android.os.Vibrator;
import android.support.annotation.RequiresPermission;

public final class VibratorUtil {

    public static Vibrator vibrator;

    @RequiresPermission(Manifest.permission.VIBRATE)
    public static void vibrate(Context context, long[] pattern, int repeat) {
        Vibrator vibrator = getVibrator(context);
        if (vibrator == null) return;
        // repeat is the index in pattern to loop from, or -1 to play the pattern once.
        vibrator.vibrate(pattern, repeat);
    }

    public static Vibrator getVibrator(Context context) {
        if (vibrator == null) {
            vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        }
        return vibrator;
    }
}
