/*
 * Lists the doctors a patient can book a revisit with, for the patient number in the launching
 * intent's "patientno" extra. Each onResume, and each pull to refresh or load more, calls
 * loadDoctors, which checks the network and then asks HttpUtil.getReConsultDoctor for the list.
 * Each returned ConsultDoctorNew is copied into a ConsultDoctor and merged into the shared doctors
 * list, skipping any entry the list already contains. The merged list is then handed to the
 * adapter. Tapping a doctor opens ReVisitPreActivity with that doctor's ids and the patient
 * extras.
 */
package com.share.kouxiaoer.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonSyntaxException;
import com.loopj.android.http.RequestParams;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.ShareBaseActivity;
import com.share.kouxiaoer.adapter.ConsultDoctorAdapter;
import com.share.kouxiaoer.http.HttpUtil;
import com.share.kouxiaoer.http.HttpUtilBack;
import com.share.kouxiaoer.model.ConsultDoctor;
import com.share.kouxiaoer.model.ConsultDoctorEntity;
import com.share.kouxiaoer.model.ConsultDoctorNew;
import com.share.kouxiaoer.net.BaseAsyncHttpHandler;
import com.share.kouxiaoer.util.JsonUtil;
import com.share.kouxiaoer.util.ToastUtil;
import com.share.uitool.base.NetUtils;
import com.share.uitool.view.ShareListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RevisitDoctorList extends ShareBaseActivity implements View.OnClickListener, ConsultDoctorAdapter.OnDoctorItemClickListener, ShareListView.ShareListViewListener {

    /**
     * Set in onCreate and cleared in onDestroy only while it still points at this object, so a
     * destroyed older instance cannot clear the field for a newer one.
     */
    public static RevisitDoctorList instance;
    private ShareListView listView;
    private ConsultDoctorAdapter adapter;
    private ImageView titleLeftImage;
    private TextView titleText;
    private BaseAsyncHttpHandler httpHandler;
    private RequestParams requestParams = new RequestParams();
    /**
     * Increased by onLoadMore and reset to 0 whenever a reply brings fewer than 20 doctors.
     */
    private int pageIndex = 0;
    /**
     * Accumulates across every load; it grows but nothing here removes entries, so reloads only
     * add doctors not already present.
     */
    private ArrayList<ConsultDoctor> doctors = new ArrayList<ConsultDoctor>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.revisit_doctor);
        instance = this;
        initTitleBar();
        initListView();
        initResponseHandler();
    }

    private void initResponseHandler() {
        // Starts the doctor list empty when the activity is created.
        doctors.clear();
        httpHandler = new BaseAsyncHttpHandler() {
            @Override
            public void onExtSuccess(int statusCode, String content) {
                RevisitDoctorList.this.hideLoading();
                try {
                    if (!TextUtils.isEmpty(content)) {
                        ConsultDoctorEntity entity = JsonUtil.fromJson(content,
                                ConsultDoctorEntity.class);
                        if (entity.getState() == 1) {
                            ArrayList<ConsultDoctor> doctorArrayList = entity.getData();
                            if (doctorArrayList != null && doctorArrayList.size() > 0) {
                                for (ConsultDoctor doc : doctorArrayList) {
                                    if (!doctors.contains(doc)) {
                                        doctors.add(doc);
                                    }
                                }
                                if (doctorArrayList.size() < 20) {
                                    listView.setPullLoadEnable(false);
                                    pageIndex = 0;
                                }
                            }
                            if (pageIndex == 0 && doctors.size() == 0) {
                                ToastUtil.show(RevisitDoctorList.this,
                                        getString(R.string.no_data));
                                return;
                            }
                            adapter.setData(doctors);
                        }
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onExtFailure(int statusCode, String content, Throwable error) {
                RevisitDoctorList.this.hideLoading();
                ToastUtil.show(RevisitDoctorList.this, "获取数据失败");
            }
        };
    }

    private void initListView() {
        listView = (ShareListView) findViewById(R.id.listview);
        // Pull-to-load starts enabled and is turned off by a short reply; onRefresh turns it back
        // on.
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
        listView.setShareListViewListener(this);

        adapter = new ConsultDoctorAdapter(this);
        adapter.setOnDoctorItemClickListener(this);
        listView.setAdapter(adapter);
    }

    private void initTitleBar() {
        titleLeftImage = (ImageView) findViewById(R.id.title_left_img);
        titleText = (TextView) findViewById(R.id.title_tv);
        titleText.setText("复诊医师列表");
        titleLeftImage.setVisibility(View.VISIBLE);
        titleLeftImage.setOnClickListener(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, such as coming back from ReVisitPreActivity; the
        // merge step keeps repeat results from appearing twice.
        loadDoctors(0);
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left_img:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        // A refresh re-enables loading more and then takes the same path as a load-more, so it
        // also increases pageIndex.
        listView.setPullLoadEnable(true);
        onLoadMore();
    }

    @Override
    public void onLoadMore() {
        // For example, from 0 the first load-more requests with 1 and a second one with 2, unless
        // a short reply has reset it to 0 in between.
        pageIndex++;
        loadDoctors(pageIndex);
        // The spinners are stopped right after the request is issued, without waiting for its
        // reply.
        finishRefresh();
    }

    private void finishRefresh() {
        listView.stopRefresh();
        listView.stopLoadMore();
        // The refresh time label shows only the clock time, e.g. 14:05:09.
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
        String date = dateFormat.format(new Date());
        listView.setRefreshTime(date);
    }

    @Override
    protected void onDestroy() {
        pageIndex = 0;
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    private void loadDoctors(int i) {
        // When offline, a toast is shown and no request is made, so the list keeps its current
        // contents.
        if (!NetUtils.isNetworkAvailable(this)) {
            ToastUtil.show(this, getString(R.string.network_toast));
            return;
        }
        HttpUtil.getReConsultDoctor(getApplicationContext(), getIntent().getStringExtra("patientno"), new HttpUtilBack() {
            @Override
            public void httpBack(boolean success, Object resultData,
                                 String messageDescription) {
                // A successful reply with a null or empty list leaves the list and adapter
                // unchanged.
                if (success) {
                    if (resultData != null) {
                        // Unchecked cast: it assumes HttpUtil delivers a List of ConsultDoctorNew,
                        // and a wrong element type would only fail when an element is read below.
                        List<ConsultDoctorNew> consultDoctorNews = (List<ConsultDoctorNew>) resultData;
                        if (consultDoctorNews != null && consultDoctorNews.size() > 0) {
                            ArrayList<ConsultDoctor> doctorList = new ArrayList<ConsultDoctor>();
                            for (int i = 0; i < consultDoctorNews.size(); i++) {
                                ConsultDoctorNew temc = consultDoctorNews.get(i);
                                // Fields the reply doesn't supply are filled with "" rather than
                                // left null.
                                ConsultDoctor tem = new ConsultDoctor();
                                tem.setInfo(temc.getInfo());
                                tem.setSmsprice("");
                                tem.setDoctorid(temc.getDoctorId());
                                tem.setDoctorname(temc.getDoctorName());
                                tem.setBigpicture("");
                                tem.setSort("");
                                tem.setDepartmentid("");
                                tem.setDocid("");
                                tem.setOnline("");
                                // String.valueOf turns the id into text, e.g. 12 becomes "12"; the
                                // template id below is converted the same way.
                                tem.setCompanyid(String.valueOf(temc
                                        .getCompanyId()));
                                tem.setDiseasetypeid("");
                                tem.setWorkdate("");
                                tem.setCreatedate("");
                                tem.setImid(temc.getImID());
                                tem.setHeadpicture(temc.getHeadPicture());
                                tem.setIsshow(true);
                                // The doctor's group name from the reply is shown as the duty.
                                tem.setDuty(temc.getGroupname());
                                tem.setTemplateid(String.valueOf(temc.getTemplateId()));
                                tem.setDiagnosticdoctorid(temc.getDiagnosticDoctorId());
                                doctorList.add(tem);
                            }
                            if (doctorList.size() > 0) {
                                for (ConsultDoctor doc : doctorList) {
                                    // Duplicates are judged by ConsultDoctor's equals.
                                    if (!doctors.contains(doc)) {
                                        doctors.add(doc);
                                    }
                                }
                                // A short page marks the end: with 12 doctors returned, 12 < 20,
                                // so pull-to-load is turned off and pageIndex goes back to 0,
                                // while a full page of 20 leaves both as they are.
                                if (doctorList.size() < 20) {
                                    listView.setPullLoadEnable(false);
                                    pageIndex = 0;
                                }
                            }
                            if (pageIndex == 0 && doctors.size() == 0) {
                                ToastUtil.show(RevisitDoctorList.this,
                                        getString(R.string.no_data));
                                return;
                            }
                            // The adapter always receives the whole merged list, not just the new
                            // page.
                            adapter.setData(doctors);
                        }
                    }
                } else {
                    // Shown when the request reports failure; the list is left as it was.
                    ToastUtil.show(RevisitDoctorList.this, "获取数据失败");
                }
            }
        });
    }

    @Override
    public void onDoctorItemClick(ConsultDoctor doc) {
        Intent intent = new Intent(RevisitDoctorList.this, ReVisitPreActivity.class);
        // Extras are matched by exact key, so the receiver must use the same spelling and case,
        // such as "Doctorid" and "DiagnosticDoctorID".
        intent.putExtra("Doctorid", doc.getDoctorid());
        intent.putExtra("DiagnosticDoctorID", doc.getDiagnosticdoctorid());
        intent.putExtra("DoctorImid", doc.getImid());
        // Patient extras are forwarded from this activity's own launching intent.
        intent.putExtra("patientno", getIntent().getStringExtra("patientno"));
        intent.putExtra("patientname", getIntent().getStringExtra("patientname"));
        intent.putExtra("templateid", doc.getTemplateid());
        startActivity(intent);
    }
}
