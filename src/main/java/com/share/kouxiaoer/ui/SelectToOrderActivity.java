/*
 * Lets the user pick either an organization or a doctor to book with, using two tabs over two
 * lists that share one search box. Organizations come from ShareApplication at creation. Doctors
 * are fetched asynchronously by loadDoctors after the views exist, and their adapter is attached
 * only when that request returns a non-empty list. searchType records the visible tab, and
 * filterList uses it to send the search text to the matching adapter. Taps open OrgAppointment for
 * an organization or ActAppoinmentDetailNew for a doctor.
 */
package com.share.kouxiaoer.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.ShareApplication;
import com.share.kouxiaoer.ShareBaseActivity;
import com.share.kouxiaoer.adapter.DoctorListAdapter2;
import com.share.kouxiaoer.adapter.OrganizationListAdapter;
import com.share.kouxiaoer.api.ApiUrls;
import com.share.kouxiaoer.model.DoctorBaseInfoBean;
import com.share.kouxiaoer.model.DoctorBaseInfoEntity;
import com.share.kouxiaoer.model.OrganizationBean;
import com.share.kouxiaoer.net.BaseAsyncHttpHandler;
import com.share.kouxiaoer.net.RequestUtils;
import com.share.kouxiaoer.util.JsonUtil;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 选择机构或者医生去预约
 * 
 */
public class SelectToOrderActivity extends ShareBaseActivity {

    /**
     * Taken from the application; if it is null or empty, orgAdapter stays null.
     */
    private ArrayList<OrganizationBean> orgs = null;
    /**
     * Null until the doctor request succeeds with state 1, then replaced by the list from the
     * response.
     */
    private ArrayList<DoctorBaseInfoBean> doctors = null;
    private OrganizationListAdapter orgAdapter = null;
    /**
     * Built only inside the network callback, so it stays null if the request fails or returns no
     * doctors.
     */
    private DoctorListAdapter2 doctorAdapter = null;

    private ListView orgListView = null;
    private ListView doctorListView = null;
    private ImageView backImage = null;
    private EditText searchEdit = null;
    private TextView selectOrgTab = null;
    private TextView selectDocTab = null;

    /**
     * Changed only by the tab click handlers; the initial 1 matches the hospital-name hint set in
     * initViews.
     */
    private int searchType = 1; // 1-org, 2-doc

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_to_order);

        orgs = ShareApplication.getInstance().getOrganizations();

        initViews();
        
        // Runs after initViews so that doctorListView already exists when the callback attaches
        // the adapter.
        loadDoctors();
        
    }

    private void initViews() {
        backImage = (ImageView)findViewById(R.id.title_left_img);
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        searchEdit = (EditText)findViewById(R.id.edt_search);
        searchEdit.setHint("请输入医院名称");
        // Only afterTextChanged acts, so filterList runs once per edit with the whole text.
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                filterList();
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2,
                                          int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2,
                                      int i3) {

            }
        });

        orgListView = (ListView)findViewById(R.id.listview_org);
        orgListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                Intent intent = new Intent(SelectToOrderActivity.this, OrgAppointment.class);
                // The cast to Serializable makes Java pick the putExtra overload that stores the
                // bean as a serializable extra.
                intent.putExtra("Org", (Serializable) orgAdapter.getItem(pos));
                SelectToOrderActivity.this.startActivity(intent);
            }
        });
        if (orgs != null && orgs.size() > 0) {
            orgAdapter = new OrganizationListAdapter(this, orgs);
            orgListView.setAdapter(orgAdapter);
        }

        doctorListView = (ListView)findViewById(R.id.listview_doc);
        doctorListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                // The doctor is read from the doctors field by position, not through the adapter.
                // Its id, name and both picture fields go out as separate extras.
                DoctorBaseInfoBean doctor = doctors.get(pos);
                Intent intent = new Intent(SelectToOrderActivity.this, ActAppoinmentDetailNew.class);
                intent.putExtra("Doctorid", doctor.getDoctorid());
                intent.putExtra("Doctorname", doctor.getDoctorname());
                intent.putExtra("Headpicture", doctor.getHeadpicture());
                intent.putExtra("Bigpicture", doctor.getBigpicture());
                SelectToOrderActivity.this.startActivity(intent);
            }
        });

        selectOrgTab = (TextView)findViewById(R.id.tv_select_org);
        selectOrgTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Switching tabs does not clear or re-run the search; text already typed is
                // applied to the newly shown list only on the next edit.
                searchType = 1;
                orgListView.setVisibility(View.VISIBLE);
                doctorListView.setVisibility(View.GONE);
                searchEdit.setHint("请输入医院名称");
            }
        });
        selectDocTab = (TextView)findViewById(R.id.tv_select_doc);
        selectDocTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchType = 2;
                orgListView.setVisibility(View.GONE);
                doctorListView.setVisibility(View.VISIBLE);
                searchEdit.setHint("请输入医生名称");

             
            }
        });
    }
    
    /**
     * Requests the doctor list with act=list2. The handler runs later, parses the JSON body into
     * DoctorBaseInfoEntity and treats state 1 as success.
     */
    private void loadDoctors(){
    	RequestParams params = new RequestParams();
        params.add("act", "list2");

        RequestUtils.get(this, ApiUrls.getUrl("/Service/doctor.ashx"), params, new BaseAsyncHttpHandler(){
            @Override
            public void onExtSuccess(int statusCode, String data) {
                // An empty body is ignored: no list is shown and no toast appears.
                if(!TextUtils.isEmpty(data)){
                    DoctorBaseInfoEntity resData = JsonUtil.fromJson(data, DoctorBaseInfoEntity.class);
                    // Any state other than 1 shows the server's message instead of a list.
                    if(resData.getState() == 1){
                        doctors = resData.getData();

                        // A successful but empty list leaves the adapter unset, so the doctor list
                        // stays blank.
                        if (doctors != null && doctors.size() > 0) {
                            doctorAdapter = new DoctorListAdapter2(SelectToOrderActivity.this, doctors);
                            doctorListView.setAdapter(doctorAdapter);
                        }
                    }else {
                        showToast(resData.getMsg());
                    }
                }
            }

            @Override
            public void onExtFailure(int statusCode, String data, Throwable error) {
                // Any failure shows the same generic retry toast, whatever the status code.
                showToast("发送失败，请重试");
            }
        });
    
    }

    /**
     * Routes by searchType: 1 filters organizations and any other value filters doctors. A null
     * adapter (data not loaded yet) makes the edit a no-op.
     */
    private void filterList(){
        String keyword = searchEdit.getText().toString();
        if(searchType == 1){
            if(orgAdapter != null){
                orgAdapter.filter(keyword);
            }
        }else {
            if(doctorAdapter != null){
                doctorAdapter.filter(keyword);
            }
        }
    }
}
