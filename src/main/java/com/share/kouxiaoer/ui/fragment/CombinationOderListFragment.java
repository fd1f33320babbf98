/*
 * Shows a paged list of combination orders from the server and lets the user pick several to pay
 * as one merged payment. Resume and pull-to-refresh reload page one through loadOrders, load-more
 * moves to the next page, and the server callback replaces or extends the shared orders list that
 * backs both the adapter and item clicks. While the bottom bar is visible, tapping a row toggles
 * its checkbox, and the pay button leads through a confirm dialog and a popup that sets payType
 * before payMergedOrders runs. On the non-WECHATPAY path, requestPayment fetches a signature
 * before MainPay pays, and payListener then reloads the list and leaves merge mode.
 */
package com.share.kouxiaoer.ui.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.net.http.client.HttpCallback2;
import com.net.http.client.HttpClient2;
import com.net.http.client.RequestParams2;
import com.share.kouxiaoer.BaseFragment;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.ShareApplication;
import com.share.kouxiaoer.UserSession;
import com.share.kouxiaoer.adapter.OrderListAdapter3;
import com.share.kouxiaoer.api.ApiUrls;
import com.share.kouxiaoer.bean.OrderBean;
import com.share.kouxiaoer.bean.OrderHttpBean;
import com.share.kouxiaoer.http.HttpUtil;
import com.share.kouxiaoer.http.HttpUtilBack;
import com.share.kouxiaoer.model.OrderPayInfoBean;
import com.share.kouxiaoer.model.OrderPayInfoEntity;
import com.share.kouxiaoer.pay.MainPay;
import com.share.kouxiaoer.ui.ActOrderListClassified;
import com.share.kouxiaoer.ui.AllPayActivity;
import com.share.uitool.view.ShareListView;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CombinationOderListFragment extends BaseFragment implements AdapterView.OnItemClickListener, ShareListView.ShareListViewListener {

    /**
     * Kept across onCreateView calls so the fragment reuses one inflated view instead of inflating
     * again.
     */
    private View rootView;
    private Context context;

    // 加载更多
    private Handler handler;
    /**
     * One-based page number shared by refresh, load-more and the payment listener; loadOrders
     * receives it as a final argument, so each callback sees the page it asked for.
     */
    protected int page = 1; //加载订单的页码
    /**
     * A response whose size is below this value is treated as the last page.
     */
    private int pageSize = 10;

    private ShareListView listView;
    //没有订单提示
    private TextView emptyView;
    //订单的列表
    private ArrayList<OrderBean> orders;
    private OrderListAdapter3 adapter;

    //合并支付
    private LinearLayout bottomLayout;
    private Button payButton;
    /**
     * Snapshot taken from the adapter when the pay button is pressed; payMergedOrders reads it
     * later, after the dialog and popup.
     */
    private ArrayList<OrderBean> selectedOrders; //需要合并的订单


    /**
     * Attached to MainPay only in requestPayment, so only that payment path reports back through
     * it.
     */
    private MainPay.IpayListener payListener;
    /**
     * Chosen in the popup just before payMergedOrders runs, where WECHATPAY picks one branch and
     * any other value picks the other.
     */
    private String payType = "ALIPAY";
    /**
     * Replaced by a new window each time showPayPopup runs.
     */
    private PopupWindow popupWindow;

    public OrderListAdapter3 getAdapter() {
        return adapter;
    }

    /**
     * The bottom bar's visibility also decides in onItemClick whether a tap toggles a checkbox or
     * opens order details.
     */
    public void setBottomVisibility(int visibility) {
        bottomLayout.setVisibility(visibility);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view can have only one parent, so the cached view is detached from its old container;
        // re-adding it while still attached would throw IllegalStateException.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            // Inflated with no root, so the layout is not attached here; the fragment machinery
            // adds the returned view.
            rootView = inflater.inflate(R.layout.order_page_classfied, null);

            context = getActivity();
            handler = new Handler();
            initViews(rootView);
        }

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume restarts from page one, so coming back from the detail screen shows fresh
        // data.
        page = 1;
        loadOrders(page);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initViews(View rootView) {
        emptyView = (TextView) rootView.findViewById(R.id.tv_nodata);
        bottomLayout = (LinearLayout) rootView.findViewById(R.id.ll_bottom);
        payButton = (Button) rootView.findViewById(R.id.btn_pay);

        listView = (ShareListView) rootView.findViewById(R.id.listview);
        listView.setOnItemClickListener(this);
        // Both pull modes start enabled; loadOrders turns load-more off during each request and
        // back on only when a full page arrives.
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
        listView.setShareListViewListener(this);
        listView.setFooterDividersEnabled(false);
        listView.setShareListViewListener(this);

        adapter = new OrderListAdapter3(context);
        listView.setAdapter(adapter);

        payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is read at press time, so later checkbox changes do not affect the
                // pending payment.
                selectedOrders = adapter.getSelectedOrders();
                if (selectedOrders != null && selectedOrders.size() > 0) {
                    //询问用户确认用选中的订单进行合并支付
                    new AlertDialog.Builder(context).setTitle("付款确认").setMessage("请确认订单是否合并付款？").setIcon(R.drawable.ic_launcher).setNegativeButton("取消", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface di, int i) {
                            di.dismiss();
                        }
                    }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface di, int i) {
                            // The confirm button toggles the popup: it closes an open one,
                            // otherwise builds a new one and shows it at the bottom, anchored on
                            // the activity's ll_main view.
                            if (popupWindow != null && popupWindow.isShowing()) {
                                popupWindow.dismiss();
                            } else {
                                //弹出选择支付方式的窗口
                                showPayPopup();
                                popupWindow.showAtLocation((View) getActivity().findViewById(R.id.ll_main), Gravity.BOTTOM, 0, 0);
                            }
                        }
                    }).show();
                } else {
                    Toast.makeText(context, "请选择要合并付款的订单", Toast.LENGTH_LONG).show();
                }
            }
        });
        // Handles the outcome of the payment started in requestPayment.
        payListener = new MainPay.IpayListener() {

            @Override
            public void paySuccess() {
                //支付成功后重新加载全部订单
                page = 1;
                // After success the list reloads from page one, edit mode is set to 0, the bottom
                // bar hides and the activity is told to switch to mode 0, so the screen leaves
                // merge selection before the status dialog appears.
                loadOrders(page);
                adapter.setEditMode(0);
                setBottomVisibility(View.GONE);
                ((ActOrderListClassified) getActivity()).setMode(0);
                showCheckStatusDialog();
            }

            @Override
            public void payFailed() {
                //支付失败，不作处理

            }
        };
    }


    /**
     * Shown after a successful payment and only informs the user; its button just closes it.
     */
    public void showCheckStatusDialog() {
        new AlertDialog.Builder(getActivity()).setMessage("订单确认中，请5分钟后检查订单状态是否正确？").setIcon(R.drawable.ic_launcher).setPositiveButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface di, int i) {
                di.dismiss();
            }
        }).show();
    }

    /**
     * Joins the selected order ids with "|" and sums their prices. Example: ids A, B with prices
     * "12.5" and "30" give "A|B" and "42.50". Null entries are skipped, and nothing is sent when
     * the selection is empty.
     */
    private void payMergedOrders() {
        String orderIds = "";
        if (selectedOrders != null && selectedOrders.size() > 0) {
            double totalPrice = 0;
            for (OrderBean bean : selectedOrders) {
                if (bean != null) {
                    if (TextUtils.isEmpty(orderIds)) {
                        orderIds = bean.getKxerOrderId();
                    } else {
                        orderIds += "|" + bean.getKxerOrderId();
                    }
                    // A non-numeric price makes Double.valueOf throw NumberFormatException, which
                    // ends the method before any payment call.
                    totalPrice += Double.valueOf(bean.getTotalPrice());
                }
            }

            // Rounds the double sum half-up to two places; for example prices 0.1 and 0.2 sum to
            // 0.30000000000000004, which becomes "0.30".
            String money = BigDecimal.valueOf(totalPrice).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
            // The WECHATPAY branch hands the ids and amount straight to MainPay; every other
            // payType first requests a server signature.
            if ("WECHATPAY".equals(payType)) {
                //微信支付
                new MainPay(context).getOrderInfoToPayByWX(orderIds, "小禾苗套餐订单", money);
            } else {
                requestPayment(orderIds, "小禾苗套餐订单", money);
            }
        }

    }

    /**
     * Refresh re-enables paging, then reloads the list from page one.
     */
    @Override
    public void onRefresh() {
        listView.setPullLoadEnable(true);
        page = 1;
        loadOrders(page);
        // Runs right after the request is sent, not when the response arrives, so the refresh
        // indicator stops at once.
        finishLoading();
    }

    private void finishLoading() {
        listView.stopRefresh();
        listView.stopLoadMore();
        // The refresh time label is the device time, such as "14:05:09".
        String timeStr = new SimpleDateFormat("HH:mm:ss").format(new Date());
        listView.setRefreshTime(timeStr);
    }

    @Override
    public void onLoadMore() {
        // The Handler was created in onCreateView, so the page increment and the request are
        // posted to that thread's message queue.
        handler.post(new Runnable() {
            @Override
            public void run() {
                page++;
                loadOrders(page);
                finishLoading();
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // List positions are one ahead of the orders indices, so position 1 maps to orders index
        // 0.
        OrderBean bean = orders.get(position - 1);
        if (bottomLayout.getVisibility() == View.VISIBLE) {
            // 合并支付模式下点击条目切换其选择框
            CheckBox selectCb = (CheckBox) ((LinearLayout) ((LinearLayout) ((LinearLayout) view).getChildAt(0)).getChildAt(1)).getChildAt(0);
            selectCb.setChecked(!selectCb.isChecked());
        } else {
            Intent intent = new Intent();
            intent.setClass(context, AllPayActivity.class);
            intent.putExtra("payState", 6);
            intent.putExtra("titleName", "套餐");
            intent.putExtra("orderNo", bean.getKxerOrderId());
            intent.putExtra("typeId", bean.getTypeId());
            intent.putExtra("payType", bean.getPayType());
            context.startActivity(intent);
        }
    }

    /**
     * 加载订单列表,从后台获取数据
     *
     * @param page
     */
    private void loadOrders(final int page) {
        // Load-more stays off while a request is pending, so a second page request cannot start
        // until the response decides whether more pages exist.
        listView.setPullLoadEnable(false);
        showProgress(getString(R.string.loading_txt));
        HttpUtil.pageQueryOrder(getActivity(), "12", "", pageSize, page, new HttpUtilBack() {
            @Override
            public void httpBack(boolean success, Object response, String errorMsg) {
                handleResult(success, (OrderHttpBean) response, errorMsg);
            }

            public void handleResult(boolean success, OrderHttpBean response, String errorMsg) {
                dismissProgress();
                if (success) {
                    // A null or empty result returns early. Pull-to-load then stays disabled; an
                    // empty first page clears the list and shows the empty view.
                    if (response == null || response.getList() == null) {
                        return;
                    }

                    List<OrderBean> queryOrders = response.getList();
                    // The reported size decides both whether the list is updated and whether
                    // load-more is re-enabled below.
                    int size = response.getSize();
                    if (queryOrders == null || queryOrders.size() == 0) {
                        if (page == 1) {
                            if (orders != null) {
                                orders.clear();
                                adapter.setOrders(orders);
                                adapter.notifyDataSetChanged();
                            }
                            emptyView.setVisibility(View.VISIBLE);
                        }
                        return;
                    }
                    if (orders == null) {
                        orders = new ArrayList<OrderBean>();
                    }
                    // For example, page 2 returning 10 orders with size 10 is appended and keeps
                    // load-more on; page 3 returning 4 with size 4 is appended and turns it off.
                    if (size > 0) {
                        if (page == 1) {
                            orders.clear();
                            orders.addAll(queryOrders);
                        } else {
                            orders.addAll(queryOrders);
                        }
                        // 把数据发送到Adapter中，并且反馈数据的更新
                        adapter.setOrders(orders);
                        adapter.notifyDataSetChanged();
                    }

                    if (null == orders || orders.size() == 0) {
                        emptyView.setVisibility(View.VISIBLE);
                    } else {
                        emptyView.setVisibility(View.GONE);
                    }

                    if (size < pageSize) {
                        // 已经到了最后一页
                        listView.setPullLoadEnable(false);
                    } else {
                        listView.setPullLoadEnable(true);
                    }
                } else {
                    // Errors show a toast through runOnUiThread only while the fragment is still
                    // attached, and attachment is checked again inside the runnable.
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (getActivity() != null) {
                                    Toast.makeText(getActivity(), "数据获取异常", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                }
            }

        });
    }

    // 向服务器获取支付签名，成功后调起支付
    public void requestPayment(String orderNum, String describe, String ordermoney) {
        // The orderno parameter holds the merged ids joined with "|", and ordermoney holds the
        // two-decimal amount built by payMergedOrders.
        showProgress(getString(R.string.loading_txt));
        HttpClient2 client = HttpClient2.getInstance();
        RequestParams2 params = new RequestParams2();
        params.put("act", "getsign");
        params.put("orderno", orderNum);
        params.put("patientno", UserSession.getInstance().getYs_card_info_ylzh());
        params.put("orderdescribe", describe);
        params.put("ordermoney", ordermoney);
        // Logs the full request URL with its parameters at error level.
        Log.e("info", "url========" + ApiUrls.getUrl("/Service/Public/PaymentHandler.ashx") + "?" + params.toString());
        client.request(ApiUrls.getUrl("/Service/Public/PaymentHandler.ashx"), params, new HttpCallback2() {

            @Override
            public void onHttpSuccess(Object obj) {
                // The response has already been parsed into OrderPayInfoEntity, the class passed
                // as the last request argument; if it has no data, the server's message is shown
                // instead.
                OrderPayInfoEntity smsEntity = (OrderPayInfoEntity) obj;
                OrderPayInfoBean data = smsEntity.getData();
                dismissProgress();
                if (data != null) {
                    MainPay pay = new MainPay(context);
                    pay.setPayListener(payListener);
                    // The signed string from the server is handed to MainPay, which reports back
                    // through payListener.
                    pay.payDetail(data.getSignStr());
                } else {
                    ShareApplication.showToast(smsEntity.getMsg());
                }
            }

            @Override
            public void onHttpStarted() {

            }

            @Override
            public void onHttpFailure(Exception ex) {
                dismissProgress();
                ShareApplication.showToast(getString(R.string.network_toast));
            }
        }, OrderPayInfoEntity.class);

    }

    private void showPayPopup() {
        View contentView = getActivity().getLayoutInflater().inflate(R.layout.popup_pay_view, null, false);
        // The popup spans the full width and is only as tall as its content.
        popupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnimationStyle(R.style.AnimFade);

        // A semi-transparent black background is set together with setOutsideTouchable(true), so
        // touches outside the popup close it.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setOutsideTouchable(true);
        //支付宝
        ImageView zfb = (ImageView) contentView.findViewById(R.id.img_zfb);
        //微信
        ImageView wx = (ImageView) contentView.findViewById(R.id.img_wx);
        //取消按钮
        Button btnClose = (Button) contentView.findViewById(R.id.btn_close);

        zfb.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Each choice closes the popup and sets payType before payMergedOrders runs,
                // because that method branches on payType.
                popupWindow.dismiss();
                payType = "ALIPAY";
                payMergedOrders();
            }
        });
        wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                payType = "WECHATPAY";
                payMergedOrders();
            }
        });
        btnClose.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

}
