package com.peldevex.lib_common.view.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Badge over a target view: a number or a text, a dot (number below 0) or nothing (0). bindTarget wraps the
 * target in a frame that also holds the badge.
 */
public class QBadgeView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private int badgeNumber;
    private String badgeText;
    private int gravity = Gravity.END | Gravity.TOP;
    private float offsetX, offsetY, padding, textSize;
    private boolean exactMode;
    private int backgroundColor = 0xFFE84E40;

    public QBadgeView(Context context) {
        super(context);
        density = context.getResources().getDisplayMetrics().density;
        padding = 5 * density;
        textSize = 11 * density;
        offsetX = offsetY = 1 * density;
        paint.setTextAlign(Paint.Align.CENTER);
    }

    private float px(float value, boolean dp) {
        return dp ? value * density : value;
    }

    public QBadgeView bindTarget(View target) {
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent == null) return this;
        int index = parent.indexOfChild(target);
        ViewGroup.LayoutParams lp = target.getLayoutParams();
        parent.removeView(target);
        FrameLayout frame = new FrameLayout(getContext());
        frame.setId(target.getId());
        frame.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        frame.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        parent.addView(frame, index, lp);
        return this;
    }

    public QBadgeView setBadgeGravity(int gravity) {
        this.gravity = gravity;
        invalidate();
        return this;
    }

    public QBadgeView setGravityOffset(float x, float y, boolean dp) {
        offsetX = px(x, dp);
        offsetY = px(y, dp);
        invalidate();
        return this;
    }

    public QBadgeView setBadgePadding(float value, boolean dp) {
        padding = px(value, dp);
        invalidate();
        return this;
    }

    public QBadgeView setBadgeTextSize(float size, boolean sp) {
        textSize = px(size, sp);
        invalidate();
        return this;
    }

    public QBadgeView setShowShadow(boolean showShadow) {
        // drawn flat; a shadow is not drawn in either case
        return this;
    }

    /** With exact mode off, numbers above 99 show as "99+". */
    public QBadgeView setExactMode(boolean exact) {
        exactMode = exact;
        invalidate();
        return this;
    }

    public QBadgeView setBadgeBackgroundColor(int color) {
        backgroundColor = color;
        invalidate();
        return this;
    }

    public QBadgeView setBadgeNumber(int number) {
        badgeNumber = number;
        badgeText = null;
        invalidate();
        return this;
    }

    /** Shows the text itself; null hides the badge and "" shows a dot. */
    public QBadgeView setBadgeText(String text) {
        badgeText = text;
        badgeNumber = text == null ? 0 : -1;
        invalidate();
        return this;
    }

    public int getBadgeNumber() {
        return badgeNumber;
    }

    public String getBadgeText() {
        if (badgeText != null) return badgeText;
        if (badgeNumber <= 0) return badgeNumber < 0 ? "" : null;
        return !exactMode && badgeNumber > 99 ? "99+" : String.valueOf(badgeNumber);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = getBadgeText();
        if (text == null) return;
        paint.setTextSize(textSize);
        float radius = text.isEmpty() ? padding : Math.max(textSize / 2 + padding, paint.measureText(text) / 2 + padding);
        int horizontal = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        int vertical = gravity & Gravity.VERTICAL_GRAVITY_MASK;
        float cx = horizontal == Gravity.LEFT ? offsetX + radius
                : horizontal == Gravity.CENTER_HORIZONTAL ? getWidth() / 2f : getWidth() - offsetX - radius;
        float cy = vertical == Gravity.TOP ? offsetY + radius
                : vertical == Gravity.CENTER_VERTICAL ? getHeight() / 2f : getHeight() - offsetY - radius;
        paint.setColor(backgroundColor);
        canvas.drawCircle(cx, cy, radius, paint);
        if (!text.isEmpty()) {
            paint.setColor(0xFFFFFFFF);
            canvas.drawText(text, cx, cy - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }
}
