/*
 * Lists the user's revisit-fee orders page by page in a pull-to-refresh list and lets the user pay
 * several selected orders in one payment. Every load goes through loadOrders, whose callback
 * merges each page into the shared orders list and sets the empty view and pull-to-load state;
 * onResume, onRefresh and onLoadMore all reach it through the page field. Paying starts at the
 * bottom pay button and passes through a confirm dialog and a payment-method popup into
 * paySelectedOrders. That method joins the order ids and sums the prices, then either hands off to
 * MainPay's WeChat call or fetches a signature through requestPaySign for the Alipay path. A
 * successful Alipay payment reloads page 1, leaves edit mode and shows a follow-up dialog.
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

/**
 * 复诊费支付
 */
public class RevisitedOrderListFragment extends BaseFragment implements AdapterView.OnItemClickListener,
        ShareListView.ShareListViewListener {

    private ShareListView listView;
    /**
     * The root view is cached across view recreation, so onCreateView reuses the inflated tree
     * instead of inflating again.
     */
    private View rootView;
    private Context context;
    /**
     * Created once in onCreateView; onLoadMore posts its page load through it onto the main thread
     * queue.
     */
    private Handler handler;
    private TextView emptyView;
    private LinearLayout bottomLayout;// 批量付款按钮布局
    private Button payButton;
    /**
     * 订单列表适配器
     */
    private OrderListAdapter3 adapter;
    /**
     * Accumulates orders across pages and is handed to the adapter; it is created lazily on the
     * first non-empty response, so it stays null until then.
     */
    private ArrayList<OrderBean> orders;
    /**
     * A snapshot taken when the pay button is clicked; paySelectedOrders reads it later, after the
     * user picks a payment method.
     */
    private ArrayList<OrderBean> selectedOrders; // 所有选中的订单
    /**
     * Built in initViews and attached only to the MainPay used in requestPaySign; the WeChat call
     * in paySelectedOrders is not given it.
     */
    private MainPay.IpayListener payListener;
    private PopupWindow payPopup;

    /**
     * 1-based page number. It is reset to 1 on resume and after payment; onRefresh sets it to 0 so
     * that the increment in onLoadMore yields 1.
     */
    protected int page = 1;
    /**
     * Also the full-page threshold: a response whose size is below 10 turns pull-to-load off.
     */
    private int pageSize = 10;
    /**
     * Set by the popup's choice; any value other than WECHATPAY goes down the signature path in
     * requestPaySign.
     */
    private String payType = "ALIPAY";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view can have only one parent, so the cached root is detached from its previous
        // container before it is returned for re-attachment.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            rootView = inflater.inflate(R.layout.order_page_classfied, null);
            // The context and handler are set only on first inflation and are reused by every
            // later callback.
            context = getActivity();
            handler = new Handler();
            initViews(rootView);
        }
        return rootView;
    }

    private void initViews(View view) {
        emptyView = (TextView) view.findViewById(R.id.tv_nodata);
        bottomLayout = (LinearLayout) view.findViewById(R.id.ll_bottom);
        payButton = (Button) view.findViewById(R.id.btn_pay);
        listView = (ShareListView) view.findViewById(R.id.listview);
        listView.setOnItemClickListener(this);
        // Pull-to-load starts enabled, but each loadOrders call turns it off until the response
        // decides whether another page exists.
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
                // The adapter owns the selection state; onItemClick toggles row checkboxes while
                // the bottom bar is visible.
                selectedOrders = adapter.getSelectedOrders();
                if (selectedOrders != null && selectedOrders.size() > 0) {
                    // 合并付款
                    new AlertDialog.Builder(context).setTitle("付款确认")
                            .setMessage("请确认订单是否合并付款？")
                            .setIcon(R.drawable.ic_launcher)
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The positive button toggles the popup: if it is already
                                    // showing it closes; otherwise a fresh popup is built and
                                    // anchored to the bottom of the activity's ll_main view.
                                    if (payPopup != null && payPopup.isShowing()) {
                                        payPopup.dismiss();
                                    } else {
                                        showPayPopup();
                                        // showPayPopup must run first, because it is what assigns
                                        // payPopup.
                                        payPopup.showAtLocation((View) getActivity().findViewById(R.id.ll_main), Gravity.BOTTOM, 0, 0);
                                    }
                                }
                            }).show();
                } else {
                    Toast.makeText(context, "请选择要合并付款的订单", Toast.LENGTH_LONG).show();
                }
            }
        });
        payListener = new MainPay.IpayListener() {
            @Override
            public void paySuccess() {
                // 刷新
                page = 1;
                // The page is reset before reloading so the callback replaces the list rather than
                // appending to it.
                loadOrders(page);
                // Edit mode 0 on the adapter and on the host activity, plus a hidden bottom bar,
                // return the screen to plain browsing; the cast requires the host to be
                // ActOrderListClassified.
                adapter.setEditMode(0);
                setBottomVisibility(View.GONE);
                ((ActOrderListClassified) getActivity()).setMode(0);
                // 显示支付成功后提弹框
                showConfirmDialog();
            }

            @Override
            public void payFailed() {
            }
        };
    }

    /**
     * 显示支付成功后的确认对话框
     */
    public void showConfirmDialog() {
        new AlertDialog.Builder(getActivity()).setMessage("订单确认中，请5分钟后检查订单状态是否正确？")
                .setIcon(R.drawable.ic_launcher)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * 显示支付方式选择弹窗
     */
    private void showPayPopup() {
        View popupView = getActivity().getLayoutInflater().inflate(R.layout.popup_pay_view, null, false);
        payPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        payPopup.setAnimationStyle(R.style.AnimFade);
        // A semi-transparent black background combined with outside-touchable lets a tap outside
        // the popup dismiss it.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        payPopup.setBackgroundDrawable(dw);
        payPopup.setOutsideTouchable(true);
        ImageView zfbImage = (ImageView) popupView.findViewById(R.id.img_zfb);
        ImageView wxImage = (ImageView) popupView.findViewById(R.id.img_wx);
        Button closeButton = (Button) popupView.findViewById(R.id.btn_close);
        zfbImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each payment choice dismisses the popup, records the method, then pays with the
                // selection captured at the pay-button click.
                payPopup.dismiss();
                payType = "ALIPAY";
                paySelectedOrders();
            }
        });
        wxImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                payPopup.dismiss();
                payType = "WECHATPAY";
                paySelectedOrders();
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payPopup.dismiss();
            }
        });

    }

    /**
     * Orders A, B and C give the id string "A|B|C"; null entries are skipped. A null or empty
     * selection does nothing.
     */
    private void paySelectedOrders() {
        String orderIds = "";
        if (selectedOrders != null && selectedOrders.size() > 0) {
            double total = 0;
            for (OrderBean order : selectedOrders) {
                if (order != null) {
                    if (TextUtils.isEmpty(orderIds)) {
                        orderIds = order.getKxerOrderId();
                    } else {
                        orderIds += "|" + order.getKxerOrderId();
                    }
                    // Each price string is parsed and summed as a double. For prices "12.5" and
                    // "30" the total is 42.5, sent as "42.50". A null or non-numeric price throws
                    // here.
                    total += Double.valueOf(order.getTotalPrice());
                }
            }
            // BigDecimal.valueOf uses the double's shortest string form, then rounds half-up to 2
            // places: 0.1 + 0.2 = 0.30000000000000004 becomes "0.30".
            String money = BigDecimal.valueOf(total).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
            if ("WECHATPAY".equals(payType)) {
                MainPay mp = new MainPay(context);
                // The WeChat path passes ids, the fixed description and the amount straight to
                // MainPay, with no progress dialog and no pay listener.
                mp.getOrderInfoToPayByWX(orderIds, "示例诊所复诊订单", money);
            } else {
                requestPaySign(orderIds, "示例诊所复诊订单", money);
            }
        }
    }

    public OrderListAdapter3 getAdapter() {
        return adapter;
    }

    /**
     * The bar's visibility also decides what a row tap does in onItemClick: visible means toggle
     * that row's checkbox.
     */
    public void setBottomVisibility(int visibility) {
        bottomLayout.setVisibility(visibility);
    }

    @Override
    public void onResume() {
        super.onResume();
        page = 1;
        // Page 1 is reloaded every time the fragment resumes, including its first display after
        // onCreateView.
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

    /**
     * 停止刷新，设置刷新时间
     */
    private void finishRefresh() {
        // Stops both the refresh and the load-more indicators and stamps the list with the current
        // time as HH:mm:ss.
        listView.stopRefresh();
        listView.stopLoadMore();
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
        String date = dateFormat.format(new Date());
        listView.setRefreshTime(date);
    }

    @Override
    public void onRefresh() {
        listView.setPullLoadEnable(true);
        // Setting 0 lets refresh reuse the load-more path, whose increment then requests page 1.
        page = 0;
        onLoadMore();
    }

    @Override
    public void onLoadMore() {
        // finishRefresh runs right after the request is started, not when the response arrives, so
        // the indicators stop before the data lands.
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Increments the shared field; after page 1, a pull-up requests page 2.
                page++;
                loadOrders(page);
                finishRefresh();
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Row positions are one ahead of orders indices, hence the minus one: the first order is
        // at position 1.
        OrderBean order = orders.get(position - 1);
        // 批量付款
        if (bottomLayout.getVisibility() == View.VISIBLE) {
            // 对应订单的checkbox改变值
            LinearLayout ll = (LinearLayout) ((LinearLayout) ((LinearLayout) view).getChildAt(0)).getChildAt(1);
            CheckBox cb = (CheckBox) ll.getChildAt(0);
            cb.setChecked(!cb.isChecked());
        } else {
            // Outside batch mode a tap opens AllPayActivity for that single order, with payState 4
            // and the order's id, type and pay type.
            Intent intent = new Intent();
            intent.setClass(context, AllPayActivity.class);
            intent.putExtra("payState", 4);
            intent.putExtra("titleName", "复诊");
            intent.putExtra("orderNo", order.getKxerOrderId());
            intent.putExtra("typeId", order.getTypeId());
            intent.putExtra("payType", order.getPayType());
            context.startActivity(intent);
        }
    }

    /**
     * 加载数据
     *
     * @param page 加载第几页
     */
    private void loadOrders(final int page) {
        // Pull-to-load stays off while the request is in flight; the response re-enables it only
        // when a full page came back.
        listView.setPullLoadEnable(false);
        showProgress(getString(R.string.loading_txt));
        // The final page parameter shadows the field, so the callback compares against the page
        // that was requested even if the field changes meanwhile.
        HttpUtil.pageQueryOrder(getActivity(), "10", "", pageSize, page, new HttpUtilBack() {

            @Override
            public void httpBack(boolean result, Object bean, String info) {
                handleOrderResult(result, (OrderHttpBean) bean, info);
            }

            /**
             * 处理订单返回结果
             */
            public void handleOrderResult(boolean isResultSuccess, OrderHttpBean bBean, String info) {
                dismissProgress();
                if (isResultSuccess) {
                    // A null bean or list returns with the progress dismissed and nothing else
                    // changed.
                    if (bBean == null || bBean.getList() == null) {
                        return;
                    }
                    List<OrderBean> newOrders = bBean.getList();
                    // The server-reported size, not newOrders.size(), decides both whether this
                    // page is merged and whether more pages are offered.
                    int size = bBean.getSize();
                    // An empty or missing page returns before the load-more flag changes, so
                    // pull-to-load stays off after it. An empty page 1 first empties the list.
                    if (newOrders == null || newOrders.size() == 0) {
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
                    if (size > 0) {
                        // Page 1 replaces the list's contents; later pages are appended.
                        if (page == 1) {
                            orders.clear();
                            orders.addAll(newOrders);
                        } else {
                            orders.addAll(newOrders);
                        }
                        adapter.setOrders(orders);
                        adapter.notifyDataSetChanged();
                    }
                    if (orders == null || orders.size() == 0) {
                        emptyView.setVisibility(View.VISIBLE);
                    } else {
                        emptyView.setVisibility(View.GONE);
                    }
                    // With pageSize 10, a size of 10 re-enables pull-to-load and a size of 7
                    // leaves it off.
                    if (size < pageSize) {
                        listView.setPullLoadEnable(false);
                    } else {
                        listView.setPullLoadEnable(true);
                    }
                } else {
                    // 显示错误信息
                    if (getActivity() != null) {
                        // The toast is posted to the UI thread, and the activity is checked again
                        // inside the runnable because the fragment may detach before it runs.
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

    /**
     * Sends act=getsign with the order ids, the session user's patient number, the description and
     * the amount to PaymentHandler.ashx, and parses the reply as OrderPayInfoEntity.
     */
    public void requestPaySign(String orderno, String describe, String money) {
        showProgress(getString(R.string.loading_txt));
        HttpClient2 client = HttpClient2.getInstance();
        RequestParams2 param = new RequestParams2();
        param.put("act", "getsign");
        param.put("orderno", orderno);
        // Taken from the logged-in user's card info, so a user session must exist before paying.
        String patientno = UserSession.getUserInfo().getYs_card_info_ylzh();
        param.put("patientno", patientno);
        param.put("orderdescribe", describe);
        param.put("ordermoney", money);
        // Logs the full request URL with its query parameters at error level.
        Log.e("info", "url========" + ApiUrls.getUrl("/Service/Public/PaymentHandler.ashx") + "?" + param.toString());
        client.request(ApiUrls.getUrl("/Service/Public/PaymentHandler.ashx"), param, new HttpCallback2() {

            @Override
            public void onHttpSuccess(Object responseInfo) {
                // A data bean's sign string goes to MainPay with payListener, so success triggers
                // the reload and confirm dialog set up in initViews; without data, the server's
                // message is shown.
                OrderPayInfoEntity orderReason = (OrderPayInfoEntity) responseInfo;
                OrderPayInfoBean bean = orderReason.getData();
                dismissProgress();
                if (bean != null) {
                    MainPay mp = new MainPay(context);
                    mp.setPayListener(payListener);
                    mp.payDetail(bean.getSignStr());
                } else {
                    ShareApplication.showToast(orderReason.getMsg());
                }

            }

            @Override
            public void onHttpStarted() {
            }

            @Override
            public void onHttpFailure(Exception error) {
                // On a network failure the progress is dismissed and a generic network toast is
                // shown instead of the server's message.
                dismissProgress();
                ShareApplication.showToast(getString(R.string.network_toast));
            }
        }, OrderPayInfoEntity.class);
    }

}
