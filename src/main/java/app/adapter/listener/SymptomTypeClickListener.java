/*
 * Reports a tap on a symptom type row to the ChooseSymptomTypeAdapter OnItemClickListener as
 * onItemClick with the position captured when this listener was created.
 */
package app.adapter.listener;

import android.view.View;

import app.util.ViewClickGuard;
import com.share.kouxiaoer.adapter.home.ChooseSymptomTypeAdapter;

public class SymptomTypeClickListener implements View.OnClickListener {

    private final ChooseSymptomTypeAdapter adapter;
    private final int position;

    public SymptomTypeClickListener(ChooseSymptomTypeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ViewClickGuard.disableTemporarily(v);
        // The listener is fetched from the adapter on each tap, so a listener replaced after
        // binding still receives the call.
        ChooseSymptomTypeAdapter.OnItemClickListener listener = ChooseSymptomTypeAdapter.getItemClickListener(adapter);
        if (listener != null) {
            listener.onItemClick(position);
        }
    }
}
