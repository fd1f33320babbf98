package com.peldevex.lib_common.util.htmltextview;

import android.text.style.ClickableSpan;

/**
 * A link span that carries a piece of HTML; copy() makes a fresh span of the same kind.
 */
public abstract class ClickableSpanBase extends ClickableSpan {

    private String html;

    public abstract ClickableSpanBase copy();

    public String getHtml() {
        return html;
    }

    public void setHtml(String html) {
        this.html = html;
    }
}
