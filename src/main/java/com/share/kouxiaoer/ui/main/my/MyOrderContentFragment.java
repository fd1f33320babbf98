/*
 * Shows one tab of the signed-in user's order list in a pull-to-refresh ListView, reloading the
 * list when this page is first set up, when a detail screen returns success, and when matching
 * EventBus events arrive. The Fragment arguments supply the patient numbers and an optional order
 * type. A patient change that arrives while the page is hidden is kept in pendingPatientNos and
 * applied on the next visibility change. onOrdersLoaded and onLoadFailed share the pageIndex and
 * orders fields with the refresh listener to tell a first-page refresh from a later-page load.
 * Tapping a row opens the detail screen for that order type.
 */
package com.share.kouxiaoer.ui.main.my;

import app.mine.MyOrderContentPresenter;
import app.mine.MyOrderContentView;
import app.mine.MyOrderRefreshListener;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.adapter.my.MyOrderContentAdapter;
import com.share.kouxiaoer.common.BaseFragment;
import com.share.kouxiaoer.entity.event.OrderEvent;
import com.share.kouxiaoer.entity.event.PatientEvent;
import com.share.kouxiaoer.entity.event.RedDotEvent;
import com.share.kouxiaoer.entity.resp.main.my.Order;
import com.share.kouxiaoer.entity.resp.main.my.OrderContent;
import com.share.kouxiaoer.ui.main.my.order.OrderDetailGuahaoActivity;
import com.share.kouxiaoer.ui.main.my.order.OrderDetailJianchaActivity;
import com.share.kouxiaoer.ui.main.my.order.OrderDetailLiliaoActivity;
import com.share.kouxiaoer.ui.main.my.order.OrderDetailTaocanActivity;
import com.share.kouxiaoer.ui.main.my.order.OrderDetailWuliuActivity;
import com.share.kouxiaoer.ui.main.my.order.OrderDetailYanghuActivity;
import com.share.kouxiaoer.ui.main.my.order.OrderDetailYaopinActivity;
import com.share.kouxiaoer.ui.main.my.order.OrderDetailZixunActivity;

import java.util.ArrayList;
import java.util.List;

import app.util.ActivityNavigator;
import app.util.ObjectUtils;
import app.util.TextFormatUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.event.EventBusHelper;

// 参数：patientNos 就诊人编号、typeId 订单类型

