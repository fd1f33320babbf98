/*
 * Provides a TextView whose onMeasure recovers when measuring throws IndexOutOfBoundsException.
 * Spanned text is copied and a space is inserted before or after spans that lack one, retrying the
 * measure after each span until one succeeds. The inserted spaces are then removed one at a time,
 * and each removal is kept only if measuring still succeeds. Plain text, or spanned text where no
 * insertion helped, is measured as a plain string without spans. Every trial measure calls
 * setText, so the view ends up holding the last text it measured.
 */
package com.peldevex.lib_common.util.htmltextview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class JellyBeanSpanFixTextView extends TextView {

    public JellyBeanSpanFixTextView(Context context) {
        super(context);
    }

    public JellyBeanSpanFixTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JellyBeanSpanFixTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

    }

    public final void measureWithSpanFix(SpannableStringBuilder buffer, int widthMeasureSpec, int heightMeasureSpec) {
        System.currentTimeMillis();
        // The buffer is edited in place, and the removal pass must receive the same builder.
        SpanFixResult fixStatus = insertBoundarySpaces(buffer, widthMeasureSpec, heightMeasureSpec);
        if (fixStatus.applied) {
            removeBoundarySpaces(widthMeasureSpec, heightMeasureSpec, buffer, fixStatus);
        } else {
            measureCurrentText(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public final SpanFixResult insertBoundarySpaces(SpannableStringBuilder modifiableText, int widthMeasureSpec, int heightMeasureSpec) {
        int offset = 0;
        // Spans are collected once, but their positions are re-read after each insert because
        // inserting shifts later offsets.
        Object[] spans = modifiableText.getSpans(offset, modifiableText.length(), Object.class);
        List<Object> spansWithExtraStartWhitespace = new ArrayList<Object>(spans.length);
        List<Object> spansWithExtraEndWhitespace = new ArrayList<Object>(spans.length);
        for (Object span : spans) {
            int start = modifiableText.getSpanStart(span);
            // Checks the character just before the span. A span starting at index 0 tests position
            // -1, which counts as missing, so it gets a leading space.
            if (isSpaceMissing(modifiableText, start - 1)) {
                modifiableText.insert(start, " ");
                spansWithExtraStartWhitespace.add(span);
            }
            int end = modifiableText.getSpanEnd(span);
            if (isSpaceMissing(modifiableText, end)) {
                modifiableText.insert(end, " ");
                spansWithExtraEndWhitespace.add(span);
            }
            // Measures after each span's insertions. The first success returns the spans padded so
            // far, and spans after it get no spaces. A failure moves on to the next span and keeps
            // the spaces already inserted.
            try {
                measureSequence(modifiableText, widthMeasureSpec, heightMeasureSpec);
                return SpanFixResult.found(spansWithExtraStartWhitespace, spansWithExtraEndWhitespace);
            } catch (IndexOutOfBoundsException e) {
                continue;
            }
        }
        // Reached when there are no spans or every trial measure threw.
        return SpanFixResult.notFound();

    }

    public final boolean isSpaceMissing(CharSequence buffer, int position) {
        // Out-of-range positions count as missing. For example, on a 5-character buffer, positions
        // -1 and 5 both return true.
        return position < 0 || position >= buffer.length() || buffer.charAt(position) != ' ';
    }

    public final void remeasureWithFallback(int widthMeasureSpec, int heightMeasureSpec) {
        CharSequence text = getText();
        if (text instanceof Spanned) {
            // Only Spanned text gets the span fix, and it works on a new builder built from the
            // current text.
            measureWithSpanFix(new SpannableStringBuilder(text), widthMeasureSpec, heightMeasureSpec);
        } else {
            measureCurrentText(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @SuppressLint("WrongCall")
    public final void removeBoundarySpaces(int widthMeasureSpec, int heightMeasureSpec, SpannableStringBuilder modifiableText, SpanFixResult status) {
        // End spaces are removed before start spaces. A removal whose measure throws is undone by
        // reinserting the space at the same offset.
        for (Object span : status.endSpans) {
            final int end = modifiableText.getSpanEnd(span);
            // Deletes the single character right after the span end, which is the space that was
            // inserted there.
            modifiableText.delete(end, end + 1);
            try {
                measureSequence(modifiableText, widthMeasureSpec, heightMeasureSpec);
            } catch (IndexOutOfBoundsException e) {
                modifiableText.insert(end, " ");
            }
        }
        // stays true unless the last start-space removal measured successfully
        boolean needRemeasure = true;
        for (Object span : status.startSpans) {
            final int start = modifiableText.getSpanStart(span);
            // The inserted leading space sits at start - 1, just before the span.
            modifiableText.delete(start - 1, start);
            try {
                measureSequence(modifiableText, widthMeasureSpec, heightMeasureSpec);
                needRemeasure = false;
            } catch (IndexOutOfBoundsException e) {
                modifiableText.insert(start - 1, " ");
                needRemeasure = true;
            }
        }
        // After a failed trial, the reinserted space means the last measure does not match the
        // current text. Setting the text and measuring once more keeps the final size in step with
        // the kept text.
        if (needRemeasure) {
            setText(modifiableText);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public final void measureCurrentText(int widthMeasureSpec, int heightMeasureSpec) {
        // toString drops every span, so the measure sees only the characters.
        measureSequence(getText().toString(), widthMeasureSpec, heightMeasureSpec);
    }

    @SuppressLint("WrongCall")
    public final void measureSequence(CharSequence text, int widthMeasureSpec, int heightMeasureSpec) {
        setText(text);
        // Calls the TextView measure directly rather than this onMeasure, so a failure here is not
        // caught by the fallback again.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } catch (IndexOutOfBoundsException e) {
            // Only IndexOutOfBoundsException triggers the fallback. Any other exception
            // propagates.
            remeasureWithFallback(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Carries the spans that got an extra space at their start or end. Both lists are null when
     * applied is false, and the removal pass runs only when applied is true.
     */
    private static class SpanFixResult {
        public final boolean applied;
        public final List<Object> startSpans, endSpans;

        public SpanFixResult(boolean applied, List<Object> startSpans, List<Object> endSpans) {
            this.applied = applied;
            this.startSpans = startSpans;
            this.endSpans = endSpans;
        }

        public static SpanFixResult found(List<Object> startSpans, List<Object> endSpans) {
            return new SpanFixResult(true, startSpans, endSpans);
        }

        public static SpanFixResult notFound() {
            return new SpanFixResult(false, null, null);
        }
    }
}
