/*
 * Pages through all orders of the logged-in user, whose patient number comes from UserSession, ten
 * at a time, and opens a detail or payment screen for a tapped order by its type. The list and its
 * single adapter are set up in onCreate, but nothing loads until onResume, which always restarts
 * at page 1. Pull-down resets pageIndex to 0 and goes through onLoadMore, which raises pageIndex
 * and calls loadOrders for it. loadOrders keeps pull-up off while a request is out and decides
 * from the reply's results whether more pages may follow.
 */
package com.share.kouxiaoer.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.net.http.client.HttpCallback2;
import com.net.http.client.HttpClient2;
import com.net.http.client.RequestParams2;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.ShareApplication;
import com.share.kouxiaoer.ShareBaseActivity;
import com.share.kouxiaoer.UserSession;
import com.share.kouxiaoer.adapter.AllOrdersAdapter;
import com.share.kouxiaoer.api.ApiUrls;
import com.share.kouxiaoer.model.AllOrderListEntity;
import com.share.kouxiaoer.model.AllOrdersBean;
import com.share.uitool.view.ShareListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 所有类型订单分页显示
 * 
 */
public class ActOrderAllList extends ShareBaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, ShareListView.ShareListViewListener {
    private Context context = this;
    private ImageView titleLeftImage;
    private TextView titleText;
    private ShareListView listView;
    private ArrayList<AllOrdersBean> orders;
    private AllOrdersAdapter adapter;
    /**
     * Sent as pagesize, and also the threshold below which a reply ends pull-up loading.
     */
    private int pageSize = 10;
    /**
     * Holds the page last requested; onResume sets it back to 1.
     */
    protected int pageIndex = 1;
    private Handler handler = new Handler();

    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_page);
        initTitleBar();
        initListView();
    }

    // 初始化 列表
    private void initListView() {
        
        listView = (ShareListView) findViewById(R.id.listview);
        listView.setOnItemClickListener(this);
        listView.setPullLoadEnable(true); // 设置上拉加载更多功能，加载到尾部视图消失为止
        listView.setPullRefreshEnable(true);  // 设置支持下拉刷新功能
        listView.setShareListViewListener(this);
        listView.setFooterDividersEnabled(false);
        listView.setShareListViewListener(this);
        // Built once and kept for the screen's whole life; loadOrders only hands it lists.
        adapter = new AllOrdersAdapter(context);
        listView.setAdapter(adapter);
    }

    // 初始化 标题栏布局
    private void initTitleBar() {
        titleLeftImage = (ImageView) findViewById(R.id.title_left_img);
        titleText = (TextView) findViewById(R.id.title_tv);
        titleLeftImage.setVisibility(View.VISIBLE);
        titleLeftImage.setOnClickListener(this);
    }

    // 刷新数据
    @Override
    protected void onResume() {
        super.onResume();
        titleText.setText("我的订单");
        // Each time the screen comes to the front, page 1 is loaded again and replaces whatever
        // was shown.
        pageIndex = 1 ;
        loadOrders(pageIndex);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.title_left_img:
            finish();
            break;
        default:
            break;
        }

    }

    private void refreshListState() {
        listView.stopRefresh();
        listView.stopLoadMore();
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
        String date = format.format(new Date());
        listView.setRefreshTime(date);
    }

    @Override
    public void onRefresh() {
        listView.setPullLoadEnable(true);
        // Set to 0 so the increment in onLoadMore makes the request page 1, which replaces the
        // list.
        pageIndex = 0;
        onLoadMore();
    }


    @Override
    public void onLoadMore() {
        // Posted without delay, so the fetch runs on a later pass of the main loop rather than
        // inside the list callback.
        handler.post(new Runnable() {
            @Override
            public void run() {
                pageIndex ++;
                loadOrders(pageIndex);
                // Runs right after the request is sent, so the refresh and load-more indicators
                // stop before the reply arrives.
                refreshListState();
            }
        });
    }
    private void loadOrders(final int page) {
        // Pull-up is off while the request is out; both callbacks turn it back on.
        listView.setPullLoadEnable(false);
        showLoadingDialog(getString(R.string.loading_txt));
        HttpClient2 client = HttpClient2.getInstance();
        RequestParams2 params = new RequestParams2();
        params.put("pagesize", pageSize);
        params.put("cpage", page);
        // The patient number comes from the session user, not from an intent extra.
        params.put("patientno",UserSession.getCurrentUser().getYs_card_info_ylzh());
        params.put("compid","39");
        Log.e("info", "url========" + ApiUrls.getUrl("/Service/KouXiaoEr/MyOrderList.aspx") + "?" + params.toString());
        client.request(ApiUrls.getUrl("/Service/KouXiaoEr/MyOrderList.aspx"), params, new HttpCallback2() {
            @Override
            public void onHttpStarted() {
            }

            @Override
            public void onHttpSuccess(Object result) {
                dismissLoadingDialog();
                listView.setPullLoadEnable(true);
                AllOrderListEntity entity = (AllOrderListEntity) result;
                int results = entity.getResults();
                Log.e("", "entity===============" + entity);
                if (results > 0) {
                    // Page 1 replaces the list. Later pages append to it and rely on page 1 having
                    // loaded first; the adapter gets the grown list (its ticks start anew).
                    if (page == 1) {
                        orders = entity.getRows();
                        adapter.setOrders(orders);
                    } else {
                        if (entity.getRows() != null) {
                            orders.addAll(entity.getRows());
                        }
                        adapter.setOrders(orders);
                    }
                    adapter.notifyDataSetChanged();
                }

                // Tested after every reply, so the toast depends on everything orders holds, not
                // on this page alone.
                if (orders == null || orders.size() == 0) {
                    ShareApplication.showToast(getString(R.string.no_data));
                }

                // Example: with pageSize 10, a reply with results 7 turns pull-up off again; one
                // with 10 leaves it on after the enable above.
                if (results < pageSize) {
                    listView.setPullLoadEnable(false);
                }
            }

            @Override
            public void onHttpFailure(Exception e) {
                dismissLoadingDialog();
                listView.setPullLoadEnable(true);
                ShareApplication.showToast(getString(R.string.network_toast));
            }
        }, AllOrderListEntity.class);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent =  new Intent();
        // position is shifted by one, so view row 0 is not an order.
        AllOrdersBean bean = orders.get(position - 1);
        
        // Registration orders open the order details, medicine orders the payment screen, check
        // orders the check detail, and physiotherapy or any other type the physical-payment
        // screen.
        switch (bean.getTypeId()) {
        case AllOrdersBean.TYPE_REGIST:
            intent.setClass(context, OrderDetailsNewActivity.class);
            break;
        case AllOrdersBean.TYPE_MEDICINE:
            intent.setClass(context, PayActivity.class);
            break;
        case AllOrdersBean.TYPE_CHECKORDER:
            intent.setClass(context, CheckOrderDetail.class);  
            break;
        case AllOrdersBean.TYPE_PHYSIOTHERPAY:
            intent.setClass(context, PayPhysicalActivity.class);
            break;
        default:
            intent.setClass(context, PayPhysicalActivity.class);  
            break;
        }
        // Every target gets the same extras; payId carries the order's kxerOrderId.
        intent.putExtra("typeId", bean.getTypeId());
        intent.putExtra("payId", bean.getKxerOrderId());
        intent.putExtra("shareOrderId", bean.getShareOrderId());
        intent.putExtra("patientno", bean.getPatientNo());
        intent.putExtra("PayType", bean.getPayType());
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
