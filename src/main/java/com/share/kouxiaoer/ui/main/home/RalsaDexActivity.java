/*
 * Shows a product detail page loaded by ProductDetailPresenter. When a result arrives, its name
 * goes to the title bar and its big picture is fetched by Glide as a file into the zoomable image
 * view, and only then are the scroll view and bottom bar shown. The hotline button asks for
 * confirmation in a yes/no dialog, and the book button requires a login before opening
 * SigningProductActivity with the loaded detail. initEvent attaches a scroll listener to the root
 * scroll view, and titleBarHeight is computed in initData.
 */
package com.share.kouxiaoer.ui.main.home;

import app.helper.DialogUtils;
import app.home.presenter.RalsaDexCallListener;
import app.home.presenter.RalsaDexImageTarget;
import app.home.presenter.RalsaDexScrollListener;
import app.home.presenter.ProductDetailPresenter;
import app.home.presenter.ProductDetailView;

import android.support.v4.content.res.ResourcesCompat;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.peldevex.lib_common.view.MyScrollView;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.common.BaseActivity;
import com.share.kouxiaoer.entity.resp.main.home.ProductDetail;
import com.share.kouxiaoer.ui.main.home.child_health.SigningProductActivity;

import app.util.ActivityNavigator;
import app.util.DensityUtils;
import app.util.ViewClickGuard;

import com.bumptech.glide.Glide;

public class RalsaDexActivity extends BaseActivity<ProductDetailPresenter> implements ProductDetailView {
    @BindView(R.id.layout_titlebar)
    public LinearLayout layout_titlebar;
    @BindView(R.id.scrollView_root)
    public MyScrollView scrollView_root;
    @BindView(R.id.iv_detail)
    public SubsamplingScaleImageView iv_detail;
    @BindView(R.id.rlayout_bottom)
    public RelativeLayout rlayout_bottom;

    /**
     * Set in initData to 72 dp converted to pixels, and read through getTitleBarHeight.
     */
    public int titleBarHeight;

    /**
     * Static accessors give code that holds only the activity instance its titleBarHeight and its
     * statusBarColor method.
     */
    public static int getTitleBarHeight(RalsaDexActivity activity) {
        return activity.titleBarHeight;
    }

    public static void applyStatusBarColor(RalsaDexActivity activity, int statusBarColorRes, boolean statusBarDarkFont, float statusBarAlpha, View view) {
        activity.statusBarColor(statusBarColorRes, statusBarDarkFont, statusBarAlpha, view);
    }

    @Override
    public Class<ProductDetailPresenter> initPresenter() {
        return ProductDetailPresenter.class;
    }

    @Override
    public int getLayoutId() {
        return 2131492906;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void initData() {
        titleBarHeight = DensityUtils.dpToPx(this, 72.0f);

        getTitleBar().setLeftIcon(2131624046);
        getTitleBar().setBackgroundResource(2131099730);
        setTitleBarLine(false);
        getTitleBar().setTitle("");
        getTitleBar().setTitleVisibility(false);
        getTitleBar().setTitleColor(ResourcesCompat.getColor(getResources(), 2131099733, null));
        statusBarColor(2131099746, true, 0, layout_titlebar);

        // The same request is issued again from onActivityResult after a successful result for
        // request code 1.
        getPresenter().loadProductDetail(this);
    }

    @Override
    public void initEvent() {
        scrollView_root.setOnScrollListener(new RalsaDexScrollListener(this));
    }

    @OnClick({R.id.ll_hotline, R.id.ll_book})
    public void onClick(View v) {
        ViewClickGuard.disableTemporarily(v);

        switch (v.getId()) {
            case R.id.ll_hotline:
                DialogUtils.showYesNoDialog(this, "温馨提示", "是否立即拨打咨询热线电话？", "取消", "拨打", new RalsaDexCallListener(this));
                break;

            case R.id.ll_book:
                // Booking needs a login; without one only the login-required dialog appears and
                // nothing opens.
                if (!getApp().isLogin()) {
                    DialogUtils.showLoginRequiredDialog(this);
                    return;
                }

                Bundle b = new Bundle();
                // Before showProductDetail has stored a result, productDetail is null and
                // SigningProductActivity gets an empty bundle.
                if (productDetail != null) {
                    b.putParcelable("data", productDetail);
                }
                ActivityNavigator.navigateTo(RalsaDexActivity.this, SigningProductActivity.class, b);
                break;
        }
    }

    /**
     * Null until the first non-null result arrives; the book action passes it on when present.
     */
    public ProductDetail productDetail;

    @Override
    public void showProductDetail(ProductDetail result) {
        // A null result changes nothing, so the scroll view and bottom bar keep their layout
        // visibility.
        if (result != null) {
            this.productDetail = result;

            getTitleBar().setTitle(productDetail.getName());
            // The loading dialog is shown immediately before the image download starts.
            showLoadingDialog();
            // The picture is fetched as a File rather than a bitmap and delivered to
            // RalsaDexImageTarget together with iv_detail.
            Glide.with(this).asFile().load(productDetail.getBigPicture()).into(new RalsaDexImageTarget(this, iv_detail));

            rlayout_bottom.setVisibility(View.VISIBLE);
            scrollView_root.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRequestError(String errorCode, String errorMsg) {
        showErrorMsg(errorMsg);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 with RESULT_OK reloads the product detail, which runs showProductDetail
        // again.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            getPresenter().loadProductDetail(this);
        }
    }
}
