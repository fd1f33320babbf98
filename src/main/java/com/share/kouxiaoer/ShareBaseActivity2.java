/*
 * Base activity that ties each screen to page tracking and statistics, and lets one broadcast
 * close it. onResume marks the app as being in the foreground, registers the activity with
 * PageTracker and registers an exit receiver if none exists yet. onPause hands the activity back
 * to PageTracker, and onStart and onResume also forward to PageStats. An ExitApplication broadcast
 * runs exitApp, which finishes the activity with a slide transition. onDestroy unregisters the
 * receiver and dismisses the progress dialog.
 */
package com.share.kouxiaoer;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.Toast;

import com.easemob.easeui.ui.EaseBaseActivity;
import com.share.kouxiaoer.util.PageTracker;
import com.stats.client.PageStats;

/**
 * Activity基类。包含界面跳转时使用的动画。 统计页面跳转(通过重写onResume与onPause方法)
 *
 */
public class ShareBaseActivity2 extends EaseBaseActivity {

    private boolean enabled = true;
    private ProgressDialog progressDialog;

    private BroadcastReceiver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        PageTracker.setInForeground(true);
        PageTracker.register(this);
        // The receiver is created and registered only on the first resume of this instance, so
        // later resumes never register it twice; it stays registered across pauses until
        // onDestroy.
        if (receiver == null) {
            receiver = new BroadcastReceiver() {

                @Override
                public void onReceive(Context context, Intent intent) {
                    exitApp();
                }
            };
            IntentFilter filter = new IntentFilter();
            // The action is prefixed with the package name, so only a broadcast whose action is
            // that package name followed by .ExitApplication closes the activity.
            filter.addAction(getApplicationContext().getPackageName() + ".ExitApplication");
            this.registerReceiver(receiver, filter);
        }
        PageStats.onResume(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        PageStats.onStart(this);

    }

    @Override
    protected void onPause() {
        super.onPause();
        PageTracker.onPause(this);
    }

    @Override
    public void finish() {
        super.finish();

    }

    @Override
    protected void onDestroy() {
        // Null means onResume never ran and nothing was registered, so the unregister call is
        // skipped rather than passed a null receiver.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        dismissProgress();
        super.onDestroy();
        if (enabled) {
        }
    }

    public void exitApp() {
        finishWithAnimation(true);
    }

    /**
     * The transition is overridden whether or not isFinish is true; with false the activity stays
     * open and only the pending transition is changed.
     */
    public void finishWithAnimation(boolean isFinish) {
        if (isFinish) {
            this.finish();
        }
        overridePendingTransition(R.anim.rbm_in_from_left, R.anim.rbm_out_to_right);
    }

    public ShareBaseActivity2() {
    }



    /**
     * 显示等待框
     */
    public void showProgress(String msg) {

        // The dialog is built once per activity and then reused; the message is set again on every
        // call, so a later call can change the text shown.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(msg);
        }
        progressDialog.setMessage(msg);
        progressDialog.show();
    }

    /**
     * 隐藏等待框
     */
    public void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public void showToast(String msg) {
        Toast.makeText(this.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

}
