/*
 * Sorts a tap on a patient row into one of three PatientActionListener calls. An add-card row
 * triggers onAddCardClick, which takes no position. Otherwise the item's state chooses between a
 * check toggle (state 0) and opening the patient (state 1).
 */
package app.adapter.listener;

import android.view.View;

import app.util.ViewClickGuard;
import com.share.kouxiaoer.adapter.home.SigningProductPatientAdapter;

public class PatientSigningClickListener implements View.OnClickListener {

    private final SigningProductPatientAdapter adapter;
    private final int position;

    public PatientSigningClickListener(SigningProductPatientAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ViewClickGuard.disableTemporarily(v);
        if (adapter.getItem(position).isShowAddCard()) {
            SigningProductPatientAdapter.PatientActionListener listener = SigningProductPatientAdapter.getListener(adapter);
            if (listener != null) {
                listener.onAddCardClick();
            }
        } else {
            // Any state other than 0 or 1 matches no case, so the tap has no effect.
            switch (adapter.getItem(position).getState()) {
                case 0:
                    // Only the toggle obeys the adapter-wide isDimUnchecked gate; rows in state 1
                    // stay clickable.
                    if (!SigningProductPatientAdapter.isDimUnchecked(adapter)) {
                        SigningProductPatientAdapter.PatientActionListener listener = SigningProductPatientAdapter.getListener(adapter);
                        if (listener != null) {
                            // This sends the requested new value rather than changing the item
                            // here; for example, a checked item gives onCheckChanged(position,
                            // false).
                            listener.onCheckChanged(position, !adapter.getItem(position).isLocalChecked());
                        }
                    }
                    break;
                case 1:
                    SigningProductPatientAdapter.PatientActionListener listener = SigningProductPatientAdapter.getListener(adapter);
                    if (listener != null) {
                        listener.onPatientClick(position);
                    }
                    break;
            }
        }
    }
}
