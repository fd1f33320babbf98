/*
 * Stand-in for FlycoTabLayout (com.flyco.tablayout), which no served registry has. Only the
 * members the app calls.
 */
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of tabs, each an icon (selected / unselected) with an optional title and a red dot. A
 * tap selects the tab and tells the listener.
 */
public class CommonTabLayout extends LinearLayout {

    private final List<CustomTabEntity> tabs = new ArrayList<>();
    private final List<View> dots = new ArrayList<>();
    private OnTabSelectListener listener;
    private int currentTab;
    private int indicatorColor = 0xFF4B6A87;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * No indicator is drawn in this stub; the colour only tints the selected tab's title, whereas
     * FlycoTabLayout draws an indicator with it and takes title colours from separate text colour
     * settings.
     */
    public void setIndicatorColor(int color) {
        indicatorColor = color;
        updateTabs();
    }

    /**
     * An empty list just leaves no tabs here, while FlycoTabLayout throws IllegalStateException
     * for a null or empty tab list.
     */
    public void setTabData(ArrayList<? extends CustomTabEntity> tabEntities) {
        tabs.clear();
        tabs.addAll(tabEntities);
        removeAllViews();
        dots.clear();
        for (int i = 0; i < tabs.size(); i++) {
            final int position = i;
            FrameLayout tab = new FrameLayout(getContext());
            LinearLayout content = new LinearLayout(getContext());
            content.setOrientation(VERTICAL);
            content.setGravity(Gravity.CENTER);
            content.addView(new ImageView(getContext()));
            TextView title = new TextView(getContext());
            title.setGravity(Gravity.CENTER);
            content.addView(title);
            tab.addView(content, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            int size = (int) (8 * getResources().getDisplayMetrics().density);
            View dot = new View(getContext());
            GradientDrawable red = new GradientDrawable();
            red.setShape(GradientDrawable.OVAL);
            red.setColor(0xFFF23030);
            dot.setBackground(red);
            dot.setVisibility(GONE);
            tab.addView(dot, new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
            dots.add(dot);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (currentTab != position) {
                        setCurrentTab(position);
                        if (listener != null) listener.onTabSelect(position);
                    } else if (listener != null) {
                        listener.onTabReselect(position);
                    }
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        updateTabs();
    }

    private void updateTabs() {
        for (int i = 0; i < getChildCount() && i < tabs.size(); i++) {
            CustomTabEntity entity = tabs.get(i);
            LinearLayout content = (LinearLayout) ((FrameLayout) getChildAt(i)).getChildAt(0);
            boolean selected = i == currentTab;
            ((ImageView) content.getChildAt(0)).setImageResource(selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon());
            TextView title = (TextView) content.getChildAt(1);
            title.setText(entity.getTabTitle());
            title.setVisibility(TextUtils.isEmpty(entity.getTabTitle()) ? GONE : VISIBLE);
            title.setTextColor(selected ? indicatorColor : 0xFF888888);
            getChildAt(i).setSelected(selected);
        }
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
        updateTabs();
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public int getTabCount() {
        return tabs.size();
    }

    public void showDot(int position) {
        if (position < dots.size()) dots.get(position).setVisibility(VISIBLE);
    }

    public void hideMsg(int position) {
        if (position < dots.size()) dots.get(position).setVisibility(GONE);
    }
}
