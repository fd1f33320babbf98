/*
 * Maps a fraction onto a table of values spread evenly over [0, 1], interpolating linearly between
 * the two entries around it; the table needs at least two entries.
 */
package app.interpolator;

import android.view.animation.Interpolator;

public abstract class TableInterpolator implements Interpolator {

    public final float[] values;
    public final float step;

    public TableInterpolator(final float[] values) {
        this.values = values;
        this.step = 1f / (this.values.length - 1);
    }

    @Override
    public float getInterpolation(final float fraction) {
        if (fraction >= 1f)
            return 1f;
        else if (fraction <= 0f)
            return 0f;

        // With 5 entries the step is 0.25, so fraction 0.6 gives position 2 and weight 0.4,
        // returning values[2] + 0.4 × (values[3] − values[2]).
        final int position = Math.min((int) (fraction * (values.length - 1)), values.length - 2);
        final float quantized = (position * step);
        final float diff = fraction - quantized;
        final float weight = diff / step;
        return values[position] + weight * (values[position + 1] - values[position]);
    }
}