//↓ 我的 - 订单
public class MyOrderContentFragment extends BaseFragment<MyOrderContentPresenter>
        implements MyOrderContentView, MyOrderContentAdapter.OnCheckChangedListener{
    /**
     * Returns a fragment with no arguments, yet initData, the event handlers and onCheckChanged
     * read getArguments(), so the caller must attach a Bundle holding "patientNos" and,
     * optionally, "typeId".
     */
    public static MyOrderContentFragment newInstance() {
        return new MyOrderContentFragment();
    }
    @BindView(R.id.refresh_layout) public SmartRefreshLayout refresh_layout;
    @BindView(R.id.lv_content) public ListView lv_content;
    @BindView(R.id.layout_empty) public LinearLayout layout_empty;

    /**
     * Holds the patient numbers the list now on screen was loaded for; refreshForPatientChange
     * compares it with pendingPatientNos.
     */
    public String patientNos;// 影响本页数据的就诊人编号列表
    /**
     * Holds the most recently chosen patient numbers; it differs from patientNos only until
     * refreshForPatientChange copies it across.
     */
    public String pendingPatientNos;// 切换到非当前页时暂存，等回到本页再刷新
    public MyOrderContentAdapter adapter;//my页面，订单页面，adapter
    public List<Order> orders;//订单列表
    /**
     * onOrdersLoaded compares the returned list size against this value to decide whether another
     * page may exist.
     */
    public int pageSize = 10;//一页显示条目数
    /**
     * A value of 1 marks a first-page load: onOrdersLoaded clears the list only then, and
     * onLoadFailed steps the index back by one only when it is above 1.
     */
    public int pageIndex = 1;//订单页码

    /** 根据当前已选就诊人判断是否需要刷新，有变化才触发重新拉取数据 */
    public final void refreshForPatientChange() {
        // A reload fires only when the pending value differs, so repeated events or visibility
        // changes with the same patients cause no extra request.
        if (!ObjectUtils.isEqual(patientNos, pendingPatientNos)) {
            patientNos = pendingPatientNos;
            refresh_layout.autoRefresh();
        }
    }

    @Override
    public boolean immersionBarEnabled() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_order_content;
    }

    @Override
    public void initEvent() {
        // 下拉刷新监听，处理下拉刷新和上拉加载两种操作
        refresh_layout.setOnRefreshLoadMoreListener(new MyOrderRefreshListener(this));
    }

    @Override
    public void initData() {
        // 从 Fragment 参数中取出就诊人编号列表
        patientNos = getArguments().getString("patientNos");
        // Both fields start out equal, so the first visibility change does not reload the list a
        // second time.
        pendingPatientNos = patientNos;

        // 注册 EventBus 以接收事件
        EventBusHelper.getInstance().register(this);

        // 初始化订单列表数据集
        orders = new ArrayList<>();

        // 创建订单列表适配器并绑定到 ListView
        adapter = new MyOrderContentAdapter(getActivity(), orders);
        // Routes row-check callbacks from the adapter to onCheckChanged, which opens the order
        // detail.
        adapter.setListener(this);
        lv_content.setAdapter(adapter);

        // 首次加载时立即触发一次下拉刷新，从服务端拉取订单
        refresh_layout.autoRefresh();
    }


    @Override
    public Class<MyOrderContentPresenter> initPresenter() {
        return MyOrderContentPresenter.class;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the code openOrderDetail uses for every detail screen, so any detail
        // screen that returns RESULT_OK reloads the list.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            refresh_layout.autoRefresh();// 订单详情页返回成功后重新加载数据
        }
    }

    @Override
    public void onDestroy() {
        //取消注册 EventBus
        if (EventBusHelper.getInstance().isRegistered(this)) {
            EventBusHelper.getInstance().unregister(this);
        }
        super.onDestroy();
    }
    //EventBus，自动执行，接收
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RedDotEvent event) {//红点事件
        switch (event.getEventType()) {
            case "red_dot_update_my_order": {
                //红点更新，订单列表刷新
                if (TextFormatUtils.isEmpty((CharSequence) getArguments().getString("typeId"))
                        || ObjectUtils.isEqual(getArguments().getString("typeId"), String.valueOf(event.getType()))) {
                    refresh_layout.autoRefresh();
                }
                break;
            }
        }
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // Applies any patient change that was stored while the page was hidden, once the page
        // becomes visible and isFirstData() is false.
        if (isVisible && !isFirstData()) {
            refreshForPatientChange();
        }
    }

    // MyOrderContentAdapter 回调，打开订单详情
    @Override
    public void onCheckChanged(int position, boolean isChecked) {
        // A page with no typeId mixes order types, so each row's own typeId picks the detail
        // screen; a typed page uses its own typeId for every row.
        if (TextFormatUtils.isEmptyString(getArguments().getString("typeId"))) {
            openOrderDetail(orders.get(position).getPatientName(),
                    orders.get(position).getTypeId(),
                    orders.get(position).getKxerOrderId());
        } else {
            openOrderDetail(orders.get(position).getPatientName(),
                    getArguments().getString("typeId"),
                    orders.get(position).getKxerOrderId());
        }
    }
    //EventBus，自动执行，接收
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OrderEvent event) {
        switch (event.getEventType()) {
            case "order_merge_pay_to_refresh": {
                //刷新内容页面
                refresh_layout.autoRefresh();
                break;
            }
        }
    }

    /** 跳转到订单详情 */
    public final void openOrderDetail(String patientName, String typeId, String orderNo) {
        Bundle b = new Bundle();
        b.putString("orderNo", orderNo);
        b.putString("patientName", patientName);
        // Each typeId maps to one detail activity, all launched with request code 1. "8" and "10"
        // share OrderDetailZixunActivity and differ only in the title extra. Any other value opens
        // nothing.
        switch (typeId) {
            case "2":
                ActivityNavigator.startActivityForResult(this, OrderDetailGuahaoActivity.class, 1, b);
                break;
            case "3":
                ActivityNavigator.startActivityForResult(this, OrderDetailYaopinActivity.class, 1, b);
                break;
            case "4":
                ActivityNavigator.startActivityForResult(this, OrderDetailLiliaoActivity.class, 1, b);
                break;
            case "6":
                ActivityNavigator.startActivityForResult(this, OrderDetailWuliuActivity.class, 1, b);
                break;
            case "7":
                ActivityNavigator.startActivityForResult(this, OrderDetailJianchaActivity.class, 1, b);
                break;
            case "8":
                b.putString("title", getString(R.string.my_order_zixun_call));
                ActivityNavigator.startActivityForResult(this, OrderDetailZixunActivity.class, 1, b);
                break;
            case "10":
                b.putString("title", "咨询");
                ActivityNavigator.startActivityForResult(this, OrderDetailZixunActivity.class, 1, b);
                break;
            case "11":
                ActivityNavigator.startActivityForResult(this, OrderDetailYanghuActivity.class, 1, b);
                break;
            case "12":
                ActivityNavigator.startActivityForResult(this, OrderDetailTaocanActivity.class, 1, b);
                break;
            default:
                break;
        }
    }
    //EventBus，自动执行，接收
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PatientEvent event) {
        switch (event.getEventType()) {
            case "order_choose_patient_to_refresh": {
                // 更新目标就诊人编号列表，下次回到可见状态时触发刷新
                pendingPatientNos = event.getPatientNos();
                // 若当前 Fragment 可见，立即刷新，否则等待 onFragmentVisibleChange 触发
                if(isFragmentVisible()) {
                    refreshForPatientChange();
                }
                break;
            }
        }
    }

    @Override
    public void onOrdersLoaded(OrderContent orderContent) {//服务端回复，加载订单列表
        // A first-page result replaces the list, while later pages are appended to what is already
        // shown.
        if (pageIndex == 1) {//首页，清空列表
            orders.clear();
        }
        boolean hasMore = false;
        if (orderContent != null && orderContent.getList() != null) {
            orders.addAll(orderContent.getList());
            // 如果服务器返回的订单数量等于每页大小，且当前页小于总页数，则认为还有下一页
            hasMore = orderContent.getList().size() == pageSize
                    && pageIndex < orderContent.getPages();
        }

        // Later pages end the load-more gesture, while page 1 ends the pull-down refresh; in both
        // branches, auto load-more is turned on only when hasMore is true.
        if (pageIndex != 1) {// 非首页，使用上拉加载逻辑
            if (hasMore) {
                refresh_layout.finishLoadMore();// 完成加载更多，显示正常
                refresh_layout.setEnableAutoLoadMore(true);// 确保加载功能仍可用
            } else {
                refresh_layout.finishLoadMoreWithNoMoreData();// 完成加载，显示“没有更多数据”
                refresh_layout.setEnableAutoLoadMore(false);// 禁用自动加载
            }
        } else {// 首页，使用下拉刷新逻辑
            if (hasMore) {
                refresh_layout.finishRefresh();// 完成刷新
                refresh_layout.setEnableAutoLoadMore(true);// 启用上拉加载
            } else {
                refresh_layout.finishRefreshWithNoMoreData();// 完成刷新，显示“没有更多数据”
                refresh_layout.setEnableAutoLoadMore(false);// 禁用上拉加载
            }
            // Set only after a first-page result, so the empty layout cannot show before the first
            // reply arrives.
            lv_content.setEmptyView(layout_empty);// 设置空数据视图，当适配器无数据时显示 layout_empty
        }
        adapter.notifyDataSetChanged();// 通知适配器数据已更新，刷新列表
    }

    @Override
    public void onLoadFailed(String errorCode, String msg) {//服务端回复，加载订单列表，错误
        // A failed later page ends load-more as failed and takes the index back one step, so the
        // next load-more asks for the same page again. A failed first page ends the refresh as
        // failed and shows the server message.
        if (pageIndex != 1) {// 非首页加载失败：结束上拉加载，显示加载失败状态，并回退页码
            refresh_layout.finishLoadMore(false);
            if (pageIndex > 1) {// 退回页码，防止下次请求页码错误
                pageIndex--;
            }
        } else {// 首页加载失败：结束下拉刷新，显示失败状态，并弹出错误提示
            refresh_layout.finishRefresh(false);
            showErrorMsg(msg);
        }
    }

}
