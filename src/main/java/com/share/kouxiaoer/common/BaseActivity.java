/*
 * Base activity that ties the app's screens to a presenter, the app's activity stack, the
 * immersive status bar, a shared loading dialog and message dialogs. initInject binds views and
 * styles the status bar. initView registers the activity with the app manager, wires the optional
 * title bar and reflectively creates and attaches the presenter. onResume and onPause add and
 * remove a forced-offline IM listener and report page analytics. onDestroy releases each of these,
 * and finishActivity can route back to MainActivity when the activity stack empties.
 */
package com.share.kouxiaoer.common;

import app.helper.DialogUtils;

import app.dialog.ConfirmListener;

import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.barlibrary.BarHide;
import com.peldevex.lib_common.common.AbstractActivity;
import com.share.kouxiaoer.KXEApplication;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.ui.MainActivity;
import com.share.kouxiaoer.util.tencent_im.TencentUtils;
import com.share.kouxiaoer.util.tencent_im.event.TencentIMEventListener;
import com.share.kouxiaoer.view.TitleBarLayout;
import com.share.kouxiaoer.view.dialog.LoadingDialog;

import com.gyf.barlibrary.ImmersionBar;

import app.util.ToastUtil;
import app.util.ActivityNavigator;
import app.util.KeyboardUtils;
import app.helper.AnalyticsHelper;

/**
 * Activity基类
 */
