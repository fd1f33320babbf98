/*
 * Builds styled text one segment at a time. create starts a SpanBuilder holding the first text,
 * chained setters mark styles as pending, and applySpans appends the current text to a
 * SpannableStringBuilder and attaches one span per pending style over that range. append, into and
 * build all call applySpans first, so styles apply to the text set before them and are then reset.
 * Options with no setter here are public fields that callers assign directly before the next
 * append, into or build.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AlignmentSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.BulletSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.LeadingMarginSpan;
import android.text.style.MaskFilterSpan;
import android.text.style.QuoteSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.ScaleXSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.TypefaceSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

public class SpanText {

    public static SpanBuilder create(@NonNull Context context, @NonNull CharSequence text) {
        return new SpanBuilder(context, text);
    }

    /**
     * Holds one pending segment at a time: the text plus its style fields, which applySpans turns
     * into spans and then clears back to their unset values.
     */
    public static class SpanBuilder {
        public SpannableStringBuilder builder;
        public Context context;
        public CharSequence text;
        public int flags;

        @ColorInt public int foregroundColor;
        @ColorInt public int backgroundColor;
        public boolean hasLeadingMargin;
        public int leadingMarginFirst;
        public int leadingMarginRest;
        public float relativeSize;
        @ColorInt public int quoteColor;
        public boolean hasBullet;
        public int bulletGapWidth, bulletColor;
        public boolean strikethrough;
        public boolean underline;
        public boolean superscript;
        public boolean subscript;
        public boolean bold;
        public boolean italic;
        public boolean boldItalic;
        public float scaleX;
        public String fontFamily;
        public Layout.Alignment alignment;
        public boolean hasBitmap;
        public Bitmap bitmap;
        public boolean hasDrawable;
        public Drawable drawable;
        public @DrawableRes
        int imageResId;
        public Uri imageUri;
        public boolean hasResImage;
        public boolean hasUriImage;
        public ClickableSpan clickSpan;
        public String url;
        /**
         * Sentinel meaning no color was chosen for foreground, background or quote, so a color
         * equal to this value is never applied.
         */
        public int defaultColor = 0x12000000;
        public boolean blurEnabled;
        public float blurRadius;
        public BlurMaskFilter.Blur blurStyle;

        private SpanBuilder(Context context, @NonNull CharSequence text) {
            this.context = context;
            this.text = text;
            // Exclusive-exclusive spans do not grow when text is inserted at their edges, which
            // keeps each segment's styles from spreading into the next appended text.
            this.flags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
            this.foregroundColor = defaultColor;
            this.backgroundColor = defaultColor;
            this.quoteColor = defaultColor;
            // -1 marks relative size and horizontal scale as unset; applySpans adds those spans
            // only for other values.
            this.relativeSize = -1;
            this.scaleX = -1;
            this.builder = new SpannableStringBuilder();
        }

        public SpanBuilder setForegroundColor(@ColorInt int color) {
            this.foregroundColor = color;
            return this;
        }

        public SpanBuilder bold() {
            this.bold = true;
            return this;
        }

        /**
         * start and end are the builder length before and after the append, so each span covers
         * exactly this segment, and an empty text gives an empty range. Each style field is reset
         * after use and flags returns to exclusive-exclusive, so the next segment starts unstyled.
         */
        public final void applySpans() {
            int start = builder.length();
            builder.append(text);
            int end = builder.length();
            // Each check compares against its unset marker, so only styles chosen since the last
            // applySpans produce spans.
            if (foregroundColor != defaultColor) {
                builder.setSpan(new ForegroundColorSpan(foregroundColor), start, end, flags);
                foregroundColor = defaultColor;
            }
            if (backgroundColor != defaultColor) {
                builder.setSpan(new BackgroundColorSpan(backgroundColor), start, end, flags);
                backgroundColor = defaultColor;
            }
            if (hasLeadingMargin) {
                builder.setSpan(new LeadingMarginSpan.Standard(leadingMarginFirst, leadingMarginRest), start, end, flags);
                hasLeadingMargin = false;
            }
            if (quoteColor != defaultColor) {
                builder.setSpan(new QuoteSpan(quoteColor), start, end, 0);
                quoteColor = defaultColor;
            }
            if (hasBullet) {
                builder.setSpan(new BulletSpan(bulletGapWidth, bulletColor), start, end, 0);
                hasBullet = false;
            }
            if (relativeSize != -1) {
                builder.setSpan(new RelativeSizeSpan(relativeSize), start, end, flags);
                relativeSize = -1;
            }
            if (scaleX != -1) {
                builder.setSpan(new ScaleXSpan(scaleX), start, end, flags);
                scaleX = -1;
            }
            if (strikethrough) {
                builder.setSpan(new StrikethroughSpan(), start, end, flags);
                strikethrough = false;
            }
            if (underline) {
                builder.setSpan(new UnderlineSpan(), start, end, flags);
                underline = false;
            }
            if (superscript) {
                builder.setSpan(new SuperscriptSpan(), start, end, flags);
                superscript = false;
            }
            if (subscript) {
                builder.setSpan(new SubscriptSpan(), start, end, flags);
                subscript = false;
            }
            if (bold) {
                builder.setSpan(new StyleSpan(Typeface.BOLD), start, end, flags);
                bold = false;
            }
            if (italic) {
                builder.setSpan(new StyleSpan(Typeface.ITALIC), start, end, flags);
                italic = false;
            }
            if (boldItalic) {
                builder.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), start, end, flags);
                boldItalic = false;
            }
            if (fontFamily != null) {
                builder.setSpan(new TypefaceSpan(fontFamily), start, end, flags);
                fontFamily = null;
            }
            if (alignment != null) {
                builder.setSpan(new AlignmentSpan.Standard(alignment), start, end, flags);
                alignment = null;
            }
            // At most one image span is added per segment, chosen in the order bitmap, drawable,
            // Uri, resource id.
            if (hasBitmap || hasDrawable || hasUriImage || hasResImage) {
                if (hasBitmap) {
                    // An ImageSpan is drawn in place of the segment's characters, so the segment
                    // text serves as a placeholder.
                    builder.setSpan(new ImageSpan(context, bitmap), start, end, flags);
                    bitmap = null;
                    hasBitmap = false;
                } else if (hasDrawable) {
                    builder.setSpan(new ImageSpan(drawable), start, end, flags);
                    drawable = null;
                    hasDrawable = false;
                } else if (hasUriImage) {
                    builder.setSpan(new ImageSpan(context, imageUri), start, end, flags);
                    imageUri = null;
                    hasUriImage = false;
                } else {
                    builder.setSpan(new ImageSpan(context, imageResId), start, end, flags);
                    imageResId = 0;
                    hasResImage = false;
                }
            }
            if (clickSpan != null) {
                builder.setSpan(clickSpan, start, end, flags);
                clickSpan = null;
            }
            if (url != null) {
                builder.setSpan(new URLSpan(url), start, end, flags);
                url = null;
            }
            if (blurEnabled) {
                builder.setSpan(new MaskFilterSpan(new BlurMaskFilter(blurRadius, blurStyle)), start, end, flags);
                blurEnabled = false;
            }
            flags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
        }

        public SpanBuilder strikethrough() {
            this.strikethrough = true;
            return this;
        }

        public SpanBuilder setRelativeSize(float size) {
            this.relativeSize = size;
            return this;
        }

        public SpanBuilder setClickSpan(@NonNull ClickableSpan clickSpan) {
            this.clickSpan = clickSpan;
            return this;
        }

        /**
         * Commits the styles gathered so far to the previous text before swapping in the new one,
         * so styles set after this call belong to the new text.
         */
        public SpanBuilder append(@NonNull CharSequence text) {
            applySpans();
            this.text = text;
            return this;
        }

        /**
         * Applies the last segment's pending styles. A null view receives no text, but the segment
         * is still appended to builder.
         */
        public void into(TextView textView) {
            applySpans();
            if (textView != null) {
                textView.setText(builder);
            }
        }

        /**
         * Returns the builder field itself, so later appends on this SpanBuilder change the
         * returned text. Each call runs applySpans again, which appends the current text again.
         */
        public SpannableStringBuilder build() {
            applySpans();
            return builder;
        }
    }

}
