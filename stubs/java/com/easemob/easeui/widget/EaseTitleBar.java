// Stand-in for the EaseUI module of Easemob IM 2.x (not served by any registry): the chat's title bar, a back area, the title and a right image.
package com.easemob.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class EaseTitleBar extends LinearLayout {
    private final TextView left;
    private final TextView title;
    private final ImageView right;

    public EaseTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        left = new TextView(context);
        left.setText("<");
        title = new TextView(context);
        right = new ImageView(context);
        addView(left);
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(right);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setRightImageResource(int resId) {
        right.setImageResource(resId);
    }

    public void setLeftLayoutClickListener(OnClickListener listener) {
        left.setOnClickListener(listener);
    }

    public void setRightVisible(boolean visible) {
        right.setVisibility(visible ? VISIBLE : GONE);
    }

    public ImageView getRightLayout() {
        return right;
    }
}
