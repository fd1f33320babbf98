/*
 * Implements a leading-margin span that draws a numbered label such as "3." in the margin of the
 * first line its span covers. The margin width is the first constructor argument plus 20.
 * Parceling writes only that width.
 */
package com.peldevex.lib_common.util.htmltextview;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Parcel;
import android.text.Layout;
import android.text.ParcelableSpan;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;

public class NumberSpan implements LeadingMarginSpan, ParcelableSpan {
    public final int number;
    public final String label;

    public NumberSpan(int gapWidth, int number) {
        // The field named number holds gapWidth, while the list number survives only in label. For
        // example, NumberSpan(10, 3) gives number 10, label "3." and a margin of 30.
        this.number = gapWidth;
        this.label = Integer.toString(number) + '.';
    }

    @Override
    public int getLeadingMargin(boolean first) {
        return number + 20;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void drawLeadingMargin(Canvas c, Paint p, int x, int dir, int top, int baseline, int bottom, CharSequence text, int start, int end, boolean first, Layout layout) {
        // The label is drawn only on the line where the span starts. Wrapped lines keep the margin
        // but show no label.
        if (((Spanned) text).getSpanStart(this) == start) {
            final Paint.Style style = p.getStyle();

            p.setStyle(Paint.Style.FILL);

            // With hardware acceleration the label sits on the text baseline. Otherwise it is
            // drawn at the vertical midpoint (top + bottom) / 2.
            if (c.isHardwareAccelerated()) {
                c.save();
                c.drawText(label, x + dir, baseline, p);
                c.restore();
            } else {
                c.drawText(label, x + dir, (top + bottom) / 2f, p);
            }
            // Restores the caller's paint style so later text drawing is not left in FILL mode.
            p.setStyle(style);
        }
    }

    @Override
    public int getSpanTypeId() {
        return getSpanType();
    }

    @Override
    public int getSpanTypeIdInternal() {
        return getSpanType();
    }

    public int getSpanType() {
        // Not a framework span type, so this span is not rebuilt as a framework span.
        return -1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        writeNumber(dest, flags);
    }

    @Override
    public void writeToParcelInternal(Parcel dest, int flags) {
        writeNumber(dest, flags);
    }

    public void writeNumber(Parcel dest, int flags) {
        // Writes only the gap width. The label, and so the list number, is not written to the
        // parcel.
        dest.writeInt(number);
    }
}
