package app.detail;

import android.content.DialogInterface;

import com.share.kouxiaoer.ui.web.WebActivity;

/**
 * Closing the patient dialog of WebActivity without choosing a card answers the page with -2.
 */
public class MergePayPresenter implements DialogInterface.OnDismissListener {
    public final WebActivity activity;

    public MergePayPresenter(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // PatientSelectListener sets the flag when a card was chosen.
        if (!activity.loadingPatients && WebActivity.getPatientCallback(activity) != null) {
            WebActivity.getPatientCallback(activity).complete(WebActivity.buildErrorFor(activity, -2, "取消选择"));
        }
        WebActivity.setLoadingPatients(activity, false);
    }
}
