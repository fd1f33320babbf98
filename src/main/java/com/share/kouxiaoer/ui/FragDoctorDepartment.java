/*
 * Shows a pull-to-refresh list of doctor departments and opens the doctor list for a tapped
 * department. On the first view creation it takes rows cached on the DocotorTypeController
 * singleton, or asks the controller to fetch them. The controller replies through the handler
 * field, which fills departmentEntity and builds the adapter. Pull-to-refresh clears both the
 * fragment's data and the controller's cache before fetching again, and isLoading stops a second
 * fetch from being posted while one is outstanding.
 */
package com.share.kouxiaoer.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import com.share.kouxiaoer.BaseFragment;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.adapter.DoctorDepartmentAdapter;
import com.share.kouxiaoer.controller.DocotorTypeController;
import com.share.kouxiaoer.model.DocotorDepartmentEntity;
import com.share.uitool.base.StringUtil;
import com.share.uitool.view.ShareListView;

public class FragDoctorDepartment extends BaseFragment implements AdapterView.OnItemClickListener,ShareListView.ShareListViewListener{
    private View rootView;
    private ShareListView listView;
    private DoctorDepartmentAdapter adapter;
    private Context context;
    protected DocotorDepartmentEntity departmentEntity;
    private String refreshTime = "";
    private boolean isLoading;
    private boolean canLoadMore;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // The inflated view is kept across view recreation, so it must first be detached from its
        // old parent: Android does not let a view that already has a parent be added to another
        // one.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
            return rootView;
        }
        rootView = inflater.inflate(R.layout.doctor_department, null);
        context = getActivity();
        setupListView(rootView);
        loadCachedData();
        return rootView;
    }

    private void setupListView(View rootView) {
        listView = (ShareListView) rootView.findViewById(R.id.listview);
        listView.setOnItemClickListener(this);
        // Paging by load-more stays off, so only pull-to-refresh or a missing cache starts a
        // fetch.
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(true);
        listView.setShareListViewListener(this);
        listView.setFooterDividersEnabled(false);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Reuses the controller's rows when present, so coming back to this screen needs no request; a
     * null entity or null rows fall through to onLoadMore. The adapter is created only once, and
     * later calls only notify it.
     */
    public void loadCachedData() {
        departmentEntity = DocotorTypeController.getInstance().departEntity;
        if (departmentEntity == null||departmentEntity.getRows()==null) {
            onLoadMore();
        } else {

            if (adapter == null) {
                adapter = new DoctorDepartmentAdapter(context,
                        departmentEntity.getRows());
                listView.setAdapter(adapter);
            }
            listView.setPullLoadEnable(false);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
    
    private void stopLoading(){
        listView.stopRefresh();
        listView.stopLoadMore();
        listView.setRefreshTime(refreshTime);
    }

    @Override
    public void onRefresh() {
        // Clearing the adapter as well as the entity makes the handler build a new adapter for the
        // fresh rows. isLoading is reset so the guard in onLoadMore cannot swallow this refresh.
        canLoadMore = false;
        listView.setPullLoadEnable(canLoadMore);
        departmentEntity = null;
        adapter = null;
        DocotorTypeController.getInstance().departEntity = null;
        refreshTime = StringUtil.getCurrentTime();
        isLoading = false;
        onLoadMore();
    }

    @Override
    public void onLoadMore() {
        // Keeps requests from stacking; isLoading is cleared by the handler when the controller
        // replies, or by onRefresh.
        if (isLoading) {
            return;
        }
        isLoading = true;
        // stopLoading runs right after the request is issued, not when the reply arrives; the
        // handler calls stopLoadMore again on reply.
        handler.post(new Runnable() {
            
            @Override
            public void run() {
                fetchData();
                stopLoading();
            }
        });
        
    }
    
    private void fetchData() {
        showProgress("数据加载中..");
        DocotorTypeController.getInstance().getDoctorDepartment(handler);
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            dismissProgress();
            isLoading = false;
            listView.stopLoadMore();
            // arg1: 0 means no data, -10 a network error, -11 is ignored, any other value carries the data
            switch (msg.arg1) {
            case 0:
                Toast.makeText(context, "暂无数据", Toast.LENGTH_SHORT).show();
                break;
            case -11:
                break;
            case -10:
                Toast.makeText(context, "获取网络数据错误", Toast.LENGTH_SHORT)
                        .show();
                break;
            default:
                departmentEntity = (DocotorDepartmentEntity) msg.obj;
                if (departmentEntity == null) {
                    showToast("暂无数据!");
                    break;
                }
                // An existing adapter is kept and only notified after the switch.
                if (adapter == null) {
                    adapter = new DoctorDepartmentAdapter(context,
                            departmentEntity.getRows());
                    listView.setAdapter(adapter);
                }
                break;
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        };
    };
    
    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
        // A tap before any data has arrived does nothing.
        if (departmentEntity == null || departmentEntity.getRows() == null) {
            return;
        }
        Intent intent = new Intent(context,ActDoctorRecommand.class);
        // The row index is position minus one, so position 1 opens the first department;
        // ActDoctorRecommand gets that department's id and a "type" of 1.
        intent.putExtra("id", departmentEntity.getRows().get(position-1).getDepartmentId());
        intent.putExtra("type", 1);
       context.startActivity(intent);
        
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
