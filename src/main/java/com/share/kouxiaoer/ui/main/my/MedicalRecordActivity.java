/*
 * Shows the selected patient's visit records grouped by date in a paged list, with pull-to-refresh
 * and load-more, and opens a record's detail screen on tap. initData sets up the adapter and
 * starts an automatic refresh. The presenter answers through showRecords or showLoadError. The
 * patient button loads hospital cards once and builds a single-choice dialog from them; later taps
 * reuse that dialog. pageIndex is shared state: 1 means a fresh list and anything higher means
 * appending, and the static accessors at the end let other classes read and change it.
 */
package com.share.kouxiaoer.ui.main.my;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.adapter.my.MedicalRecordTimeAdapter;
import com.share.kouxiaoer.common.BaseActivity;
import com.share.kouxiaoer.entity.resp.main.my.MedicalRecord;
import com.share.kouxiaoer.entity.resp.main.my.MedicalRecordTime;
import com.share.kouxiaoer.entity.resp.main.my.ValvoBex;
import com.share.kouxiaoer.ui.main.my.medical_record.MedicalRecordDetailActivity;
import com.share.kouxiaoer.view.dialog.FloatChoosePatientDialog;

import java.util.ArrayList;
import java.util.List;

import app.mine.MedicalRecordListPresenter;
import app.mine.MedicalRecordListView;
import app.mine.MedicalRecordPatientChooseListener;
import app.mine.MedicalRecordRefreshListener;
import app.util.ActivityNavigator;
import app.util.ToastUtil;
import app.util.ViewClickGuard;

/**
 * 就诊记录: the visits of the picked patient (all the user's patients until one is picked), by date,
 * page by page; pull to refresh; a visit opens MedicalRecordDetailActivity.
 */
