/*
 * Shows a delivery order's details for the orderNo extra and links to its recipe order. initData
 * requests the detail from WuliuPresenter, whose callback showOrderDetailWuliu fills the views and
 * stores recipeOrderNo. Tapping the recipe number opens OrderDetailYaopinActivity with request
 * code 1, and a RESULT_OK from it reloads the detail. Errors go to showErrorMessage.
 */
package com.share.kouxiaoer.ui.main.my.order;

import app.order.detail.WuliuPresenter;
import app.order.detail.OrderDetailWuliuView;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.peldevex.lib_common.view.MyScrollView;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.common.BaseActivity;
import com.share.kouxiaoer.entity.resp.main.my.OrderDetailWuliu;

import app.util.ActivityNavigator;
import app.util.ClipboardUtil;
import app.util.TextFormatUtils;
import app.util.ViewClickGuard;

public class OrderDetailWuliuActivity extends BaseActivity<WuliuPresenter> implements OrderDetailWuliuView {
    @BindView(R.id.scrollView_root)
    public MyScrollView scrollView_root;
    @BindView(R.id.tv_order_info_and_patient_name)
    public TextView tv_order_info_and_patient_name;
    @BindView(R.id.tv_order_no)
    public TextView tv_order_no;
    @BindView(R.id.tv_status)
    public TextView tv_status;
    @BindView(R.id.tv_total)
    public TextView tv_total;
    @BindView(R.id.tv_type)
    public TextView tv_type;
    @BindView(R.id.tv_consignee)
    public TextView tv_consignee;
    @BindView(R.id.tv_phone)
    public TextView tv_phone;
    @BindView(R.id.tv_address)
    public TextView tv_address;
    @BindView(R.id.tv_yaopin_order_no)
    public TextView tv_yaopin_order_no;
    @BindView(R.id.layout_yaopin_order_no)
    public LinearLayout layout_yaopin_order_no;
    /**
     * Read from intent extras in initData; patientName is only a fallback for the header, while
     * orderNo is what gets loaded, displayed and copied.
     */
    public String patientName, orderNo;
    /**
     * Set by each detail response; until the first one arrives it is null and the tap handler does
     * nothing.
     */
    public String recipeOrderNo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail_wuliu;
    }

    @Override
    public void initData() {
        patientName = getIntent().getStringExtra("patientName");
        orderNo = getIntent().getStringExtra("orderNo");
        getTitleBar().setTitle(R.string.act_title_order_detail_wuliu);
        setTitleBarLine(false);
        // The detail comes back through showOrderDetailWuliu or showErrorMessage.
        getPresenter().loadOrderDetail(this, orderNo);
    }

    @Override
    public void initEvent() {

    }

    @Override
    public Class<WuliuPresenter> initPresenter() {
        return WuliuPresenter.class;
    }

    @OnClick({R.id.tv_yaopin_order_no})
    public void onClick(View v) {
        ViewClickGuard.disableTemporarily(v);
        switch (v.getId()) {
            case R.id.tv_yaopin_order_no:
                // A tap before the detail loads, or on an order without a recipe number, does
                // nothing.
                if (!TextFormatUtils.isEmpty(recipeOrderNo)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("orderNo", recipeOrderNo);
                    // Request code 1 is matched in onActivityResult.
                    ActivityNavigator.startActivityForResult(this, OrderDetailYaopinActivity.class, 1, bundle);
                }
                break;
        }
    }

    @OnLongClick({R.id.tv_order_no})
    public boolean onLongClick(View v) {
        switch (v.getId()) {
            case R.id.tv_order_no:
                ClipboardUtil.copyText(this, orderNo);
                showToast("订单号已复制到剪贴板");
                break;
        }
        // Returning false leaves the long press unconsumed.
        return false;
    }

    @Override
    public boolean isBackToMain() {
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            // Any return from the recipe screen sets this screen's result to OK for its own
            // caller, whatever the child returned; only a child RESULT_OK triggers a reload.
            setResult(RESULT_OK);
            if (resultCode == RESULT_OK) {
                getPresenter().loadOrderDetail(this, orderNo);
            }
        }
    }

    @Override
    public void showOrderDetailWuliu(OrderDetailWuliu wuliuEntry) {
        if (wuliuEntry != null) {
            // Falls back to the patientName extra when the response has no patient name.
            tv_order_info_and_patient_name.setText(String.format(getString(R.string.txt_order_detail_wuliu_info), TextFormatUtils.isEmpty(wuliuEntry.getPatientName()) ? patientName : wuliuEntry.getPatientName()));
            // Uses the orderNo extra rather than a value from the response.
            tv_order_no.setText(String.format(getString(R.string.txt_order_detail_wuliu_order_no), orderNo));
            String type = "";
            // Types 1 to 3 map to the three delivery labels; any other type shows an empty string.
            switch (wuliuEntry.getType()) {
                case 1:
                    type = "到院自提";
                    break;
                case 2:
                    type = "快递送药";
                    break;
                case 3:
                    type = "送药到家";
                    break;
            }
            tv_type.setText(type);
            tv_consignee.setText(TextFormatUtils.trimOrDefault(wuliuEntry.getConsignee(), "--"));
            tv_phone.setText(TextFormatUtils.trimOrDefault(wuliuEntry.getPhone(), "--"));
            // Area and street each pass through trimOrDefault with an empty default and are
            // joined, then the joined text gets "--" as its default; address is the only field
            // with this two-step fallback.
            tv_address.setText(TextFormatUtils.trimOrDefault(TextFormatUtils.trimOrDefault(wuliuEntry.getAreaName(), "") + TextFormatUtils.trimOrDefault(wuliuEntry.getStreetName(), ""), "--"));
            // Set to the entry id first; it is overwritten by the recipe number below when one
            // exists, and otherwise its row is hidden.
            tv_yaopin_order_no.setText(wuliuEntry.getId());
            tv_status.setText(String.format(getString(R.string.txt_order_detail_wuliu_status), TextFormatUtils.trimOrDefault(wuliuEntry.getStatusName(), "--")));
            // An empty amount shows "--" instead of being passed to formatTwoDecimalString.
            if (TextFormatUtils.isEmpty(wuliuEntry.getAmount())) {
                tv_total.setText(String.format(getString(R.string.txt_order_detail_wuliu_total), "--"));
            } else {
                tv_total.setText(String.format(getString(R.string.txt_order_detail_wuliu_total), TextFormatUtils.formatTwoDecimalString(wuliuEntry.getAmount())));
            }
            recipeOrderNo = wuliuEntry.getRecipelOrderNo();
            if (TextFormatUtils.isEmpty(recipeOrderNo)) {
                layout_yaopin_order_no.setVisibility(View.GONE);
            } else {
                tv_yaopin_order_no.setText(wuliuEntry.getRecipelOrderNo());
                layout_yaopin_order_no.setVisibility(View.VISIBLE);
            }

        }
        // Runs for a null entry too, so the scroll view is always revealed and reset to the top.
        scrollView_root.setVisibility(View.VISIBLE);
        scrollView_root.scrollTo(0, 0);
    }

    @Override
    public void showErrorMessage(String code, String msg) {
        showErrorMsg(msg);
    }
}
