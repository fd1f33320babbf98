/*
 * Builds a 48 dp title bar entirely in code. A left row holds the back and close icons, the title
 * is centred in the whole bar, and a right row holds a text and two icons. Everything except the
 * back icon and the title starts GONE, and the right icons start with no image, so a screen shows
 * what it needs through the setters. Each child's click handler reads its listener field at click
 * time, so listeners can be set or cleared at any point; a null field makes the click do nothing.
 */
package com.share.kouxiaoer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.share.kouxiaoer.R;

/**
 * 标题栏: back and close icons on the left, the title in the middle, a text and two icons on the
 * right. Screens find it by id (title_layout / view_titlebar) and listen to its clicks.
 */
public class TitleBarLayout extends RelativeLayout {

    public interface OnLeftBackClickListener {
        void onLeftBackClick(View view);
    }

    public interface OnLeftCloseClickListener {
        void onLeftCloseClick(View view);
    }

    public interface OnLeftTxtClickListener {
        void onLeftTxtClick(View view);
    }

    public interface OnRightOtherClickListener {
        void onRightOtherClick(View view);
    }

    public interface OnRightTxtClickListener {
        void onRightTxtClick(View view);
    }

    public interface OnRight2ClickListener {
        void onRight2Click(View view);
    }

    /**
     * Created once in the constructor and never replaced, so the setters always act on the same
     * children.
     */
    private ImageView ivLeftBack, ivLeftClose, ivRightOther, ivRight2;
    private TextView tvTitle, tvRight;
    private OnLeftBackClickListener onLeftBackClickListener;
    private OnLeftCloseClickListener onLeftCloseClickListener;
    private OnRightOtherClickListener onRightOtherClickListener;
    private OnRightTxtClickListener onRightTxtClickListener;
    private OnRight2ClickListener onRight2ClickListener;

    public TitleBarLayout(Context context) {
        this(context, null);
    }

