/*
 * Pull-to-refresh handler for the online consultation fragment. Each refresh gesture asks the
 * fragment's presenter to reload its data with the fragment's context.
 */
package app.consultation;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.share.kouxiaoer.ui.main.home.consultation.OnlineConsultationFragmentV2;

public class ConsultationRefreshListener implements OnRefreshListener {

    public final OnlineConsultationFragmentV2 fragment;

    public ConsultationRefreshListener(OnlineConsultationFragmentV2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        fragment.getPresenter().refreshData(fragment.getContext());
    }
}
