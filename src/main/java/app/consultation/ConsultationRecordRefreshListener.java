/*
 * Pull-to-refresh handler for the consultation record list. It reloads records for the fragment's
 * patient number, filtered by the start and end date text currently shown.
 */
package app.consultation;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.share.kouxiaoer.ui.main.home.consultation.ConsultationRecordFragment;

public class ConsultationRecordRefreshListener implements OnRefreshListener {

    public final ConsultationRecordFragment fragment;

    public ConsultationRecordRefreshListener(ConsultationRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Both dates are read from the text views and trimmed, so the range is whatever the date
        // pickers last wrote there.
        fragment.getPresenter().loadConsultationRecords(fragment.getContext(), ConsultationRecordFragment.getPatientNo(fragment),
                fragment.tv_start_date.getText().toString().trim(), fragment.tv_end_date.getText().toString().trim());
    }
}
