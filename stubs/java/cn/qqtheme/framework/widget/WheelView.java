/*
 * Stand-in for AndroidPicker / WheelPicker (cn.qqtheme.framework), which no served registry has.
 * Only the members the app calls.
 */
package cn.qqtheme.framework.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of text items: the selected one sits in the middle between two divider lines, "offset"
 * items show above and below it. Dragging turns the wheel; on release it settles on the nearest
 * item and tells the listener its index.
 */
public class WheelView extends View {

    public interface OnItemSelectListener {
        void onSelected(int index);
    }

    /** The two lines around the selected item. */
    public static class DividerConfig {
        boolean visible = true;
        float ratio;
        int color = 0xFF83CDE6;

        public DividerConfig setVisible(boolean visible) {
            this.visible = visible;
            return this;
        }

        /** Part of the width left out at each end of a line (0 draws it across). */
        public DividerConfig setRatio(float ratio) {
            this.ratio = ratio;
            return this;
        }

        public DividerConfig setColor(int color) {
            this.color = color;
            return this;
        }
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<?> items = new ArrayList<>();
    private int selectedIndex;
    private OnItemSelectListener onItemSelectListener;
    private DividerConfig dividerConfig = new DividerConfig();
    private float lineSpaceMultiplier = 2f, textSize;
    private int textPadding = -1, offset = 3, textColorNormal = 0xFFAFAFAF, textColorFocus = 0xFF0288CE;
    private boolean cycleDisable = true, useWeight, textSizeAutoFit;
    private float dragOffset, lastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textSize = 16 * getResources().getDisplayMetrics().scaledDensity;
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setItems(List<?> items) {
        setItems(items, 0);
    }

    public void setItems(List<?> items, int index) {
        this.items = items == null ? new ArrayList<>() : items;
        selectedIndex = Math.max(0, Math.min(index, this.items.size() - 1));
        requestLayout();
        invalidate();
    }

    public void setItems(List<String> items, String item) {
        setItems(items, items == null ? 0 : items.indexOf(item));
    }

    public void setSelectedIndex(int index) {
        setItems(items, index);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        onItemSelectListener = listener;
    }

    public void setLineSpaceMultiplier(float multiplier) {
        lineSpaceMultiplier = multiplier;
        requestLayout();
    }

    public void setTextPadding(int padding) {
        textPadding = padding;
    }

    public void setTextSize(float sp) {
        textSize = sp * getResources().getDisplayMetrics().scaledDensity;
        requestLayout();
    }

    public void setTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
    }

    public void setTextColor(int normal, int focus) {
        textColorNormal = normal;
        textColorFocus = focus;
        invalidate();
    }

    public void setDividerConfig(DividerConfig config) {
        dividerConfig = config == null ? new DividerConfig().setVisible(false) : config;
        invalidate();
    }

    public void setOffset(int offset) {
        this.offset = Math.max(1, offset);
        requestLayout();
    }

    /** With cycling disabled the wheel stops at its first and last items. */
    public void setCycleDisable(boolean cycleDisable) {
        this.cycleDisable = cycleDisable;
    }

    public void setUseWeight(boolean useWeight) {
        this.useWeight = useWeight;
    }

    /** Shrinks the text of items too wide for the wheel. */
    public void setTextSizeAutoFit(boolean autoFit) {
        textSizeAutoFit = autoFit;
    }

    private float itemHeight() {
        return textSize * lineSpaceMultiplier;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (itemHeight() * (offset * 2 + 1)) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    private int indexAt(int i) {
        int n = items.size();
        if (cycleDisable) return i >= 0 && i < n ? i : -1;
        return ((i % n) + n) % n;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (items.isEmpty()) return;
        float h = itemHeight(), centerY = getHeight() / 2f;
        int shift = Math.round(-dragOffset / h);
        for (int k = -offset - 1; k <= offset + 1; k++) {
            int index = indexAt(selectedIndex + shift + k);
            if (index < 0) continue;
            float y = centerY + (k + shift) * h + dragOffset;
            String text = String.valueOf(items.get(index));
            paint.setTextSize(textSize);
            float available = getWidth() - 2f * Math.max(textPadding, 0);
            if (textSizeAutoFit && paint.measureText(text) > available && available > 0) {
                paint.setTextSize(textSize * available / paint.measureText(text));
            }
            paint.setColor(k + shift == 0 && Math.abs(dragOffset + shift * h) < h / 2 ? textColorFocus : textColorNormal);
            canvas.drawText(text, getWidth() / 2f, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
        if (dividerConfig.visible) {
            paint.setColor(dividerConfig.color);
            float inset = getWidth() * dividerConfig.ratio;
            canvas.drawLine(inset, centerY - h / 2, getWidth() - inset, centerY - h / 2, paint);
            canvas.drawLine(inset, centerY + h / 2, getWidth() - inset, centerY + h / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items.isEmpty()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                dragOffset += event.getY() - lastY;
                lastY = event.getY();
                invalidate();
                return true;
            // On release the wheel jumps straight to the item nearest the drag and reports it at
            // once, unlike the library's wheel, which keeps turning after a fling and eases into
            // place before it reports the item.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int target = selectedIndex + Math.round(-dragOffset / itemHeight());
                dragOffset = 0;
                int index = cycleDisable ? Math.max(0, Math.min(target, items.size() - 1)) : indexAt(target);
                selectedIndex = index;
                invalidate();
                if (onItemSelectListener != null) onItemSelectListener.onSelected(index);
                return true;
        }
        return super.onTouchEvent(event);
    }
}
