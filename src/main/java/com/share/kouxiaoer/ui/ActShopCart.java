/*
 * Shows the logged-in user's shopping cart, read from the local database into the static cartItems
 * list, and keeps the total price and item count of checked rows on screen. The adapter receives
 * this activity as its IShopCartSum, so row changes call sum(), which recalculates and posts the
 * totals through the handler. The right title button builds an order string from checked items and
 * passes it, with the totals, to ActMakeOrder.
 */
package com.share.kouxiaoer.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.ShareApplication;
import com.share.kouxiaoer.ShareBaseActivity;
import com.share.kouxiaoer.UserSession;
import com.share.kouxiaoer.adapter.ShopCartAdapter;
import com.share.kouxiaoer.db.DBUnit;
import com.share.kouxiaoer.model.PersonalOrderDetailBean;
import com.share.uitool.base.Log;

import java.math.BigDecimal;
import java.util.List;

/**
 * 功能描述：购物车页面
 */
public class ActShopCart extends ShareBaseActivity implements
        View.OnClickListener, AdapterView.OnItemClickListener, IShopCartSum {

    private TextView titleView;// 购物车
    private ListView listView;
    private ImageView leftImage;
    private ImageView rightImage;
    private TextView sumMoneyView;
    private TextView sumNumView;
    /**
     * Written only inside showTotal's posted runnable, so readers see the total from the last
     * update that has run.
     */
    protected static double totalMoney;
    /**
     * Written at once by calculateTotal but shown later by the posted runnable, which reads
     * whatever value it holds then.
     */
    private int totalCount;
    private ShopCartAdapter adapter;
    /**
     * Static and handed to the adapter, so checked flags and counts changed in the rows are
     * exactly what calculateTotal and submitOrder read.
     */
    public static List<PersonalOrderDetailBean> cartItems;
    /**
     * Created when the class loads and bound to that thread's looper; every showTotal update runs
     * through it.
     */
    private static Handler handler = new Handler();
    private Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_shopcart);
        initTitleBar();
        initListView();
        initSumViews();
        loadCart();
    }

    private void initSumViews() {
        sumMoneyView = findViewById(R.id.tv_sum_money);
        sumNumView = findViewById(R.id.tv_sum_num);
    }

    private void initListView() {
        listView = findViewById(R.id.listview);
        listView.setOnItemClickListener(this);
    }

    private void initTitleBar() {
        leftImage = findViewById(R.id.title_left_img);
        rightImage = findViewById(R.id.title_right_img);
        titleView = findViewById(R.id.title_tv);
        leftImage.setVisibility(View.VISIBLE);
        rightImage.setImageResource(R.drawable.shop_cart_pay);
        rightImage.setVisibility(View.VISIBLE);
        leftImage.setOnClickListener(this);
        rightImage.setOnClickListener(this);
    }

    private void loadCart() {
        boolean isLogin = getShareApplication().isLogin(this);
        if (isLogin) {
            // When not logged in, cartItems keeps whatever the static field already holds, which
            // is null after onDestroy.
            cartItems = DBUnit.getInstance().query(UserSession.getUser().getUserid());
        }
        Log.e("datas===" + (cartItems == null ? "无数据" : cartItems.toString()));
        for (int i = 0; cartItems != null && i < cartItems.size(); i++) {
            Log.i(cartItems.get(i).getPrice() + "");
        }
        if (cartItems == null || cartItems.size() == 0) {
            // 无数据
            showTotal(0);
            Toast.makeText(context, "亲，您的购物车为空", Toast.LENGTH_LONG).show();
        } else {
            // A repeat call keeps the existing adapter, which already wraps cartItems.
            if (adapter == null) {
                // This screen is passed in as the IShopCartSum, so the adapter can trigger
                // sum.
                adapter = new ShopCartAdapter(ActShopCart.this, cartItems, this);
                listView.setAdapter(adapter);
            }
            this.showTotal(calculateTotal());
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    protected void onResume() {
        super.onResume();
        titleView.setText("购物车");// 设置标题
        // Recomputed on every resume so the shown totals follow the current checked state of
        // cartItems.
        sum();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                break;
            case R.id.title_right_img:
                submitOrder();
                break;
            case R.id.title_left_img:
                finish();
                break;
            default:
                break;
        }
    }

    private void submitOrder() {
        boolean isLogin = getShareApplication().isLogin(this);
        if (!isLogin) {
            ShareApplication.showLoginDialog(this);
        } else {
            // For checked items with ID 7 count 2 and ID 9 count 1 the result becomes "7,2|9,1".
            StringBuffer orderStr = new StringBuffer();
            if (cartItems == null || cartItems.size() == 0) {
                return;
            }
            for (int i = 0; i < cartItems.size(); i++) {
                PersonalOrderDetailBean bean = cartItems.get(i);
                if (bean.isChecked()) {
                    orderStr.append(bean.getID());// ItemId
                    orderStr.append(",");
                    orderStr.append(bean.getCount());// 商品数量
                    orderStr.append("|");
                }
            }
            // An empty buffer means no item is checked.
            if (orderStr.length() == 0 || orderStr.equals("")) {
                ShareApplication.showToast("请选择一件商品");
                return;
            }
            // Removes the trailing separator left by the loop.
            orderStr.deleteCharAt(orderStr.lastIndexOf("|"));
            Intent i = new Intent(this, ActMakeOrder.class);
            i.putExtra("totalCount", totalCount);
            i.putExtra("totalMoney", totalMoney);
            i.putExtra("orderStr", orderStr.toString());
            startActivity(i);
        }
    }

    protected void onDestroy() {
        super.onDestroy();
        // Clears the static list so a later instance reloads it from the database.
        cartItems = null;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
    }

    // 更新价格和件数
    @Override
    public void sum() {
        showTotal(calculateTotal());
    }

    private double calculateTotal() {
        totalCount = 0;
        double total = 0;
        if (cartItems != null) {
            for (int i = 0, size = cartItems.size(); i < size; i++) {//遍历购物车的所有商品
                PersonalOrderDetailBean bean = cartItems.get(i);
                if (bean.isChecked()) { // 当前商品被选中
                    // Adding through BigDecimal built from string forms keeps decimal sums exact,
                    // e.g. 0.1 plus 0.2 gives 0.3 rather than 0.30000000000000004; each checked
                    // row adds preferentialPrice times count, e.g. 12.5 × 2 = 25.0.
                    total = new BigDecimal(String.valueOf(total)).add(new BigDecimal(String.valueOf(bean.getPreferentialPrice()))
                            .multiply(BigDecimal.valueOf(bean.getCount()))).doubleValue();
                    totalCount += bean.getCount();
                }
            }
        }
        return total;
    }

    private void showTotal(final double total) {
        // The views and totalMoney change only when the handler runs this, after the current work
        // on its thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                totalMoney = total;
                sumMoneyView.setText("总价：" + total);
                sumNumView.setText("件数：" + totalCount);
            }
        });
    }
}
