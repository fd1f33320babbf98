/*
 * Pull-to-refresh handler for the consultation appbar fragment. When the refresh layout fires, it
 * asks that fragment's presenter to reload its data, passing the fragment's context for the
 * request.
 */
package app.consultation;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.share.kouxiaoer.ui.main.home.consultation.OnlineConsultationFragmentV2_Appbar;

public class AppbarRefreshListener implements OnRefreshListener {

    public final OnlineConsultationFragmentV2_Appbar appbar;

    public AppbarRefreshListener(OnlineConsultationFragmentV2_Appbar appbar) {
        this.appbar = appbar;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        appbar.getPresenter().refreshData(appbar.getContext());
    }
}
