/*
 * Shows a paged list of orders, fetched with order type "11", and lets several of them be paid
 * together. Loading starts from onResume, pull-to-refresh or load-more, and each goes through
 * loadOrders, whose callback replaces or extends the shared orders list and decides whether more
 * pages may be pulled. While the bottom bar is visible, row taps toggle check boxes. The pay
 * button then takes the adapter's selected orders, asks for confirmation and opens a popup to
 * choose Alipay or WeChat. payMergedOrders joins the order IDs and totals their prices; the Alipay
 * path first fetches a server signature in requestPaySign and passes it to MainPay, whose success
 * callback reloads page 1 and leaves multi-select mode.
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
import android.view.ViewGroup.LayoutParams;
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

public class TakecareOrderListFragment extends BaseFragment implements AdapterView.OnItemClickListener, ShareListView.ShareListViewListener {
    /**
     * Page last requested; loadOrders treats page 1 as the first page, which replaces the list
     * instead of extending it.
     */
    protected int pageNo = 1; //页码
    private View rootView;
    private Context context;
    private ShareListView listView; //订单列表
    private TextView noDataView; //无数据时提示用户
    private LinearLayout bottomLayout; //底部合并支付窗口
    private Button payButton; //合并支付按钮
    private OrderListAdapter3 adapter;
    private Handler handler;
    private ArrayList<OrderBean> orders;
    /**
     * Filled from the adapter when the pay button is clicked and read later by payMergedOrders, so
     * the popup choice pays the selection taken at that click.
     */
    private ArrayList<OrderBean> selectedOrders; //勾选的订单，需要合并支付
    /**
     * Page size sent to the server; a reply reporting fewer rows than this turns load-more off.
     */
    private int pageSize = 10;
    private PopupWindow payPopup;
    /**
     * Attached to MainPay only in requestPaySign, so only the Alipay path reports back through it.
     */
    private MainPay.IpayListener payListener;
    /**
     * Set by a popup button just before payMergedOrders runs; any value other than "WECHATPAY"
     * takes the signature path.
     */
    private String payType = "ALIPAY"; //判断支付的方式

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept and reused. It must first be detached from its old parent,
        // because Android refuses to add a view that already has one.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
           if (parent != null) {
               parent.removeView(rootView);
           }
           return rootView;
        }

        // Context and handler are set only on the first inflation, so later view recreations keep
        // the first ones.
        rootView = inflater.inflate(R.layout.order_page_classfied, null);
        context = getActivity();
        handler = new Handler();
        initViews(rootView);
        return rootView;
    }

    private void initViews(View v) {
        noDataView = (TextView) v.findViewById(R.id.tv_nodata);
        bottomLayout = (LinearLayout) v.findViewById(R.id.ll_bottom);
        payButton = (Button) v.findViewById(R.id.btn_pay);

        listView = (ShareListView) v.findViewById(R.id.listview);
        listView.setOnItemClickListener(this);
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
                // Read again on every click, so rows unchecked after a cancelled dialog are left
                // out.
                selectedOrders = adapter.getSelectedOrders();
                if (selectedOrders != null && selectedOrders.size() > 0) {
                    new AlertDialog.Builder(context)
                            .setTitle("付款确认")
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
                                    // showPayPopup must run before showAtLocation because it
                                    // builds and assigns payPopup. A new popup is built each time
                                    // it is shown and is anchored at the bottom of the activity's
                                    // ll_main view.
                                    if (payPopup != null && payPopup.isShowing()) {
                                        payPopup.dismiss();
                                    } else {
                                        showPayPopup();
                                        payPopup.showAtLocation((View) getActivity().findViewById(R.id.ll_main), Gravity.BOTTOM, 0, 0);
                                    }
                                }
                            })
                            .show();
                } else {
                    Toast.makeText(context, "请选择要合并付款的订单", Toast.LENGTH_LONG).show();
                }
            }
        });
        payListener = new MainPay.IpayListener() {
            @Override
            public void paySuccess() {
                // After a reported payment, reload from page 1 and leave multi-select: adapter
                // edit mode 0, bottom bar hidden and host activity set to mode 0. The cast
                // requires the host to be ActOrderListClassified.
                pageNo = 1;
                loadOrders(pageNo);
                adapter.setEditMode(0);
                setBottomVisibility(View.GONE);
                ((ActOrderListClassified) getActivity()).setMode(0);
                showCheckOrderHint();
            }

            @Override
            public void payFailed() {
            }
        };
    }

    /**
     * One-button notice that paySuccess shows after it starts the reload.
     */
    public void showCheckOrderHint() {
        new AlertDialog.Builder(getActivity())
                .setMessage("订单确认中，请5分钟后检查订单状态是否正确？")
                .setIcon(R.drawable.ic_launcher)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    private void payMergedOrders() {
        String orderNOStr = "";
        String describle = "晨星养护订单";
        // Null entries are skipped, and each totalPrice must parse as a double. Orders "A" and "B"
        // priced 12.5 and 30 give orderNOStr "A|B" and amount "42.50".
        if (selectedOrders != null && selectedOrders.size() > 0) {
            // Summing doubles can leave binary noise, which the two-place HALF_UP rounding below
            // removes: prices 0.1 and 0.2 sum to 0.30000000000000004 and give "0.30". An empty or
            // null selection does nothing.
            double price1 = 0;
            for (OrderBean o : selectedOrders) {
                if (o != null) {
                    if (TextUtils.isEmpty(orderNOStr)) {
                        orderNOStr = o.getKxerOrderId();
                    } else {
                        orderNOStr = orderNOStr + "|" + o.getKxerOrderId();
                    }
                    price1 += Double.valueOf(o.getTotalPrice());
                }
            }
            String money = BigDecimal.valueOf(price1).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
            // WeChat goes straight to MainPay with the joined IDs; every other payType first asks
            // the server for a signature.
            if ("WECHATPAY".equals(payType)) {
                MainPay payUtils = new MainPay(context);
                payUtils.getOrderInfoToPayByWX(orderNOStr, describle, money);
            } else {
                requestPaySign(orderNOStr, describle, money);
            }
        }
    }

    public OrderListAdapter3 getAdapter() {
        return adapter;
    }

    /**
     * The bottom bar's visibility also serves as the multi-select flag that onItemClick tests.
     */
    public void setBottomVisibility(int visibility) {
        bottomLayout.setVisibility(visibility);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads from page 1, replacing the pages that were loaded before.
        pageNo = 1;
        loadOrders(pageNo);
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
     * Called right after loadOrders sends its request, not from its reply. The pull indicators
     * stop and the current HH:mm:ss time is set before any data arrives.
     */
    private void finishRefresh() {
        listView.stopRefresh();
        listView.stopLoadMore();
        String t = new SimpleDateFormat("HH:mm:ss").format(new Date());
        listView.setRefreshTime(t);
    }

    @Override
    public void onRefresh() {
        listView.setPullLoadEnable(true);
        // Set to 0 so that the increment in onLoadMore requests page 1.
        pageNo = 0;
        onLoadMore();
    }

    @Override
    public void onLoadMore() {
        // The increment and the request are posted to the handler created in onCreateView, so they
        // run on that thread after the current callback returns.
        handler.post(new Runnable() {
            @Override
            public void run() {
                pageNo++;
                loadOrders(pageNo);
                finishRefresh();
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Row positions run one ahead of the orders index: position 1 reads orders.get(0).
        OrderBean bean = orders.get(position - 1);
        if (bottomLayout.getVisibility() == View.VISIBLE) { //处于多选支付模式
            // The check box is reached through fixed child indices (first child, its second child,
            // then that child's first child), so this depends on the adapter's row layout.
            CheckBox checkBox = (CheckBox) ((LinearLayout) ((LinearLayout) ((LinearLayout) view).getChildAt(0)).getChildAt(1)).getChildAt(0);
            checkBox.setChecked(!checkBox.isChecked());
        } else {
            Intent it = new Intent();
            it.setClass(context, AllPayActivity.class);
            it.putExtra("payState", 5);
            it.putExtra("titleName", "养护");
            it.putExtra("orderNo", bean.getKxerOrderId());
            it.putExtra("typeId", bean.getTypeId());
            it.putExtra("payType", bean.getPayType());
            context.startActivity(it);
        }
    }

    /**
     * The pageNo parameter shadows the field, so the callback uses the page that was requested
     * even if the field changes before the reply arrives.
     */
    private void loadOrders(final int pageNo) {
        // Load-more stays off while the request is in flight. Only a successful, non-empty reply
        // turns it back on.
        listView.setPullLoadEnable(false);
        showProgress(getString(R.string.loading_txt));
        HttpUtil.pageQueryOrder(getActivity(), "11", "", pageSize, pageNo, new HttpUtilBack() {
            @Override
            public void httpBack(boolean ok, Object resResult, String commandResponse) {
                handleOrders(ok, (OrderHttpBean) resResult, commandResponse);
            }

            public void handleOrders(boolean ok, OrderHttpBean bean, String commandResponse) {
                dismissProgress();
                if (ok) {
                    if (bean == null) {
                        return;
                    }
                    if (bean.getList() == null) {
                        return;
                    }
                    List<OrderBean> temps = bean.getList();
                    // rNum, the size the server reports, decides both the list update and
                    // load-more, not temps.size(). With rNum 0, a non-empty page is not shown.
                    int rNum = bean.getSize();
                    // A null or empty page returns here, so loading more stays off; an empty page 1
                    // first empties the list and shows the no-data hint.
                    if (temps == null || temps.size() == 0) {
                        if (pageNo == 1) {
                            if (orders != null) {
                                orders.clear();
                                adapter.setOrders(orders);
                                adapter.notifyDataSetChanged();
                            }
                            noDataView.setVisibility(View.VISIBLE);
                        }
                        return;
                    }
                    if (orders == null) {
                        orders = new ArrayList<>();
                    }
                    if (rNum > 0) {
                        if (pageNo == 1) {
                            orders.clear();
                            orders.addAll(temps);
                        } else {
                            orders.addAll(temps);
                        }
                        adapter.setOrders(orders);
                        adapter.notifyDataSetChanged();
                    }
                    if (orders == null || orders.size() == 0) {
                        noDataView.setVisibility(View.VISIBLE);
                    } else {
                        noDataView.setVisibility(View.GONE);
                    }
                    // A short page ends paging. With pageSize 10, rNum 7 turns load-more off,
                    // while rNum 10 leaves it on for the next pull.
                    if (rNum < pageSize) {
                        listView.setPullLoadEnable(false);
                    } else {
                        listView.setPullLoadEnable(true);
                    }
                } else if(getActivity() != null){
                    // The activity is checked again inside the runnable because the fragment can
                    // detach before the runnable runs.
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
        });
    }

    /**
     * 支付拿到签名
     **/
    public void requestPaySign(String orderno, String orderdesribe, String ordermoney) {
        // Progress is dismissed in both the success and the failure callback.
        showProgress(getString(R.string.loading_txt));
        HttpClient2 client = HttpClient2.getInstance();
        RequestParams2 params = new RequestParams2();
        params.put("act", "getsign");
        params.put("orderno", orderno);
        // The patient number comes from the current user session.
        params.put("patientno", UserSession.getInstance().getYs_card_info_ylzh());
        params.put("orderdescribe", orderdesribe);
        params.put("ordermoney", ordermoney);
        Log.e("info", "url========" + ApiUrls.getUrl("/Service/Public/PaymentHandler.ashx") + "?" + params.toString());

        client.post(ApiUrls.getUrl("/Service/Public/PaymentHandler.ashx"), params, new HttpCallback2() {
            @Override
            public void onHttpSuccess(Object resonseObj) {
                // The response arrives already parsed as OrderPayInfoEntity, the class given as
                // the last argument to post.
                OrderPayInfoEntity orderAddResult = (OrderPayInfoEntity) resonseObj;
                OrderPayInfoBean d = orderAddResult.getData();
                dismissProgress();

                // With data, the signature string goes to MainPay together with payListener.
                // Without data, the server's message is shown instead.
                if (d != null) {
                    MainPay main = new MainPay(context);
                    main.setPayListener(payListener);
                    main.payDetail(d.getSignStr());
                } else {
                    ShareApplication.showToast(orderAddResult.getMsg());
                }
            }

            @Override
            public void onHttpFailure(Exception e) {
                dismissProgress();
                ShareApplication.showToast(getString(R.string.network_toast));
            }

            @Override
            public void onHttpStarted() {
            }
        }, OrderPayInfoEntity.class);
    }

    /**
     * 显示支付方式弹出框
     **/
    private void showPayPopup() {
        View contentView = getActivity().getLayoutInflater().inflate(R.layout.popup_pay_view, null, false);
        // Full width and content height. The translucent black background (alpha 0xb0) is also
        // what lets touches outside the popup dismiss it.
        payPopup = new PopupWindow(contentView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        payPopup.setAnimationStyle(R.style.AnimFade);
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        payPopup.setBackgroundDrawable(dw);
        payPopup.setOutsideTouchable(true);
        ImageView imgAlipay = (ImageView) contentView.findViewById(R.id.img_zfb);
        ImageView imgWechat = (ImageView) contentView.findViewById(R.id.img_wx);
        Button close = (Button) contentView.findViewById(R.id.btn_close);

        imgAlipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both pay buttons dismiss the popup, record the choice in payType, then pay the
                // orders held in selectedOrders.
                payPopup.dismiss();
                payType = "ALIPAY";
                payMergedOrders();
            }
        });
        imgWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payPopup.dismiss();
                payType = "WECHATPAY";
                payMergedOrders();
            }
        });
        // Closing only dismisses the popup; the selection and payType stay as they were.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payPopup.dismiss();
            }
        });
    }
}
