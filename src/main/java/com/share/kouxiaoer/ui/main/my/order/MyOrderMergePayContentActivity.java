/*
 * Lets the user tick several orders from a paged list and pay for them together. Pages reach
 * showOrderContent from OrderPresenter, driven by the refresh layout's listener. Each tick or
 * select-all change rebuilds selectedIds, selectedCount, allChecked and totalAmount, which the pay
 * button and the pay-type dialog then read. showPayOrder pays through AlipayPayHelper and
 * showPayOrderRefresh through WxPayHelper. Results return through listener objects,
 * showMergePayResult and EventBus PayEvents, and mostly end in showPayResult's dialogs. The static
 * accessors expose pageNo and the finishing steps to those helper objects.
 */
package com.share.kouxiaoer.ui.main.my.order;

import app.account.PayTypeView;
import app.account.PayOrderView;

import app.order.detail.MergePayRefreshListener;
import app.order.detail.MergePayWxListener;
import app.order.detail.MergePayResultListener;
import app.order.detail.MergePayTypeSelected;
import app.order.detail.MergePayTask;
import app.order.detail.MergePayRefreshConfirm;
import app.order.detail.MergeCancelConfirm;
import app.order.detail.MergeRefreshConfirm;
import app.order.detail.MergeConditionalRefresh;
import app.order.detail.MergePayView;
import app.order.detail.OrderPresenter;

import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.adapter.my.MyOrderMergePayContentAdapter;
import com.share.kouxiaoer.common.BaseActivity;
import com.share.kouxiaoer.entity.event.OrderEvent;
import com.share.kouxiaoer.entity.event.PayEvent;
import com.share.kouxiaoer.entity.resp.main.PayType;
import com.share.kouxiaoer.entity.resp.main.my.Order;
import com.share.kouxiaoer.entity.resp.main.my.OrderContent;
import com.share.kouxiaoer.entity.resp.main.my.OrderMergePayResult;
import com.share.kouxiaoer.entity.resp.main.my.OrderPayResult;
import com.share.kouxiaoer.entity.resp.main.my.PayOrder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import android.support.v4.content.res.ResourcesCompat;

import app.util.SpanText;
import app.util.ViewClickGuard;
import app.util.TextFormatUtils;
import app.helper.DialogUtils;
import app.pay.WxPayHelper;
import app.pay.AlipayPayHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.event.EventBusHelper;

public class MyOrderMergePayContentActivity extends BaseActivity<OrderPresenter> implements MergePayView, PayTypeView, PayOrderView {

    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refresh_layout;
    @BindView(R.id.lv_content)
    public ListView lv_content;
    @BindView(R.id.layout_empty)
    public LinearLayout layout_empty;
    @BindView(R.id.layout_bottom)
    public LinearLayout layout_bottom;
    @BindView(R.id.iv_all_checked)
    public ImageView iv_all_checked;
    @BindView(R.id.tv_all_total)
    public TextView tv_all_total;

    public List<Order> orders;
    public MyOrderMergePayContentAdapter adapter;
    /**
     * Rows per page. showOrderContent expects more pages only when a page comes back exactly this
     * full.
     */
    public int pageSize = 10;
    /**
     * A 1-based page index: page 1 replaces the list, higher pages append to it, and showError
     * steps it back after a failed load-more.
     */
    public int pageNo = 1;

    /**
     * Can hold more ids than selectedCount, because a checked type "3" order with a child order
     * adds the child's id too.
     */
    public List<String> selectedIds;//选中订单id

    /**
     * The two-decimal total of the current selection, shown in tv_all_total and handed to the
     * pay-type dialog.
     */
    public String totalAmount;

    public int selectedCount = 0;//被选中Item的数量

