/*
 * Approximates a curve-shaped interpolator by sampling the path once at construction into parallel
 * xValues and yValues tables, spaced evenly along the curve's length. getInterpolation then finds
 * the two samples around x with a binary search over xValues and interpolates linearly between
 * them.
 */
package app.interpolator;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.view.animation.Interpolator;

public class PathInterpolatorCompat implements Interpolator {

    public final float[] xValues;
    public final float[] yValues;

    public PathInterpolatorCompat(final float controlX, final float controlY) {
        this(createQuadPath(controlX, controlY));
    }

    public static Path createQuadPath(final float controlX, final float controlY) {
        final Path path = new Path();
        path.moveTo(0, 0);
        path.quadTo(controlX, controlY, 1, 1);
        return path;
    }

    public PathInterpolatorCompat(final Path path) {
        final PathMeasure measure = new PathMeasure(path, false);
        final float pathLength = measure.getLength();
        // One sample per 0.002 of arc length, plus one for the end point; control point (0.5, 0.5)
        // gives a straight line about 1.4142 long, so 707 + 1 = 708 samples.
        final int size = (int) (pathLength / 0.002f) + 1;
        xValues = new float[size];
        yValues = new float[size];
        final float[] position = new float[2];
        for (int i = 0; i < size; ++i) {
            measure.getPosTan((pathLength * i) / (size - 1), position, null);
            xValues[i] = position[0];
            yValues[i] = position[1];
        }
    }

    @Override
    public float getInterpolation(final float x) {
        if (x <= 0f)
            return 0f;
        else if (x >= 1f)
            return 1f;

        // Binary search for the sampled segment containing x
        int startIndex = 0;
        int endIndex = xValues.length - 1;
        // Keeps xValues[startIndex] <= x < xValues[endIndex] while halving the span until the two
        // indices are adjacent.
        while (endIndex - startIndex > 1) {
            final int midIndex = (startIndex + endIndex) / 2;
            if (x < xValues[midIndex])
                endIndex = midIndex;
            else
                startIndex = midIndex;
        }
        final float xRange = xValues[endIndex] - xValues[startIndex];
        // Two samples with equal x would make the division below divide by zero.
        if (xRange == 0f)
            return yValues[startIndex];

        final float offset = x - xValues[startIndex];
        final float progress = offset / xRange;
        final float yRange = yValues[endIndex] - yValues[startIndex];
        return yValues[startIndex] + progress * yRange;
    }

}
