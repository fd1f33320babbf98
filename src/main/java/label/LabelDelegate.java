/*
 * Paints a diagonal band across one corner of a view, with centred text along it. The band path is
 * built for the left top corner and mirrored into place by scaling the canvas. The text is drawn
 * at a computed mirrored centre instead, because drawing it on the scaled canvas would mirror the
 * glyphs. Each setter stores its value and invalidates the given view, so the next onDraw uses it.
 */
package label;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws the corner label of a LabelTextView: a band across one corner (orientation 1 left top,
 * 2 right top, 3 left bottom, 4 right bottom), filled with the background colour, outlined with
 * the stroke colour, with the text along it.
 */
public class LabelDelegate {

    private final float density;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private int backgroundColor = 0xFF03A9F4, strokeColor = 0, textColor = 0xFFFFFFFF;
    /**
     * distance is where the band's inner edge cuts each side, measured from the corner, and height
     * is the extra length out to its outer edge, both in pixels.
     */
    private int distance, height, textSize, textStyle = Typeface.NORMAL, orientation = 2;
    private String text;
    private boolean enabled = true;

    public LabelDelegate(Context context, AttributeSet attrs, int defStyleAttr) {
        density = context.getResources().getDisplayMetrics().density;
        // The defaults are 16dp, 16dp and 10dp turned into pixels; at density 2 that gives 32, 32
        // and 20.
        distance = (int) (16 * density);
        height = (int) (16 * density);
        textSize = (int) (10 * density);
    }

    public void onDraw(Canvas canvas, int width, int viewHeight) {
        if (!enabled || text == null) return;
        float a = distance, b = distance + height;
        path.reset();
        path.moveTo(0, a);
        path.lineTo(0, b);
        path.lineTo(b, 0);
        path.lineTo(a, 0);
        path.close();
        canvas.save();
        // drawn for the left top corner, then mirrored into the wanted one
        boolean right = orientation == 2 || orientation == 4, bottom = orientation == 3 || orientation == 4;
        // Scaling by -1 about the view's centre flips the left top band into the right or bottom
        // corner; orientation values other than 2, 3 and 4 leave both flags false and draw at the
        // left top.
        canvas.scale(right ? -1 : 1, bottom ? -1 : 1, width / 2f, viewHeight / 2f);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(backgroundColor);
        canvas.drawPath(path, paint);
        // A stroke colour of 0 skips the outline; the outline is one dp wide.
        if (strokeColor != 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(density);
            paint.setColor(strokeColor);
            canvas.drawPath(path, paint);
        }
        canvas.restore();
        canvas.save();
        // c is where the band's middle line x + y = (a + b) / 2 crosses the corner's diagonal x =
        // y; with the defaults at density 2, a = 32, b = 64 and c = 24.
        float c = (a + b) / 2 / 2;
        float cx = right ? width - c : c, cy = bottom ? viewHeight - c : c;
        // Left top and right bottom bands run up to the right, so their text turns by -45 degrees;
        // the other two run down to the right and turn by 45.
        canvas.rotate(right == bottom ? -45 : 45, cx, cy);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        paint.setTypeface(Typeface.defaultFromStyle(textStyle));
        paint.setTextAlign(Paint.Align.CENTER);
        // Shifting the baseline by half of descent plus ascent centres the glyphs vertically on
        // cy, since ascent is negative.
        canvas.drawText(text, cx, cy - (paint.descent() + paint.ascent()) / 2, paint);
        canvas.restore();
    }

    public int getLabelBackgroundColor() {
        return backgroundColor;
    }

    public void setLabelBackgroundColor(View view, int color) {
        backgroundColor = color;
        view.invalidate();
    }

    public void setLabelStrokeColor(View view, int color) {
        strokeColor = color;
        view.invalidate();
    }

    public int getLabelDistance() {
        return distance;
    }

    public void setLabelDistance(View view, int distance) {
        this.distance = distance;
        view.invalidate();
    }

    public int getLabelHeight() {
        return height;
    }

    public void setLabelHeight(View view, int height) {
        this.height = height;
        view.invalidate();
    }

    public int getLabelOrientation() {
        return orientation;
    }

    public void setLabelOrientation(View view, int orientation) {
        this.orientation = orientation;
        view.invalidate();
    }

    public String getLabelText() {
        return text;
    }

    public void setLabelText(View view, String text) {
        this.text = text;
        view.invalidate();
    }

    public int getLabelTextColor() {
        return textColor;
    }

    public void setLabelTextColor(View view, int color) {
        textColor = color;
        view.invalidate();
    }

    public int getLabelTextSize() {
        return textSize;
    }

    public void setLabelTextSize(View view, int size) {
        textSize = size;
        view.invalidate();
    }

    public int getLabelTextStyle() {
        return textStyle;
    }

    public void setLabelTextStyle(View view, int style) {
        textStyle = style;
        view.invalidate();
    }

    public void setLabelEnable(View view, boolean enable) {
        enabled = enable;
        view.invalidate();
    }
}
