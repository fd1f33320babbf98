/*
 * Dispatches a tap on a consultation record by its status. Any status other than 29 goes to
 * onItemClick, while status 29 is routed by the item's local appraise status to onCancelClick or
 * onAppraiseClick. The view goes to ViewClickGuard first.
 */
package app.adapter.listener;

import android.view.View;

import app.util.ViewClickGuard;

import com.share.kouxiaoer.adapter.home.ConsultationRecordAdapter;

public class ConsultationRecordClickListener implements View.OnClickListener {

    public final ConsultationRecordAdapter adapter;
    public final int position;

    public ConsultationRecordClickListener(ConsultationRecordAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        ViewClickGuard.disableTemporarily(view);
        // The item is read before any listener check, so getItem(position) runs even when no
        // listener is set.
        int status = adapter.getItem(position).getStatus();
        // Example: a status of 12 calls onItemClick(position) and returns; only 29 falls through
        // to the appraise switch below.
        if (status != 29) {
            if (ConsultationRecordAdapter.getListener(adapter) != null) {
                ConsultationRecordAdapter.getListener(adapter).onItemClick(position);
            }
            return;
        }
        // status 29 dispatches by the local appraise status
        if (ConsultationRecordAdapter.getListener(adapter) != null) {
            // Only value 1 reaches onCancelClick; 2 and every other value, such as 0 or 3, reach
            // onAppraiseClick.
            int localAppraiseStatus = adapter.getItem(position).getLocalAppraiseStatus();
            switch (localAppraiseStatus) {
                // Local appraise status 1 (not yet appraised) opens the appraisal form to write one.
                case 1:
                    ConsultationRecordAdapter.getListener(adapter).onCancelClick(position);
                    break;
                case 2:
                    ConsultationRecordAdapter.getListener(adapter).onAppraiseClick(position);
                    break;
                default:
                    ConsultationRecordAdapter.getListener(adapter).onAppraiseClick(position);
                    break;
            }
        }
    }
}