public class MedicalRecordActivity extends BaseActivity<MedicalRecordListPresenter>
        implements MedicalRecordListView, MedicalRecordTimeAdapter.OnItemChildClickListener {

    public SmartRefreshLayout refresh_layout;
    public ListView lv_content;
    public LinearLayout layout_empty;
    public ImageView iv_float_patient;

    public List<MedicalRecordTime> records;
    public MedicalRecordTimeAdapter adapter;
    public FloatChoosePatientDialog patientDialog;
    // the patient just picked in the dialog, and the one the list shows
    public String doctorNo;
    public String patientNo;
    /**
     * showRecords and showLoadError branch on this value, so whoever starts a request must set it
     * first: 1 for a refresh, higher for load-more.
     */
    public int pageIndex = 1;
    /**
     * Compared with the number of records in a response, not the number of dates, to decide
     * whether more pages may exist.
     */
    public int pageSize = 10;

    @Override
    public int getLayoutId() {
        return R.layout.medical_record_activity;
    }

    @Override
    public void initData() {
        getTitleBar().setTitle(R.string.medical_record_title);
        records = new ArrayList<>();
        adapter = new MedicalRecordTimeAdapter(this, records);
        adapter.setListener(this);
        lv_content.setAdapter(adapter);
        // autoRefresh fires the refresh listener registered in initEvent, which starts the first
        // page load.
        refresh_layout.autoRefresh();
    }

    @Override
    public void initEvent() {
        refresh_layout.setOnRefreshLoadMoreListener(new MedicalRecordRefreshListener(this));
    }

    @Override
    public Class<MedicalRecordListPresenter> initPresenter() {
        return MedicalRecordListPresenter.class;
    }

    public void onClick(View view) {
        ViewClickGuard.disableTemporarily(view);
        if (view.getId() == R.id.iv_float_patient) {
            // The dialog is created only when cards arrive. The first tap fetches them, and later
            // taps just show the dialog. If no cards came back, the dialog stays null and every
            // tap asks again.
            if (patientDialog == null) {
                getPresenter().loadHospitalCards(this);
            } else {
                patientDialog.show();
            }
        }
    }

    @Override
    public void onHospitalCardsLoaded(List<ValvoBex> cards) {
        if (cards != null && cards.size() > 0) {
            patientDialog = new FloatChoosePatientDialog(this);
            patientDialog.setSelectMode(FloatChoosePatientDialog.SELECT_MODE_SINGEL);
            patientDialog.show();
            patientDialog.setPatients(cards);
            patientDialog.setOnPatientSelectListener(new MedicalRecordPatientChooseListener(this));
        } else {
            // Shown when the card list is null or empty; the dialog is not created then.
            ToastUtil.showToast(this, "未绑定患者就诊卡");
        }
    }

    @Override
    public void onHospitalCardsFailed(String code, String errorMsg) {
        showErrorMsg(errorMsg);
    }

    @Override
    public void showRecords(List<MedicalRecordTime> list) {
        // Page 1 replaces the whole list; later pages append to it.
        if (pageIndex == 1) {
            records.clear();
        }
        int count = 0;
        if (list != null) {
            for (MedicalRecordTime time : list) {
                // a date split over two pages stays one row
                if (!records.isEmpty() && time.getDate() != null && time.getDate().equals(records.get(records.size() - 1).getDate())) {
                    // The new records are added into the last group already shown, so that group
                    // object now holds both pages' records.
                    records.get(records.size() - 1).getMedicalRecordList().addAll(time.getMedicalRecordList());
                } else {
                    records.add(time);
                }
                // Records are counted across all dates. For example, groups of 4, 3 and 3 records
                // make 10, which is a full page even though only three rows are added.
                count += time.getMedicalRecordList() == null ? 0 : time.getMedicalRecordList().size();
            }
        }
        // A count equal to pageSize also counts as more. A last page of exactly 10 records
        // therefore leads to one more load that comes back empty and then ends with no more data.
        boolean more = count >= pageSize;
        if (pageIndex == 1) {
            if (more) {
                refresh_layout.finishRefresh();
            } else {
                refresh_layout.finishRefreshWithNoMoreData();
            }
            // Setting the empty view here, not in initData, means layout_empty can only appear
            // after a first page has been answered.
            lv_content.setEmptyView(layout_empty);
        } else if (more) {
            refresh_layout.finishLoadMore();
        } else {
            refresh_layout.finishLoadMoreWithNoMoreData();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLoadError(String code, String msg) {
        // A failed load-more steps pageIndex back, undoing the advance made for that page, so the
        // next load-more asks for the same page again.
        if (pageIndex != 1) {
            refresh_layout.finishLoadMore(false);
            pageIndex--;
        } else {
            refresh_layout.finishRefresh(false);
        }
        showErrorMsg(msg);
    }

    @Override
    public void onItemChildClick(int parentPosition, int childPosition) {
        // parentPosition picks the date group and childPosition the record within it.
        MedicalRecord record = records.get(parentPosition).getMedicalRecordList().get(childPosition);
        Bundle bundle = new Bundle();
        // The record's getmBah, getYsbm and getXh values are passed under the keys patientNo,
        // doctorNo and xh.
        bundle.putString("patientNo", record.getmBah());
        bundle.putString("doctorNo", record.getYsbm());
        bundle.putString("xh", record.getXh());
        ActivityNavigator.startActivity(this, MedicalRecordDetailActivity.class, bundle);
    }

    // Accessors for the split-out classes (app.mine).
    public static void setDoctorNo(MedicalRecordActivity a, String no) { a.doctorNo = no; }
    public static String getDoctorNo(MedicalRecordActivity a) { return a.doctorNo; }
    public static void setPatientNo(MedicalRecordActivity a, String no) { a.patientNo = no; }
    public static String getPatientNo(MedicalRecordActivity a) { return a.patientNo; }
    /**
     * Returns the value before the increment: with pageIndex 1 the caller gets 1 and pageIndex
     * becomes 2.
     */
    public static int getAndIncrementPageIndex(MedicalRecordActivity a) { return a.pageIndex++; }
    public static void setPageIndex(MedicalRecordActivity a, int index) { a.pageIndex = index; }
    public static int getPageIndex(MedicalRecordActivity a) { return a.pageIndex; }
    public static int getPageSize(MedicalRecordActivity a) { return a.pageSize; }
}