public abstract class BaseActivity<T extends BasePresenter>
        extends AbstractActivity implements IBaseView,
        TitleBarLayout.OnLeftBackClickListener,
        TitleBarLayout.OnLeftCloseClickListener,
        TitleBarLayout.OnLeftTxtClickListener,
        TitleBarLayout.OnRightOtherClickListener,
        TitleBarLayout.OnRightTxtClickListener,
        TitleBarLayout.OnRight2ClickListener {
    public final String TAG = getClass().getSimpleName();
    /**
     * Time in milliseconds of the last press that showed the exit hint; read and updated only by
     * onDoubleClickExit.
     */
    public long mFirstClickTime = 0;

    public T mPresenter;
    public KXEApplication mApp;
    public Unbinder unbinder;
    public LoadingDialog mLoadingDialog;
    public TitleBarLayout mTitleBarlayout;
    public View viewLine;

    /**
     * @return 返回Presenter的Class, 用于反射调用获得实例对象
     */
    public abstract Class<T> initPresenter();

    /**
     * Active only between onResume and onPause, so only the foreground activity shows the dialog.
     * Confirming it marks the app logged out and runs the logout exit.
     */
    public TencentIMEventListener mForceOfflineIMEventListener = new TencentIMEventListener() {
        @Override
        public void onForceOffline() {
            BaseActivity.this.showErrorMsg("您的帐号已在其它终端登录", new ConfirmListener() {
                @Override
                public void onClickYes() {
                    BaseActivity.this.getApp().setLogin(false);
                    BaseActivity.this.getApp().exitLogin(BaseActivity.this);
                }
            });
        }
    };

    @Override
    public void initInject() {
        // The Unbinder is kept so that onDestroy can clear the view references.
        unbinder = ButterKnife.bind(this);

        if (isImmersionBarEnabled()) //沉浸式状态栏
            statusBarColor(R.color.background_actionbar, true);
    }

    @Override
    public void initView() {
        // Adds this activity to the app manager's stack; finishActivity relies on that stack, and
        // onDestroy removes the entry.
        mApp = (KXEApplication) getApplication();
        if (null != mApp) mApp.getAppManager().addActivity(this);

        // Not every layout has a title bar, so mTitleBarlayout may stay null and getTitleBar can
        // return null.
        View titleBar = findViewById(R.id.title_layout);
        if (titleBar != null) { //标题栏
            mTitleBarlayout = (TitleBarLayout) titleBar;
            mTitleBarlayout.setOnLeftBackClickListener(this);
            mTitleBarlayout.setOnLeftCloseClickListener(this);
            mTitleBarlayout.setOnRightOtherClickListener(this);
            mTitleBarlayout.setOnRightTxtClickListener(this);
            mTitleBarlayout.setOnRight2ClickListener(this);
        }
        viewLine = findViewById(R.id.view_line);

        // The presenter needs an accessible no-arg constructor. If instantiation fails, the
        // exception is only printed and mPresenter stays null, so no view is attached.
        if (initPresenter() != null) {
            try {
                mPresenter = initPresenter().newInstance();
            } catch (java.lang.InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            if (mPresenter != null) mPresenter.attachView(this);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The orientation is requested before super.onCreate, so the screen is portrait before the
        // base class sets up content.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); //设为竖屏显示
        super.onCreate(savedInstanceState);
    }

    /**
     * 是否启用沉浸式状态栏，默认是true
     * 如果某个Acitivty不想启用沉浸式状态栏，可以重写该方法，并返回false
     */
    public boolean isImmersionBarEnabled() {
        return true;
    }

    /**
     * 是否启用状态栏对软键盘的处理，默认true
     */
    public boolean isKeyboardEnable() {
        return true;
    }

    @Override
    public void onDestroy() {
        // dismissLoadingDialog does nothing while isFinishing() is true, so the dialog is also
        // dismissed directly here before the reference is dropped.
        dismissLoadingDialog();
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        mLoadingDialog = null;
        // Detaching lets the presenter stop referring to this view once the activity is gone.
        if (mPresenter != null) {
            mPresenter.detachView();
            mPresenter = null;
        }
        if (null != mApp) mApp.getAppManager().removeActivity(this);
        KeyboardUtils.hideSoftInput(this);
        super.onDestroy();
        // The immersive bar is destroyed only for activities that enabled it in initInject.
        if (isImmersionBarEnabled()) { // 销毁沉浸式状态栏
            ImmersionBar.with(this).destroy();
        }
        if (unbinder != null) unbinder.unbind();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //横竖屏切换时，也就是布局需要改变时，通知沉浸式更新，否则可能出现异常
        if (isImmersionBarEnabled()) ImmersionBar.with(this).init();
    }

    @Override
    public void finish() {
        KeyboardUtils.hideSoftInput(this);
        super.finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        TencentUtils.removeIMEventListener(mForceOfflineIMEventListener);

        AnalyticsHelper.trackPause(this);//页面统计
        AnalyticsHelper.trackPageEnd(this.getClass().getSimpleName()); //页面统计
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsHelper.trackPageStart(this.getClass().getSimpleName());//页面统计
        AnalyticsHelper.trackResume(this);//页面统计
        TencentUtils.addIMEventListener(mForceOfflineIMEventListener);
    }

    /**
     * 功能性方法
     */
    @Override
    public void showLoadingDialog() {
        showLoadingDialog(null);
    }

    @Override
    public void showLoadingDialog(String hint) {
        // The dialog is created lazily and reused. It is not shown while finishing, but its
        // content is still set; the no-argument overload passes a null hint.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this, R.style.LoadingDialog);
        }

        if (!isFinishing() && mLoadingDialog != null && !mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }

        mLoadingDialog.setContent(hint);
    }

    @Override
    public void updateLoading(String hint) {
        // Changes the text only while the dialog is visible; calls made before showLoadingDialog
        // are ignored.
        if (!isFinishing() && mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.setContent(hint);
        }
    }

    @Override
    public void dismissLoadingDialog() {
        // The reference is cleared after dismissing, so the next showLoadingDialog builds a new
        // dialog.
        if (!isFinishing() && mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
    }

    public void showToast(String message) {
        // Passes duration 0 to ToastUtil.
        ToastUtil.showToast(this, message, 0);
    }

    public void showToast(String text, int duration) {
        ToastUtil.showToast(this, text, duration);
    }

    @Override
    public void showErrorMsg(String msg) {
        showErrorMsg(msg, null);
    }

    public void showErrorMsg(CharSequence content, ConfirmListener listener) {
        showErrorMsg(content, "我知道了", listener);
    }

    public void showErrorMsg(CharSequence content, String okText, ConfirmListener listener) {
        showErrorMsg(content, false, okText, listener);
    }

    public void showErrorMsg(CharSequence content, boolean cancelable, ConfirmListener listener) {
        showErrorMsg(content, cancelable, "我知道了", listener);
    }

    /**
     * Every overload ends here. The defaults are not cancelable and button text "我知道了", the title
     * is "提示", and nothing is shown while the activity is finishing.
     */
    public void showErrorMsg(CharSequence content, boolean cancelable, String okText, ConfirmListener listener) {
        if (!this.isFinishing()) {
            DialogUtils.showMessageDialog(this, "提示", content, cancelable, okText, listener);
        }
    }

    /**
     * 业务性方法
     */
    @Override
    public void onLeftBackClick(View view) {
        finishActivity();
    }

    @Override
    public void onLeftCloseClick(View view) {
        finishActivity();
    }

    @Override
    public void onLeftTxtClick(View view) {

    }

    @Override
    public void onRightOtherClick(View view) {

    }

    @Override
    public void onRightTxtClick(View view) {

    }

    @Override
    public void onRight2Click(View view) {

    }

    //Activity栈为空且需要返回主页时，启动MainActivity
    public void finishActivity() {
        // Removes this activity through the app manager. If that leaves the stack empty and
        // isBackToMain() is true, MainActivity is started with a slide-back animation. When mApp
        // is null, nothing happens.
        if (getApp() != null) {
            getApp().getAppManager().finishActivity(this);
            if (getApp().getAppManager().getActivityStack() != null && getApp().getAppManager().getActivityStack().empty()) {
                if (isBackToMain()) {
                    ActivityNavigator.startActivity(this, MainActivity.class);
                    overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right);
                }
            }
        }
    }

    /**
     * Subclasses return true to send back presses through finishActivity; the default false keeps
     * the system back behaviour.
     */
    public boolean isBackToMain() {
        return false;
    }

    @Override
    public void onBackPressed() {
        if (isBackToMain()) {
            finishActivity();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Applies the status bar color and font shade, with a black navigation bar and keyboard
     * handling taken from isKeyboardEnable().
     */
    public void statusBarColor(int statusColor, boolean isStatusTextBlack) {
        ImmersionBar barhelper = ImmersionBar.with(this);
        barhelper.keyboardEnable(isKeyboardEnable());
        barhelper.statusBarColor(statusColor);
        barhelper.statusBarDarkFont(isStatusTextBlack);
        barhelper.navigationBarColor(R.color.black);
        barhelper.init();
    }

    //隐藏底部导航栏
    public void statusBarColor(int statusColor, boolean isStatusTextBlack, boolean isKeyboardEnable) {
        ImmersionBar barhelper = ImmersionBar.with(this);
        barhelper.keyboardEnable(isKeyboardEnable);
        barhelper.statusBarColor(statusColor);
        barhelper.statusBarDarkFont(isStatusTextBlack);
        barhelper.navigationBarColor(2131099730);
        barhelper.hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR); //隐藏底部导航栏
        barhelper.init();
    }

    /**
     * With alpha above 0, the status and navigation colors fade in by alpha and the title bar is
     * padded below the status bar. Otherwise only the font shade, the black navigation bar and
     * alpha are applied.
     */
    public void statusBarColor(int statusColor, boolean isStatusTextBlack, float alpha, View titlebar) {
        if (alpha > 0) {
            ImmersionBar barhelper = ImmersionBar.with(this);
            barhelper.keyboardEnable(isKeyboardEnable());
            barhelper.statusBarColorTransform(statusColor);
            barhelper.navigationBarColorTransform(R.color.black);
            barhelper.statusBarDarkFont(isStatusTextBlack);
            barhelper.titleBar(titlebar);
            barhelper.barAlpha(alpha);
            barhelper.init();
        } else {
            ImmersionBar barhelper = ImmersionBar.with(this);
            barhelper.keyboardEnable(isKeyboardEnable());
            barhelper.statusBarDarkFont(isStatusTextBlack);
            barhelper.navigationBarColor(R.color.black);
            barhelper.barAlpha(alpha);
            barhelper.init();
        }
    }

    public T getPresenter() {
        return mPresenter;
    }

    public KXEApplication getApp() {
        return mApp;
    }

    public boolean onDoubleClickExit() {
        return onDoubleClickExit(2000);
    }

    //在duraion毫秒内再次点击则返回true,否则弹出提示
    public boolean onDoubleClickExit(long duraion) {
        long secondClickTime = System.currentTimeMillis();
        if (secondClickTime - mFirstClickTime > duraion) {
            ToastUtil.showToast(this, "再按一次退出");
            mFirstClickTime = secondClickTime;
            return false;
        }
        return true;
    }

    public void setTitleBarLine(boolean isShow) {
        // Layouts without view_line leave viewLine null, so the call does nothing.
        if (viewLine != null) {
            if (isShow) viewLine.setVisibility(View.VISIBLE);
            else viewLine.setVisibility(View.GONE);
        }
    }

    public TitleBarLayout getTitleBar() {
        return mTitleBarlayout;
    }
}
