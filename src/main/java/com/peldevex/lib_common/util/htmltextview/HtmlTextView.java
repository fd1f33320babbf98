package com.peldevex.lib_common.util.htmltextview;

import android.content.Context;
import android.text.Html;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;

/**
 * TextView that shows an HTML string; images come from the given ImageGetter.
 */
public class HtmlTextView extends JellyBeanSpanFixTextView {

    private ClickableSpan clickableTableSpan;

    public HtmlTextView(Context context) {
        super(context);
    }

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HtmlTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setClickableTableSpan(ClickableSpan span) {
        clickableTableSpan = span;
    }

    public void setHtml(String html, Html.ImageGetter imageGetter) {
        setText(Html.fromHtml(html, imageGetter, null));
    }
}
