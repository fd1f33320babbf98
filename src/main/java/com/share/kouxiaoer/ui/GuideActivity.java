/*
 * Shows a guide banner of four local images that plays automatically while the screen is visible.
 * loadBanners sets the page transformer, the click listener and the image loader before supplying
 * data. It then marks the app as no longer on its first open. Auto-play starts in onResume and
 * stops in onStop, so it only runs while the screen is shown.
 */
package com.share.kouxiaoer.ui;

import app.ui.listeners.GuideBannerClickListener;
import app.ui.listeners.GuideBannerLoader;
import app.ui.listeners.GuidePresenter;
import app.ui.listeners.GuideView;

import butterknife.BindView;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.common.BaseActivity;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.transformers.Transformer;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页
 */
public class GuideActivity extends BaseActivity<GuidePresenter> implements GuideView {
    @BindView(R.id.xbanner_guide)
    public XBanner xbanner_guide;

    /**
     * Image resource ids handed to the banner. They are cleared before filling so a reload does
     * not add duplicates.
     */
    public List<Integer> imageIds = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return 2131492929;
    }

    @Override
    public Class<GuidePresenter> initPresenter() {
        return GuidePresenter.class;
    }

    @Override
    public void initData() {
        statusBarColor(2131099730, true, false);
        loadBanners();
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void onResume() {
        super.onResume();
        xbanner_guide.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        //停止轮播
        xbanner_guide.stopAutoPlay();
    }

    public void loadBanners() {
        xbanner_guide.setPageTransformer(Transformer.Default);
        xbanner_guide.setOnItemClickListener(new GuideBannerClickListener(this));
        //设置Xbanner的adapter,控制每页的view
        xbanner_guide.loadImage(new GuideBannerLoader(this));
        imageIds.clear();
        //设置图片资源
        imageIds.add(2131624084);
        imageIds.add(2131624085);
        imageIds.add(2131624086);
        imageIds.add(2131624087);
        xbanner_guide.setData(2131493114, imageIds, null);
        // The first-open flag is cleared as soon as the guide loads, before the user pages through
        // it.
        getApp().setFirstOpenApp(false);
    }

    /**
     * Static hook so classes outside this one can close the guide.
     */
    public static void finishGuide(GuideActivity activity) {
        activity.finishActivity();
    }


}
