/*
 * Runs the About screen: initData sets the title and the installed version text, and one click
 * handler dispatches taps on the hotline, service-terms, force-update and logo views. The version
 * check goes through the presenter, which answers through onAppVersionLoaded or
 * onAppVersionFailed. A newer remote version opens a confirm dialog carrying that version;
 * anything else shows a toast. Logo taps are counted in clickCount, and the static getTask and
 * setTask accessors read and write the task field from outside the instance.
 */
package com.share.kouxiaoer.ui.main.my.personal_info;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.common.BaseActivity;
import com.share.kouxiaoer.entity.resp.main.AppVersion;
import com.share.kouxiaoer.ui.test.TestActivity;
import com.share.kouxiaoer.ui.web.WebActivity;

import app.account.AppVersionView;
import app.config.AgreementUrls;
import app.helper.DialogUtils;
import app.util.ActivityNavigator;
import app.util.AppUtil;
import app.util.ViewClickGuard;
import ui.personal.info.DelegatingPresenter;
import ui.personal.info.DelegatingView;
import ui.personal.info.HotlineCallListener;
import ui.personal.info.UpdateConfirmListener;

public class AboutActivity extends BaseActivity<DelegatingPresenter> implements DelegatingView, AppVersionView {

    @BindView(R.id.tv_app_version_code)
    public TextView tv_app_version_code;

    @BindView(R.id.tv_hotline_phone)
    public TextView tv_hotline_phone;

    public AsyncTask task;

    /**
     * Logo tap counter for this instance. It stops growing at 7 and is never reset, so once it
     * reaches 7 every further logo tap opens TestActivity again.
     */
    public int clickCount = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public Class<DelegatingPresenter> initPresenter() {
        return DelegatingPresenter.class;
    }

    @Override
    public void initData() {
        // After the title, the version line is built by inserting AppUtil.getAppVersion into the
        // format_version_code string resource.
        getTitleBar().setTitle(R.string.title_about);

        // 版本信息
        tv_app_version_code.setText(String.format(getString(R.string.format_version_code), AppUtil.getAppVersion(this)));
    }

    @Override
    public void initEvent() {
    }

    @OnClick({R.id.tv_service_terms, R.id.iv_logo, R.id.tv_hotline_phone, R.id.tv_force_update})
    public void onClick(View view) {
        // Every tap first hands its view to ViewClickGuard.disableTemporarily, and then the switch
        // picks the action by view id.
        ViewClickGuard.disableTemporarily(view);

        switch (view.getId()) {
            case R.id.tv_hotline_phone:
                DialogUtils.showYesNoDialog(this,
                        "",
                        "",
                        "",
                        "",
                        new HotlineCallListener(this));
                break;

            case R.id.tv_service_terms:
                Bundle bundle = new Bundle();
                // WebActivity receives the agreement address under the "url" key.
                bundle.putString("url", AgreementUrls.AGREEMENT_URL);
                ActivityNavigator.startWithBundle(this, WebActivity.class, bundle);
                break;
            case R.id.tv_force_update://检查更新
                getPresenter().checkVersion(this, "");
                break;
            // LOGO点击屏蔽逻辑
            case R.id.iv_logo:
                // Taps are only counted when AgreementUrls.isDebug() returns true; otherwise logo
                // taps do nothing.
                if (AgreementUrls.isDebug()) {
                    // 开启开发者模式
                    if (clickCount < 7)
                        clickCount++;

                    if (clickCount >= 7) {
                        startActivity(new Intent(this, TestActivity.class));
                    }
                }
                break;
        }
    }

    @Override
    public void onAppVersionLoaded(AppVersion version) {
        if (version != null) {
            // AppUtil.isNewerVersion compares the server's version string with the installed one.
            // Only when it reports newer is the update dialog shown and the toast skipped; a null
            // version falls through to the toast.
            if (AppUtil.isNewerVersion(this, version.getVersion(), AppUtil.getAppVersion(this))) {
                DialogUtils.showYesNoDialog(this,
                        "",
                        "",
                        "",
                        "",
                        new UpdateConfirmListener(this, version));
                return;
            }
        }
        showToast("");
    }

    @Override
    public void onAppVersionFailed(String errMsg, String errCode) {
    }

    public static AsyncTask getTask(final AboutActivity activity) {
        return activity.task;
    }

    /**
     * Stores the task on the given activity and returns that same task, so a caller can assign and
     * use it in one expression.
     */
    public static AsyncTask setTask(final AboutActivity activity, AsyncTask task) {
        activity.task = task;
        return task;
    }
}
