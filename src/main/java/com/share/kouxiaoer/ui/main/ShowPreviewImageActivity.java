/*
 * Swipeable preview of several images, opened with a list of URLs in the data extra and a start
 * index in position. After styling the title bar, setupPreview fills the banner, jumps to the
 * start page and shows a counter in the title, with a page-change listener that receives this
 * activity. getImageUrls exposes the list to the helper classes that build and handle the banner
 * pages.
 */
package com.share.kouxiaoer.ui.main;

import android.support.v4.content.res.ResourcesCompat;

import app.appointment.PreviewBannerAdapter;
import app.appointment.PreviewBannerClickListener;
import app.appointment.PreviewPageChangeListener;

import butterknife.BindView;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.common.BaseActivity;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.transformers.Transformer;

import java.util.List;

import app.util.DensityUtils;

public class ShowPreviewImageActivity extends BaseActivity {

    @BindView(R.id.xbanner_photo)
    public XBanner xbanner_photo;

    /**
     * Start index from the intent, 0 when absent; shown one-based in the title.
     */
    public int position;

    /**
     * URLs from the data extra; null when the extra is missing.
     */
    public List<String> imageUrls;

    @Override
    public int getLayoutId() {
        return 2131492975;
    }

    @Override
    public void initData() {
        getTitleBar().setLeftIcon(2131624047);
        getTitleBar().setBackgroundResource(2131099730);
        setTitleBarLine(false);
        getTitleBar().setTitle("");
        getTitleBar().setTitleColor(ResourcesCompat.getColor(getResources(), 2131099762, null));
        statusBarColor(2131099730, true, false);

        setupPreview();
    }

    public void setupPreview() {
        position = getIntent().getIntExtra("position", 0);
        imageUrls = getIntent().getStringArrayListExtra("data");
        // With no URLs the banner stays empty and the title stays blank.
        if (imageUrls == null || imageUrls.size() <= 0) {
            return;
        }

        xbanner_photo.setPageTransformer(Transformer.Default);
        xbanner_photo.setOnItemClickListener(new PreviewBannerClickListener(this));
        xbanner_photo.loadImage(new PreviewBannerAdapter(this));
        xbanner_photo.setData(2131493164, imageUrls, null);

        // Jumps to the start page only after the data is set, so the pager has pages to select.
        xbanner_photo.getViewPager().setCurrentItem(position);
        // Adds a gap of 10 dp between neighbouring pages.
        xbanner_photo.getViewPager().setPageMargin(DensityUtils.dp2px(this, 10.0F));

        xbanner_photo.setOnPageChangeListener(new PreviewPageChangeListener(this));
        // Shown one-based: position 0 with three URLs gives 1/3.
        getTitleBar().setTitle((position + 1) + "/" + imageUrls.size());
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Auto-play runs only between onResume and onStop.
        xbanner_photo.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        xbanner_photo.stopAutoPlay();
    }

    @Override
    public void initEvent() {

    }

    @Override
    public Class initPresenter() {
        return null;
    }

    // Accessors for the split-out classes (app.appointment).
    public static List<String> getImageUrls(ShowPreviewImageActivity a) { return a.imageUrls; }
}
