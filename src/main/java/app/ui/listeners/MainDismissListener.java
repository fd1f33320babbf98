/*
 * When the main screen's update dialog is dismissed, this clears the activity's reference to it,
 * so the activity no longer holds the closed dialog.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.share.kouxiaoer.ui.MainActivity;

import app.base.BaseDialog;

public class MainDismissListener implements DialogInterface.OnDismissListener {
    public final MainActivity activity;

    public MainDismissListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        MainActivity.setUpdateDialog(activity, (BaseDialog)null);
    }
}
