/*
 * Returns a quadratic-curve interpolator from (0,0) to (1,1) bent toward one control point: the
 * platform PathInterpolator on API 21 and later, otherwise the sampled PathInterpolatorCompat.
 */
package app.interpolator;

import android.os.Build;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

public final class InterpolatorFactory {

    public static Interpolator createInterpolator(final float controlX, final float controlY) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            return new PathInterpolator(controlX, controlY);
        else
            return new PathInterpolatorCompat(controlX, controlY);
    }
}
