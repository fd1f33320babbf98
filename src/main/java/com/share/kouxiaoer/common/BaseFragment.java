/*
 * Base fragment that wires a presenter, ButterKnife view binding, ImmersionBar status-bar
 * handling, a shared title bar, a loading dialog and error dialogs into every screen built on it.
 * initView looks up the toolbar, title bar and divider in the root view. It then creates the
 * presenter reflectively from the class returned by initPresenter and attaches this fragment as
 * its view. initInject binds views and, if initView already found a toolbar, passes it to
 * ImmersionBar as the title bar. Lifecycle callbacks are forwarded to the ImmersionProxy, and
 * onDestroy releases the dialog, presenter, proxy and bindings before calling up.
 */
package com.share.kouxiaoer.common;

import app.helper.DialogUtils;

import app.dialog.ConfirmListener;

import android.content.res.Configuration;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.peldevex.lib_common.common.AbstractFragment;
import com.share.kouxiaoer.KXEApplication;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.view.TitleBarLayout;
import com.share.kouxiaoer.view.dialog.LoadingDialog;

import com.gyf.barlibrary.ImmersionBar;
import com.gyf.barlibrary.ImmersionOwner;
import com.gyf.barlibrary.ImmersionProxy;

import app.util.ToastUtil;
import app.util.LogUtils;

