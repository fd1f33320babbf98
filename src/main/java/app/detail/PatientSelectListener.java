/*
 * Replies to the web page's patient request when a card is chosen in ChoosePatientDialog. It marks
 * patients as loading, copies five card fields into a JSON object and completes the pending
 * patient callback with code 0 and "success".
 */
package app.detail;

import com.share.kouxiaoer.entity.resp.main.my.ValvoBex;
import com.share.kouxiaoer.ui.web.WebActivity;
import com.share.kouxiaoer.view.dialog.ChoosePatientDialog;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.LogUtils;

public class PatientSelectListener implements ChoosePatientDialog.OnPatientChosenListener {
    public final WebActivity activity;

    public PatientSelectListener(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPatientChosen(ValvoBex card) {
        // This flag is set even when no callback is pending.
        WebActivity.setLoadingPatients(activity, true);
        if (WebActivity.getPatientCallback(activity) != null) {
            JSONObject json = new JSONObject();
            try {
                json.put("patientNo", card.getYlzh());
                json.put("cardNo", card.getCardno());
                json.put("birthday", card.getCsrq());
                json.put("patientName", card.getXm());
                json.put("patientSex", card.getXb());
            } catch (JSONException e) {
                LogUtils.error(activity.TAG, "-requestServer()--", e);
            }
            WebActivity.getPatientCallback(activity).complete(WebActivity.buildResponseFor(activity, 0, "success", json));
        }
    }
}