    /** Without an exact height the bar is one row high, not as high as its parent. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            // Example: at density 2 with no vertical padding, dp(48) = 96, and the bar is measured
            // exactly 96 px high. Both wrap_content and unspecified heights are replaced.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(dp(48) + getPaddingTop() + getPaddingBottom(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public TitleBarLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Side padding for the icons and the right text, which widens their touch area without
        // changing the bar height.
        int pad = dp(12);
        setMinimumHeight(dp(48));
        LinearLayout left = new LinearLayout(context);
        left.setGravity(Gravity.CENTER_VERTICAL);
        ivLeftBack = icon(left, R.mipmap.icon_title_back_black, pad);
        ivLeftClose = icon(left, R.mipmap.ic_close_basis, pad);
        ivLeftClose.setVisibility(GONE);
        // Full-height side rows let the icons span the whole bar, and CENTER_VERTICAL keeps their
        // content in the middle.
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lp.addRule(ALIGN_PARENT_LEFT);
        addView(left, lp);

        tvTitle = new TextView(context);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tvTitle.setTextColor(0xFF30303C);
        tvTitle.setSingleLine(true);
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Centred on the whole bar rather than on the gap between the side rows, so the title
        // stays in the middle whatever the sides hold.
        lp.addRule(CENTER_IN_PARENT);
        addView(tvTitle, lp);

        LinearLayout right = new LinearLayout(context);
        right.setGravity(Gravity.CENTER_VERTICAL);
        tvRight = new TextView(context);
        tvRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tvRight.setTextColor(0xFF30303C);
        tvRight.setPadding(pad, 0, pad, 0);
        tvRight.setVisibility(GONE);
        // The order of the children sets the right row from left to right: text, other icon,
        // second icon.
        right.addView(tvRight);
        ivRightOther = icon(right, 0, pad);
        ivRightOther.setVisibility(GONE);
        ivRight2 = icon(right, 0, pad);
        ivRight2.setVisibility(GONE);
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lp.addRule(ALIGN_PARENT_RIGHT);
        addView(right, lp);

        // The listener is attached to the icon view itself, so a tap on its padding counts too.
        ivLeftBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onLeftBackClickListener != null) onLeftBackClickListener.onLeftBackClick(v);
            }
        });
        ivLeftClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onLeftCloseClickListener != null) onLeftCloseClickListener.onLeftCloseClick(v);
            }
        });
        tvRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRightTxtClickListener != null) onRightTxtClickListener.onRightTxtClick(v);
            }
        });
        ivRightOther.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRightOtherClickListener != null) onRightOtherClickListener.onRightOtherClick(v);
            }
        });
        ivRight2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRight2ClickListener != null) onRight2ClickListener.onRight2Click(v);
            }
        });
    }

    private int dp(int v) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 12 dp at density 2.625 is 31.5,
        // which becomes 32 px.
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }

    private ImageView icon(LinearLayout parent, int res, int pad) {
        ImageView iv = new ImageView(getContext());
        // A resource id of 0 skips setImageResource, leaving the view empty until
        // setRightOtherIcon or setRight2Icon supplies an image.
        if (res != 0) iv.setImageResource(res);
        iv.setPadding(pad, 0, pad, 0);
        // Each view is appended to the end of the row, so the order of calls decides its position
        // from left to right.
        parent.addView(iv, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        return iv;
    }

    private static int visibility(boolean visible) {
        // Hiding uses GONE rather than INVISIBLE, so the child takes no space and its neighbours
        // in the row close up.
        return visible ? VISIBLE : GONE;
    }

    public void setTitle(CharSequence title) {
        tvTitle.setText(title);
    }

    public void setTitle(int resId) {
        tvTitle.setText(resId);
    }

    public void setTitleColor(int color) {
        tvTitle.setTextColor(color);
    }

    public void setTitleVisibility(boolean visible) {
        tvTitle.setVisibility(visibility(visible));
    }

    public void setTitleAlpha(float alpha) {
        // Alpha runs from 0 to 1, and the title keeps its space even at 0.
        tvTitle.setAlpha(alpha);
    }

    public void setLeftIcon(int resId) {
        // Replaces only the image of the back icon; its visibility and click listener stay.
        ivLeftBack.setImageResource(resId);
    }

    public void setLeftIconVisibility(boolean visible) {
        ivLeftBack.setVisibility(visibility(visible));
    }

    public void setLeftCloseIcon(int resId) {
        ivLeftClose.setImageResource(resId);
    }

    public void setLeftCloseIconVisibility(boolean visible) {
        ivLeftClose.setVisibility(visibility(visible));
    }

    public void setRightText(CharSequence text) {
        tvRight.setText(text);
    }

    public void setRightText(int resId) {
        tvRight.setText(resId);
    }

    public void setRightTextColor(int color) {
        tvRight.setTextColor(color);
    }

    public void setRightTextVisibility(boolean visible) {
        tvRight.setVisibility(visibility(visible));
    }

    public void setRightOtherIcon(int resId) {
        // The right icons start GONE and without an image, so both this and
        // setRightOtherIconVisibility(true) are needed before anything shows.
        ivRightOther.setImageResource(resId);
    }

    public void setRightOtherIconVisibility(boolean visible) {
        ivRightOther.setVisibility(visibility(visible));
    }

    public void setRight2Icon(int resId) {
        ivRight2.setImageResource(resId);
    }

    public void setRight2IconVisibility(boolean visible) {
        ivRight2.setVisibility(visibility(visible));
    }

    public void setOnLeftBackClickListener(OnLeftBackClickListener listener) {
        // Passing null turns back-icon clicks into no-ops.
        onLeftBackClickListener = listener;
    }

    public void setOnLeftCloseClickListener(OnLeftCloseClickListener listener) {
        onLeftCloseClickListener = listener;
    }

    public void setOnRightOtherClickListener(OnRightOtherClickListener listener) {
        onRightOtherClickListener = listener;
    }

    public void setOnRightTxtClickListener(OnRightTxtClickListener listener) {
        onRightTxtClickListener = listener;
    }

    public void setOnRight2ClickListener(OnRight2ClickListener listener) {
        onRight2ClickListener = listener;
    }
}