public abstract class BaseFragment<T extends BasePresenter> extends AbstractFragment
        implements ImmersionOwner, IBaseView,
        TitleBarLayout.OnLeftBackClickListener,
        TitleBarLayout.OnLeftTxtClickListener,
        TitleBarLayout.OnRightOtherClickListener,
        TitleBarLayout.OnRightTxtClickListener,
        TitleBarLayout.OnRight2ClickListener
{
    /**
     * Log tag taken from the runtime subclass name, so each concrete fragment logs under its own
     * name.
     */
    public final String TAG = getClass().getSimpleName();
    public Unbinder unbinder;
    /**
     * Created with the fragment and fed the configuration, visibility, hidden and lifecycle
     * changes below so ImmersionBar can react to them.
     */
    public ImmersionProxy immersionProxy = new ImmersionProxy(this);
    public KXEApplication mApp;
    public LoadingDialog mLoadingDialog;
    public Toolbar toolbar;
    public TitleBarLayout mTitleBarlayout;
    public View viewLine;

    @Override
    public void initView() {
        // The cast assumes the application object is a KXEApplication; mApp stays null until this
        // runs, which onLeftBackClick checks.
        mApp = (KXEApplication) getActivity().getApplication();
        toolbar = getRootView().findViewById(R.id.v_toolbar);
        // The title bar is optional: layouts without view_titlebar leave mTitleBarlayout null, and
        // the listeners below are only wired when it exists.
        View view = getRootView().findViewById(R.id.view_titlebar);
        if(view!=null){
            mTitleBarlayout = (TitleBarLayout) view;
            mTitleBarlayout.setOnLeftBackClickListener(this);
            mTitleBarlayout.setOnRightOtherClickListener(this);
            mTitleBarlayout.setOnRightTxtClickListener(this);
            mTitleBarlayout.setOnRight2ClickListener(this);
        }
        viewLine = getRootView().findViewById(R.id.view_line_title);

        // initPresenter is called again to get the class for the instance; that class needs an
        // accessible no-argument constructor, and if instantiation throws, mPresenter stays null
        // and attachView is skipped.
        if (initPresenter() != null) {
            try {
                mPresenter = initPresenter().newInstance();
            } catch (java.lang.InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            if (mPresenter != null) {
                mPresenter.attachView(this);
            }
        }
    }

    @Override
    public void initInject() {
        // Keeps the Unbinder so onDestroy can release the bound views.
        unbinder = ButterKnife.bind(this, getRootView());
        // Skips status-bar setup when the host activity is gone or finishing; toolbar is only
        // non-null if initView ran first and found v_toolbar.
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (this.toolbar != null) {
                ImmersionBar.setTitleBar(getActivity(), this.toolbar);
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        immersionProxy.onConfigurationChanged(newConfig);
    }

    /**
     * Subclasses return true to let ImmersionBar adjust for the soft keyboard; both
     * initImmersionBar and statusBarColor read it.
     */
    public boolean isKeyboardEnable() {
        return false;
    }

    @Override
    public void setUserVisibleHint(final boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        immersionProxy.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onHiddenChanged(final boolean hidden) {
        super.onHiddenChanged(hidden);
        immersionProxy.onHiddenChanged(hidden);
    }

    @Override
    public void initImmersionBar() {
        final ImmersionBar immersionBarHelper = ImmersionBar.with(this);
        immersionBarHelper.keyboardEnable(isKeyboardEnable());
        immersionBarHelper.init();
    }

    @Override
    public void onResume() {
        super.onResume();
        immersionProxy.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        immersionProxy.onPause();
    }

    @Override
    public void onDestroy() {
        LogUtils.log(TAG, "onDestroy");
        // Teardown order: close the dialog while the activity may still be alive, detach the
        // presenter so it drops the view and disposes its subscriptions, then destroy the proxy
        // and unbind views before the superclass finishes.
        dismissLoadingDialog();
        if (null != mPresenter) {
            mPresenter.detachView();
            mPresenter = null;
        }
        if (this.immersionProxy != null) {
            LogUtils.log(TAG, "onDestroy-immersionProxy:销毁");
            this.immersionProxy.onDestroy();
        }
        if (this.unbinder != null) {
            this.unbinder.unbind();
        }
        super.onDestroy();
    }

    @Override
    public void onVisible() {

    }

    @Override
    public void onInvisible() {

    }

    /**
     * Returns the presenter class for initView to instantiate; returning null means the fragment
     * runs without a presenter.
     */
    public abstract Class<T> initPresenter();

    public T mPresenter;

    public T getPresenter() {
        return mPresenter;
    }

    public KXEApplication getApp() {
        return mApp;
    }

    /**
     * With a positive alpha the bar uses barColor, transforms toward c_f4f4f4 and applies the
     * given status bar view. With alpha 0 or below it ignores barColor and statusBarView and uses
     * c_f4f4f4 directly.
     */
    public void statusBarColor(final int barColor, final boolean statusBarDarkFont, final float alpha, final View statusBarView) {
        if (alpha > 0.0f) {
            final ImmersionBar immersionBarHelper = ImmersionBar.with(this);
            immersionBarHelper.keyboardEnable(this.isKeyboardEnable());
            immersionBarHelper.barColor(barColor);
            immersionBarHelper.barColorTransform(R.color.c_f4f4f4);
            immersionBarHelper.statusBarDarkFont(statusBarDarkFont);
            immersionBarHelper.statusBarView(statusBarView);
            immersionBarHelper.barAlpha(alpha);
            immersionBarHelper.init();
        } else {
            final ImmersionBar immersionBarHelper = ImmersionBar.with(this);
            immersionBarHelper.keyboardEnable(this.isKeyboardEnable());
            immersionBarHelper.statusBarDarkFont(statusBarDarkFont);
            immersionBarHelper.barColor(R.color.c_f4f4f4);
            immersionBarHelper.barAlpha(alpha);
            immersionBarHelper.init();
        }
    }

    @Override
    public boolean immersionBarEnabled() {
        return false;
    }

    /**
     * Shows or hides the divider under the title bar; does nothing on layouts without
     * view_line_title.
     */
    public void setTitleBarLine(boolean isV){
        if (viewLine!=null){
            if (isV){
                viewLine.setVisibility(View.VISIBLE);
            }else {
                viewLine.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onLeftBackClick(View view) {
        // Closes the host activity through the application's activity manager, but only after
        // initView has found a title bar and set mApp.
        if (mTitleBarlayout != null && mApp!=null) {
            mApp.getAppManager().finishActivity(getActivity());
        }
    }

    /**
     * Empty handlers for subclasses to override; the right-side ones receive clicks once initView
     * registers them on the title bar.
     */
    @Override
    public void onRightOtherClick(View view) {

    }

    @Override
    public void onRightTxtClick(View view) {

    }

    @Override
    public void onLeftTxtClick(View view) {

    }

    @Override
    public void onRight2Click(View view) {

    }

    public TitleBarLayout getTitleBar() {
        return this.mTitleBarlayout;
    }

    @Override
    public void showLoadingDialog() {
        showLoadingDialog(null);
    }

    @Override
    public void showLoadingDialog(String text) {
        // The dialog is built lazily and reused until dismissLoadingDialog clears it; it is only
        // shown while the host activity is alive and when it is not already showing.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this, R.style.custom_dialog);
        }
        if (getActivity()!=null && !getActivity().isFinishing()){
            if (mLoadingDialog!=null && !mLoadingDialog.isShowing()){
                mLoadingDialog.show();
            }
        }
        // Content is set even when the dialog was not shown; showLoadingDialog() with no argument
        // passes null here.
        mLoadingDialog.setContent(text);
    }

    @Override
    public void updateLoading(String text) {
        // Only changes the text of a dialog that is currently on screen; otherwise the call is
        // ignored.
        if (getActivity()!=null && !getActivity().isFinishing()){
            if (mLoadingDialog!=null && mLoadingDialog.isShowing()){
                mLoadingDialog.setContent(text);
            }
        }
    }

    @Override
    public void dismissLoadingDialog() {
        // The field is cleared only when a showing dialog is dismissed while the activity is
        // alive, so the next showLoadingDialog then creates a fresh dialog.
        if (getActivity()!=null && !getActivity().isFinishing()){
            if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
                mLoadingDialog = null;
            }
        }
    }



    @Override
    public void showErrorMsg(String errorMsg) {
        showErrorMsg(errorMsg, null);
    }

    /**
     * The overloads fill in defaults, a non-cancellable dialog and the default button text, and
     * all of them end in the five-argument version.
     */
    public void showErrorMsg(CharSequence errorMsg, ConfirmListener listener) {
        showErrorMsg(errorMsg, "我知道了", listener);
    }

    public void showErrorMsg(CharSequence errorMsg, String text, ConfirmListener listener) {
        showErrorMsg(errorMsg, false, text, listener);
    }

    public void showErrorMsg(CharSequence errorMsg, boolean canCancel, ConfirmListener listener) {
        showErrorMsg(errorMsg, canCancel, "我知道了", listener);
    }

    public void showErrorMsg(CharSequence errorMsg, boolean canCancel, String text, ConfirmListener listener) {
        // The message dialog is dropped silently when the activity is finishing or the fragment is
        // not visible, so errors raised while hidden are never shown.
        if (getActivity() != null && !getActivity().isFinishing() && this.isVisible()) {
            DialogUtils.showMessageDialog(getActivity(), "提示", errorMsg, canCancel, text, listener);
        }
    }

    /**
     * Uses mContext from the superclass; this shows a LENGTH_SHORT toast, while longToast uses
     * LENGTH_LONG.
     */
    public void showToast(String msg){
        ToastUtil.showToast(mContext, msg, Toast.LENGTH_SHORT);
    }

    public void longToast(String msg){
        ToastUtil.showToast(mContext, msg, Toast.LENGTH_LONG);
    }
}
