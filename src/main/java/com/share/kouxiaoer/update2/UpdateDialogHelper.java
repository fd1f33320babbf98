package com.share.kouxiaoer.update2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Update dialogs of the start screen: a forced one (update only) and an optional one (update or
 * later). Updating opens the package's url; either way the listener is told when the dialog is
 * done.
 */
public class UpdateDialogHelper {
    public final Activity activity;

    public UpdateDialogHelper(Activity activity) {
        this.activity = activity;
    }

    public void promptUpdate(String url, String des, UpdateCompleteListener listener) {
        show(url, des, false, listener);
    }

    public void offerUpdate(String url, String des, UpdateCompleteListener listener) {
        show(url, des, true, listener);
    }

    private void show(final String url, String des, boolean optional, final UpdateCompleteListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle("发现新版本").setMessage(des).setCancelable(false)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        listener.onComplete();
                    }
                });
        if (optional) {
            builder.setNegativeButton("以后再说", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    listener.onComplete();
                }
            });
        }
        builder.show();
    }
}
