/*
 * Reports a click on a consultation record's cancel control as onCancelClick on
 * ConsultationRecordAdapter's listener, after passing the view to
 * ViewClickGuard.disableTemporarily.
 */
package app.adapter.listener;

import android.view.View;

import app.util.ViewClickGuard;

import com.share.kouxiaoer.adapter.home.ConsultationRecordAdapter;

public class ConsultationRecordCancelListener implements View.OnClickListener {

    public final ConsultationRecordAdapter adapter;
    public final int position;

    public ConsultationRecordCancelListener(ConsultationRecordAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        ViewClickGuard.disableTemporarily(view);
        // The listener is fetched at click time; when none is set, the tap is dropped.
        if (ConsultationRecordAdapter.getListener(adapter) != null) {
            ConsultationRecordAdapter.getListener(adapter).onCancelClick(position);
        }
    }
}
