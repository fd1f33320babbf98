package app.mine;

import android.view.View;

import app.helper.DialogUtils;

import com.share.kouxiaoer.ui.main.my.PersonalInfoActivity;

/**
 * Shows the sex chosen in the two-button dialog on the personal info screen.
 */
public class SexPickListener implements DialogUtils.ActionListener {
    public final PersonalInfoActivity activity;

    public SexPickListener(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFirstButtonClick(View view, String str) {
        activity.tv_sex.setText(str);
    }

    @Override
    public void onSecondButtonClick(View view, String str) {
        activity.tv_sex.setText(str);
    }
}
