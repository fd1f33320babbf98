/*
 * Reloads the consultation records list on each pull to refresh. It asks the fragment's presenter
 * for the records of the current patient numbers within the date range.
 */
package app.consultation;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.share.kouxiaoer.ui.main.home.consultation.ConsultationRecordFragment_Appbar;

public class ConsultationRecordRefreshListener2 implements OnRefreshListener {
    public final ConsultationRecordFragment_Appbar appbar;

    public ConsultationRecordRefreshListener2(ConsultationRecordFragment_Appbar appbar) {
        this.appbar = appbar;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Both dates are read from the two date text views at refresh time, trimmed of surrounding
        // whitespace, so they match whatever the views show.
        appbar.getPresenter().loadConsultationRecords(appbar.getContext(), ConsultationRecordFragment_Appbar.getCurrentPatientNos(this.appbar), this.appbar.tv_start_date.getText().toString().trim(), this.appbar.tv_end_date.getText().toString().trim());
    }
}
