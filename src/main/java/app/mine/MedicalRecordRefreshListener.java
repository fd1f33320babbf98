/*
 * Drives paged loading of medical records from the refresh layout: a pull-to-refresh restarts at
 * page 1 and a load-more moves the page on, and both ask the activity's presenter for the stored
 * patient number's records with the activity's page size.
 */
package app.mine;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.share.kouxiaoer.ui.main.my.MedicalRecordActivity;

public class MedicalRecordRefreshListener implements OnRefreshLoadMoreListener {

    public final MedicalRecordActivity activity;

    public MedicalRecordRefreshListener(MedicalRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Called before getPageIndex is read below, so any change it makes to the index is what
        // the request carries.
        MedicalRecordActivity.getAndIncrementPageIndex(activity);
        this.activity.getPresenter().loadRecords(
                this.activity,
                MedicalRecordActivity.getPatientNo(this.activity),
                MedicalRecordActivity.getPageIndex(this.activity),
                MedicalRecordActivity.getPageSize(this.activity));
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pages count from 1; resetting here makes a refresh reload the first page for the current
        // patient number.
        MedicalRecordActivity.setPageIndex(activity,1);
        this.activity.getPresenter().loadRecords(
                this.activity,
                MedicalRecordActivity.getPatientNo(this.activity),
                MedicalRecordActivity.getPageIndex(this.activity),
                MedicalRecordActivity.getPageSize(this.activity));
    }
}
