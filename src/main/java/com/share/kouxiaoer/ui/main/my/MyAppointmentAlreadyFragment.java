/*
 * Shows the user's already-booked appointments as a paged list with pull-to-refresh and load-more,
 * and lets each one be cancelled. The list object is shared with the adapter, so each callback
 * changes it in place and then notifies the adapter. The refresh listener is given this fragment.
 * The load callbacks onAppointmentsLoaded and onListLoadError read page to tell a first page from
 * a later one. A successful cancel posts an event that both this fragment and the waiting list
 * answer by reloading.
 */
package com.share.kouxiaoer.ui.main.my;

import mvp.AppointmentAlreadyPresenter;
import mvp.AppointmentAlreadyView;
import mvp.AppointmentDateContract;
import mvp.AppointmentDateView;

import com.share.kouxiaoer.util.DialogUtils;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.adapter.my.MyAppointmentAlreadyAdapter;
import com.share.kouxiaoer.common.BaseFragment;
import com.share.kouxiaoer.entity.event.AppEvent;
import com.share.kouxiaoer.entity.resp.main.my.AppointmentAlready;
import com.share.kouxiaoer.entity.resp.main.my.MyAppointmentAlreadyContent;

import java.util.ArrayList;
import java.util.List;

import app.util.LogUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.event.EventBusHelper;

public class MyAppointmentAlreadyFragment extends BaseFragment<AppointmentAlreadyPresenter> implements AppointmentAlreadyView, MyAppointmentAlreadyAdapter.OnCancelClickListener {

    public static MyAppointmentAlreadyFragment newInstance() {
        return new MyAppointmentAlreadyFragment();
    }

    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refresh_layout;

    @BindView(R.id.lv_content)
    public ListView lv_content;

    @BindView(R.id.layout_empty)
    public LinearLayout layout_empty;

    /**
     * Backing list handed to the adapter when it is built. initData creates it once, and the other
     * methods only clear and append to it, so the adapter keeps showing the same object.
     */
    public List<AppointmentAlready> appointments;
    public MyAppointmentAlreadyAdapter adapter;

    //当前第几页数据
    public int page = 1;
    //每页数据大小
    public int pageSize = 10; //每页10条数据

    @Override
    public int getLayoutId() {
        return R.layout.fragment_already_appointment;
    }

    @Override
    public void initData() {
        // Registering here and unregistering in onDestroy keeps the subscription for the
        // fragment's whole life.
        EventBusHelper.getDefault().register(this);
        appointments = new ArrayList<>();
        adapter = new MyAppointmentAlreadyAdapter(getContext(), appointments);
        adapter.setListener(this);
        lv_content.setAdapter(adapter);
        // Starts the first load at once, with the refresh header showing while it runs.
        refresh_layout.autoRefresh();
    }

    @Override
    public void initEvent() {
        //初始化列表刷新组件
        refresh_layout.setOnRefreshLoadMoreListener(new AppointmentDateContract(MyAppointmentAlreadyFragment.this));
    }

    @Override
    public Class<AppointmentAlreadyPresenter> initPresenter() {
        return AppointmentAlreadyPresenter.class;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public boolean immersionBarEnabled() {
        return false;
    }

    @Override
    public void onDestroy() {
        // The check means a fragment destroyed before initData ran does not try to unregister.
        if (EventBusHelper.getDefault().isRegistered(MyAppointmentAlreadyFragment.this)) {
            EventBusHelper.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * MAIN delivery lets the handler touch the refresh layout directly, whatever thread posted the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AppEvent event) {
        LogUtils.log(TAG, "通知：" + event.getEventType());
        switch (event.getEventType()) {
            // Both event types end in the same full reload, which autoRefresh sends back through
            // the refresh listener.
            case "already_appointment_refresh":
            case "cancel_appointment":
                refresh_layout.autoRefresh();
                break;
        }
    }

    @Override
    public void onLoadError(String code, String message) {
        showErrorMsg(message);
    }

    @Override
    public void onListLoadError(String code, String message) {
        // A failed later page steps the counter back so it again names the last page that loaded.
        // For example, a failure at page 3 leaves page at 2 and the list keeps its rows. A failed
        // first page instead ends the refresh as failed and shows the message.
        if (page != 1) {
            refresh_layout.finishLoadMore(false);
            if (page > 1) {
                page -= 1;
            }
        } else {
            refresh_layout.finishRefresh(false);
            showErrorMsg(message);
        }
    }

    @Override
    public void onAppointmentsLoaded(MyAppointmentAlreadyContent appointmentsList) {
        boolean hasMore;
        // A first page replaces the list; any other page appends to it.
        if (page == 1) {  //下拉刷新数据
            appointments.clear();
        }
        if (appointmentsList != null && appointmentsList.getList() != null) {
            appointments.addAll(appointmentsList.getList());
            // More data is assumed only when this page came back full and is not the last one.
            // With pageSize 10 and 3 pages, page 2 returning 10 rows gives true, while 7 rows, or
            // page 3, gives false.
            hasMore = appointmentsList.getList().size() == pageSize && page < appointmentsList.getPages(); //检查是否还有分页上的数据未加载
        } else {
            hasMore = false;
        }
        // Each branch closes its own indicator and turns auto load-more off once the end is
        // reached, so reaching the bottom stops starting requests.
        if (page != 1) { //上拉加载更多数据
            if (hasMore) {
                refresh_layout.finishLoadMore();
                refresh_layout.setEnableAutoLoadMore(true);
            } else {
                refresh_layout.finishLoadMoreWithNoMoreData();
                refresh_layout.setEnableAutoLoadMore(false);
            }
        } else { //下拉刷新数据
            if (hasMore) {
                refresh_layout.finishRefresh();
                refresh_layout.setEnableAutoLoadMore(true);
            } else {
                refresh_layout.finishRefreshWithNoMoreData();
                refresh_layout.setEnableAutoLoadMore(false);
            }
            // The empty view is attached only after a first page has returned, so the placeholder
            // is not shown while the first load is still running.
            lv_content.setEmptyView(layout_empty);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCancelClick(int orderId) {
        // This method only asks for confirmation; the order id is passed, together with this
        // fragment, to the dialog's listener.
        DialogUtils.showConfirmDialog(getContext(), "提示", "您确定取消预约吗？取消预约后，可在待预约中再次预约，无须重复支付！", "考虑一下", "确定", new AppointmentDateView(MyAppointmentAlreadyFragment.this, orderId));
    }

    @Override
    public void onCancelSuccess() {
        showToast("取消成功！");
        // Posting this event reloads this list through onEvent, and also the waiting list, which
        // listens for the same type.
        EventBusHelper.getDefault().post(new AppEvent("cancel_appointment"));
    }
}
