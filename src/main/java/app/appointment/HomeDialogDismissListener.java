/*
 * Whenever a dialog is dismissed, however it was closed, this sets the fragment's tip dialog to
 * null through the static setter.
 */
package app.appointment;

import android.content.DialogInterface;

import com.share.kouxiaoer.ui.main.HomeFragment;

public class HomeDialogDismissListener implements DialogInterface.OnDismissListener {

    public final HomeFragment fragment;

    public HomeDialogDismissListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        HomeFragment.setTipDialog(fragment, null);
    }
}