    public boolean allChecked = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_order_mergepay_content;
    }

    @Override
    public void initData() {
        // Paired with the unregister in onDestroy; PayEvents reach onEvent only while registered.
        EventBusHelper.getInstance().register(this);
        getTitleBar().setTitle(R.string.my_order_merge_pay);

        selectedIds = new ArrayList<>();

        orders = new ArrayList<>();
        adapter = new MyOrderMergePayContentAdapter(this, orders);
        lv_content.setAdapter(adapter);

        // Starts the first page load through the refresh layout instead of calling the presenter
        // directly.
        refresh_layout.autoRefresh();
    }

    @Override
    public void initEvent() {
        refresh_layout.setOnRefreshLoadMoreListener(new MergePayRefreshListener(this));
    }

    @Override
    public Class<OrderPresenter> initPresenter() {
        return OrderPresenter.class;
    }



    /**
     * Trace with pageSize 10: page 2 of 3 returning 10 orders sets result to 1 and keeps auto
     * load-more on. Page 3 returning 10 orders, or any page returning 7, ends with no more data. A
     * null orderContent leaves the list and the bottom bar as they are, but still finishes the
     * refresh or the load.
     */
    @Override
    public void showOrderContent(OrderContent orderContent) {
        //刷新 or 加载更多
        int result = 0; //0 没有更多了，1 可以加载
        // Only a first-page load clears, so a pull-to-refresh replaces the rows while load-more
        // appends to them.
        if (pageNo == 1){
            orders.clear();
        }
        if (orderContent != null){
            if (orderContent.getList() != null && orderContent.getList().size() > 0){
                orders.addAll(orderContent.getList());
                if (orderContent.getList().size() == pageSize && pageNo < orderContent.getPages()){
                    result = 1;
                }
                layout_bottom.setVisibility(View.VISIBLE);
            }else{
                layout_bottom.setVisibility(View.GONE);
            }
        }
        if (pageNo != 1) {
            if (result == 1){
                refresh_layout.finishLoadMore();
                refresh_layout.setEnableAutoLoadMore(true);
            }else{
                refresh_layout.finishLoadMoreWithNoMoreData();
                refresh_layout.setEnableAutoLoadMore(false);
            }
        } else{
            if (result == 1){
                refresh_layout.finishRefresh();
                refresh_layout.setEnableAutoLoadMore(true);
            }else{
                refresh_layout.finishRefreshWithNoMoreData();
                refresh_layout.setEnableAutoLoadMore(false);
            }
            lv_content.setEmptyView(layout_empty);
        }
        adapter.notifyDataSetChanged();

        // The rows just changed, so the count, ids, select-all state and total are all rebuilt
        // from the orders' checked flags.
        recalculateSelection();
    }

    /**
     * Maps the merge result code. -1 shows a plain failure, 0 shows a partial-failure dialog
     * through handlePayResult with isOnekeyPay true, and 1 shows success; any other code does
     * nothing. A null result shows a message to check the order status in five minutes, with
     * MergePayRefreshConfirm as the dialog's handler.
     */
    @Override
    public void showMergePayResult(OrderMergePayResult result) {
        if (result != null){
            switch (result.getRet()){
                case -1:
                    onPayStatus(-1);
                    break;
                case 0:
                    handlePayResult(-1,true);
                    break;
                case 1:
                    onPayStatus(0);
                    break;
            }
        }else{
            showErrorMsg("订单确认中，请5分钟后检查订单状态!", new MergePayRefreshConfirm(this));
        }
    }

    @Override
    public void showOrderError(String code, String msg) {

    }

    /**
     * Passes totalAmount as computed by the last recalculateSelection or toggleSelectAll, so the
     * dialog shows the selected orders' sum.
     */
    @Override
    public void showPayTypes(List<PayType> types) {
        DialogUtils.showChoosePayTypeDialog(this, totalAmount, types, new MergePayTypeSelected(this));
    }

    @Override
    public void showPayStatusError(String code, String msg) {
        showErrorMsg(msg);
    }

    @Override
    public void showPendingStatus(String code, String msg) {
        showErrorMsg(msg, new MergeCancelConfirm(this));
    }

    /**
     * The Alipay path. needPay false counts as paid and shows success at once. needPay true with a
     * null order or an empty sign does nothing and shows no dialog.
     */
    @Override
    public void showPayOrder(boolean needPay, PayOrder payOrder) {
        if (needPay) {
            if (payOrder != null && !TextFormatUtils.isEmpty(payOrder.getSign())) {
                AlipayPayHelper.pay(this, payOrder.getSign(), new MergePayResultListener(this));
            }
        }else{
            onPayStatus(0);
        }
    }

    /**
     * Same rules as showPayOrder, but the signed order goes to WxPayHelper with
     * MergePayWxListener.
     */
    @Override
    public void showPayOrderRefresh(boolean needPay, PayOrder payOrder) {
        if (needPay){
            if (payOrder != null && !TextFormatUtils.isEmpty(payOrder.getSign())){
                WxPayHelper.pay(this, payOrder.getSign(), new MergePayWxListener(this));
            }
        }else{
            onPayStatus(0);
        }
    }

    @Override
    public void showPayResult(OrderPayResult result) {

    }

    @Override
    public void showPayFailure(String code, String msg) {
        showErrorMsg(msg);
    }



    /**
     * All three ids share this handler. The pay button asks for pay info only when at least one
     * order is ticked; otherwise it shows a toast.
     */
    @OnClick({R.id.tv_btn_pay, R.id.iv_all_checked, R.id.tv_all_checked})
    public void onClick(View view) {
        ViewClickGuard.disableTemporarily(view);
        switch (view.getId()){
            case R.id.tv_btn_pay:
                if (selectedCount > 0){
                    getPresenter().loadPayInfo(this);
                }else{
                    showToast("请选择要支付的订单");
                }
                break;
            case R.id.iv_all_checked:
            case R.id.tv_all_checked:
                toggleSelectAll();
                break;
        }
    }



    @OnItemClick(R.id.lv_content)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ViewClickGuard.disableTemporarily(parent);
        // Flips the tapped order's flag; the full recount that follows then rebuilds the totals
        // rather than adjusting them by one row.
        orders.get(position).setChecked(orders.get(position).isChecked() ? false : true);
        adapter.notifyDataSetChanged();
        recalculateSelection();
    }


    @Override
    public void onDestroy() {
        if (EventBusHelper.getInstance().isRegistered(this)) {
            EventBusHelper.getInstance().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Only "merge_pay_from_order" events act. Status 0 finishes the page after a delay instead of
     * showing a dialog, and any other status goes to showPayResult, where -2 stays silent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PayEvent event) {
        final String eventType = event.getEventType();
        switch (eventType){
            case "merge_pay_from_order":
                if (event.getPayStatus() != 0 ){
                    onPayStatus(event.getPayStatus());
                }else{
                    scheduleFinish();
                }
                break;
        }
    }

    /**
     * A failed load-more steps pageNo back, for example from 3 to 2, so pageNo again names the
     * last page that loaded, and it shows no message. A failed first load shows the error.
     */
    @Override
    public void showError(String code, String msg) {
        if (pageNo != 1) {
            refresh_layout.finishLoadMore(false);
            if (pageNo > 1) {
                pageNo--;
            }
        }else{
            refresh_layout.finishRefresh(false);
            showErrorMsg(msg);
        }
    }


    /**
     * Sums each checked order's totalPrice, adding childOrderPrice and the child id when its
     * typeId is "3" and isChild is true. For example, a ticked order of 12.50 and a type 3 order
     * of 30.00 with a 5.00 child give 47.50, selectedCount 2 and three ids. Every price passes
     * through formatTwoDecimalString before becoming a BigDecimal.
     */
    public final void recalculateSelection(){
        //重新计算选中订单和价格
        selectedCount = 0;
        selectedIds.clear();

        //重新选择的时候总价需要重置
        BigDecimal decimal = null;
        for (int i=0;i<orders.size();i++){
            if (orders.get(i).isChecked()){
                if (decimal == null){
                    decimal = new BigDecimal(TextFormatUtils.formatTwoDecimalString(orders.get(i).getTotalPrice()));
                    selectedIds.add(orders.get(i).getKxerOrderId());
                }else{
                    decimal = decimal.add(new BigDecimal(TextFormatUtils.formatTwoDecimalString(orders.get(i).getTotalPrice())));
                    selectedIds.add(orders.get(i).getKxerOrderId());
                }
                switch (orders.get(i).getTypeId()){
                    case "3":
                        if (orders.get(i).isChild()){
                            //有子订单价格
                            decimal = decimal.add(new BigDecimal(TextFormatUtils.formatTwoDecimalString(orders.get(i).getChildOrderPrice())));
                            selectedIds.add(orders.get(i).getChildOrder());
                        }
                        break;
                }
                selectedCount++;
            }
        }

        // setAllChecked is called only when the state flips, so the icon is not reset on every
        // recount.
        if (selectedCount == orders.size()){
            if (!allChecked){
                setAllChecked(true);
            }
        }else{
            if (allChecked){
                setAllChecked(false);
            }
        }

        if (decimal != null){
            // Rounds to two places with HALF_DOWN, so a sum of 10.125 shows as 10.12 and 10.126 as
            // 10.13. No selection shows 0.00.
            showTotal(decimal.setScale(2, BigDecimal.ROUND_HALF_DOWN).toString());
        }else{
            showTotal("0.00");
        }
    }

    /**
     * Stores the reformatted amount in totalAmount, then draws a gray label and a larger red ¥
     * amount into tv_all_total.
     */
    public final void showTotal(String amount) {
        totalAmount = TextFormatUtils.formatTwoDecimalString(amount);
        SpanText.SpanBuilder builder = SpanText.create(MyOrderMergePayContentActivity.this, "合计：");
        builder.setRelativeSize(1.1f);
        builder.setForegroundColor(ResourcesCompat.getColor(getResources(), R.color.text_gray, null));
        builder.append("¥" + totalAmount);
        builder.setRelativeSize(1.5f);
        builder.setForegroundColor(ResourcesCompat.getColor(getResources(), R.color.text_red_order, null));
        builder.into(tv_all_total);
    }

    public final void handlePayResult(int status, boolean isOnekeyPay) {
        showPayResult(status, isOnekeyPay, null);
    }

    /**
     * Status 0 sets RESULT_OK, shows the success dialog and posts an "order_merge_pay_to_refresh"
     * OrderEvent. Status -2 shows nothing. Any other status shows the failure dialog. By operator
     * precedence, failReason is appended only to the plain failure text, never to the
     * partial-failure text used when isOnekeyPay is true.
     */
    public final void showPayResult(int payStatus, boolean isOnekeyPay, String failReason) {
        if (payStatus == 0) {
            setResult(RESULT_OK);
            DialogUtils.showYesDialog(MyOrderMergePayContentActivity.this, R.mipmap.icon_pay_success, "支付成功！", new MergeRefreshConfirm(this));
            EventBusHelper.getInstance().post(new OrderEvent("order_merge_pay_to_refresh"));
        } else if (payStatus != -2) {
            // -2 为取消支付，不提示
            DialogUtils.showYesDialog(MyOrderMergePayContentActivity.this, R.mipmap.icon_pay_fail,
                    isOnekeyPay ? "部分订单，支付失败！" : "支付失败！" + TextFormatUtils.trimOrDefault(failReason, ""),
                    new MergeConditionalRefresh(this, isOnekeyPay));
        }
    }


    /**
     * Every status routed here is reported as a whole-payment result, never a partial one.
     */
    public final void onPayStatus(int condition) {
        handlePayResult(condition, false);
    }

    /**
     * Sets RESULT_OK and shows the loading dialog, then runs MergePayTask 2000 ms later on a
     * Handler bound to the calling thread's looper. That is the main thread when this is reached
     * from onEvent.
     */
    public final void scheduleFinish(){
        setResult(RESULT_OK);
        showLoadingDialog();
        new Handler().postDelayed(new MergePayTask(this),2000);
    }

    /**
     * Flips every order to the opposite of allChecked. Selecting sets selectedCount to
     * orders.size() and sums prices the same way as recalculateSelection; deselecting just shows
     * 0.00. A null orders list leaves everything unchanged.
     */
    public final void toggleSelectAll(){
        if (orders != null){
            for (int i=0;i<orders.size();i++){
                orders.get(i).setChecked(!allChecked);
            }
            adapter.notifyDataSetChanged();

            selectedCount = 0;
            selectedIds.clear();//开始也要清空数据

            if (!allChecked){
                selectedCount = orders.size();

                setAllChecked(true);
                //合计价格
                BigDecimal decimal = null;
                for (int i = 0; i < orders.size(); i++) {
                    if (orders.get(i).isChecked()) {
                        if (decimal == null) {
                            decimal = new BigDecimal(TextFormatUtils.formatTwoDecimalString(orders.get(i).getTotalPrice()));
                            selectedIds.add(orders.get(i).getKxerOrderId());
                        } else {
                            decimal = decimal.add(new BigDecimal(TextFormatUtils.formatTwoDecimalString(orders.get(i).getTotalPrice())));
                            selectedIds.add(orders.get(i).getKxerOrderId());
                        }
                        switch (orders.get(i).getTypeId()){
                            case "3":
                                if (orders.get(i).isChild()){
                                    //有子订单价格
                                    decimal = decimal.add(new BigDecimal(TextFormatUtils.formatTwoDecimalString(orders.get(i).getChildOrderPrice())));
                                    selectedIds.add(orders.get(i).getChildOrder());
                                }
                                break;
                        }
                    }
                }
                if (decimal != null) {
                    showTotal(decimal.setScale(2, BigDecimal.ROUND_HALF_DOWN).toString());
                } else {
                    showTotal("0.00");
                }
            }else{
                setAllChecked(false);
                showTotal("0.00");
            }
        }
    }

    /**
     * The only place allChecked is written besides its initializer, which keeps the flag in step
     * with the icon.
     */
    public void setAllChecked(boolean allChecked) {
        if (allChecked){
            iv_all_checked.setImageResource(R.mipmap.icon_merge_checked);
        }else{
            iv_all_checked.setImageResource(R.mipmap.icon_merge_unchecked);
        }
        this.allChecked = allChecked;
    }

    // Accessors for the split-out classes (app.order.detail).
    public static List<String> getSelectedIds(MyOrderMergePayContentActivity a) { return a.selectedIds; }
    public static int getPageNo(MyOrderMergePayContentActivity a) { return a.pageNo; }
    public static void setPageNo(MyOrderMergePayContentActivity a, int pageNo) { a.pageNo = pageNo; }
    /**
     * Advances to the next page; showError undoes this step when that page fails.
     */
    public static void nextPageNo(MyOrderMergePayContentActivity a) { a.pageNo++; }
    public static int getPageSize(MyOrderMergePayContentActivity a) { return a.pageSize; }
    public static void handlePayStatus(MyOrderMergePayContentActivity a, int status) { a.onPayStatus(status); }
    public static void finishWithResult(MyOrderMergePayContentActivity a) { a.scheduleFinish(); }
    /**
     * closePage and dismissPage both just call finishActivity.
     */
    public static void closePage(MyOrderMergePayContentActivity a) { a.finishActivity(); }
    public static void dismissPage(MyOrderMergePayContentActivity a) { a.finishActivity(); }
}
