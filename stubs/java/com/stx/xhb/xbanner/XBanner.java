/*
 * Stand-in for XBanner (com.stx.xhb.xbanner), which no served registry has. Only the members the
 * app calls.
 */
package com.stx.xhb.xbanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.stx.xhb.xbanner.transformers.Transformer;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages one view per item (inflated from the given layout and filled by the XBannerAdapter),
 * reports clicks with the item, can page by itself every few seconds and shows the item's tip.
 */
public class XBanner extends RelativeLayout {

    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }

    private static final long AUTO_PLAY_INTERVAL = 5000;
    private final ViewPager viewPager;
    private final TextView tipView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private List<?> models = new ArrayList<>();
    private List<String> tips;
    private int layoutRes;
    private XBannerAdapter bannerAdapter;
    private OnItemClickListener onItemClickListener;
    private boolean autoPlayAble = true;
    private boolean playing;

    private final Runnable autoPlay = new Runnable() {
        @Override
        public void run() {
            int count = models.size();
            if (count > 1) viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count);
            handler.postDelayed(this, AUTO_PLAY_INTERVAL);
        }
    };

    public XBanner(Context context) {
        this(context, null);
    }

    public XBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * This stub reads no XML attributes and draws no page indicator, both of which the library's
     * XBanner has; it holds only the pager and a tip line.
     */
    public XBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        tipView = new TextView(context);
        tipView.setTextColor(0xFFFFFFFF);
        tipView.setBackgroundColor(0x66000000);
        tipView.setGravity(Gravity.CENTER_VERTICAL);
        tipView.setVisibility(GONE);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        addView(tipView, lp);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTip(position);
            }
        });
        viewPager.setAdapter(new BannerPagerAdapter());
    }

    /** The items are usually SimpleBannerInfo; any model the XBannerAdapter understands will do. */
    public void setBannerData(int layoutResId, List<?> models) {
        setData(layoutResId, models, null);
    }

    public void setData(int layoutResId, List<?> models, List<String> tips) {
        this.layoutRes = layoutResId;
        this.models = models == null ? new ArrayList<>() : models;
        this.tips = tips;
        viewPager.setAdapter(new BannerPagerAdapter());
        showTip(0);
        if (playing) startAutoPlay();
    }

    private void showTip(int position) {
        boolean show = tips != null && position < tips.size();
        tipView.setVisibility(show ? VISIBLE : GONE);
        if (show) tipView.setText(tips.get(position));
    }

    public void loadImage(XBannerAdapter adapter) {
        bannerAdapter = adapter;
        if (viewPager.getAdapter() != null) viewPager.getAdapter().notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        viewPager.addOnPageChangeListener(listener);
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public void setAutoPlayAble(boolean autoPlayAble) {
        this.autoPlayAble = autoPlayAble;
        if (!autoPlayAble) handler.removeCallbacks(autoPlay);
    }

    public void startAutoPlay() {
        playing = true;
        handler.removeCallbacks(autoPlay);
        if (autoPlayAble) handler.postDelayed(autoPlay, AUTO_PLAY_INTERVAL);
    }

    public void stopAutoPlay() {
        playing = false;
        handler.removeCallbacks(autoPlay);
    }

    /**
     * The transformer argument is ignored and the pager keeps its plain slide, while the library's
     * XBanner applies the chosen transformer.
     */
    public void setPageTransformer(Transformer transformer) {
        viewPager.setPageTransformer(true, null);
    }

    /** Shows a part of the neighbouring pages beside the current one. */
    public void setIsClipChildrenMode(boolean clipChildrenMode) {
        int margin = clipChildrenMode ? (int) (30 * getResources().getDisplayMetrics().density) : 0;
        setClipChildren(!clipChildrenMode);
        viewPager.setClipChildren(!clipChildrenMode);
        LayoutParams lp = (LayoutParams) viewPager.getLayoutParams();
        lp.leftMargin = margin;
        lp.rightMargin = margin;
        viewPager.setLayoutParams(lp);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(autoPlay);
        super.onDetachedFromWindow();
    }

    private class BannerPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // The count is exactly the number of items, so a swipe stops at either end; the
            // library's XBanner gives the pager a far larger count when it loops.
            return models.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            final View view = LayoutInflater.from(getContext()).inflate(layoutRes, container, false);
            final Object model = models.get(position);
            if (bannerAdapter != null) bannerAdapter.loadBanner(XBanner.this, model, view, position);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) onItemClickListener.onItemClick(XBanner.this, model, view, position);
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
