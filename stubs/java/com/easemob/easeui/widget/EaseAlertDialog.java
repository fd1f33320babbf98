// Stand-in for the EaseUI module of Easemob IM 2.x (not served by any registry): the chat's confirm dialog, which tells its user OK or cancel.
package com.easemob.easeui.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

public class EaseAlertDialog {

    public interface AlertDialogUser {
        void onResult(boolean confirmed, Bundle bundle);
    }

    private final AlertDialog.Builder builder;

    public EaseAlertDialog(Context context, String title, String msg, final Bundle bundle, final AlertDialogUser user, boolean showCancel) {
        builder = new AlertDialog.Builder(context).setTitle(title).setMessage(msg)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        user.onResult(true, bundle);
                    }
                });
        if (showCancel) {
            builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    user.onResult(false, bundle);
                }
            });
        }
    }

    public void show() {
        builder.show();
    }
}
