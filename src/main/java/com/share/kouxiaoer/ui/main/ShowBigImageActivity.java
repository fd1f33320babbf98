/*
 * Full-screen viewer for a single image. It styles the title bar and status bar, shows a loading
 * dialog, then loads the URL from the imageUrl extra into a zoomable PhotoView. The loader is
 * given a placeholder resource and a ShowBigImageLoadListener that receives this activity.
 */
package com.share.kouxiaoer.ui.main;

import android.support.v4.content.res.ResourcesCompat;

import app.appointment.ShowBigImageLoadListener;

import app.helper.ImageLoader;

import butterknife.BindView;

import com.luck.picture.lib.photoview.PhotoView;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.common.BaseActivity;

public class ShowBigImageActivity extends BaseActivity {

    @BindView(R.id.photo_view)
    public PhotoView photo_view;

    @Override
    public int getLayoutId() {
        return 2131492974;
    }

    @Override
    public void initData() {
        getTitleBar().setLeftIcon(2131624047);
        getTitleBar().setBackgroundResource(2131099730);
        setTitleBarLine(false);
        // The title is blanked so only the back icon shows over the dark bar.
        getTitleBar().setTitle("");
        getTitleBar().setTitleColor(ResourcesCompat.getColor(getResources(), 2131099762, null));
        statusBarColor(2131099730, true, false);

        // The dialog opens before the load call; nothing else in this class dismisses it.
        showLoadingDialog();
        ImageLoader.loadImage(this,
                getIntent().getStringExtra("imageUrl"),
                2131623989,
                photo_view,
                new ShowBigImageLoadListener(this));
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void initEvent() {

    }

    @Override
    public Class initPresenter() {
        return null;
    }
}
