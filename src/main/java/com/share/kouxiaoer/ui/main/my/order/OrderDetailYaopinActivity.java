/*
 * Shows one order's detail and lets the user change how the order's decoction and delivery are
 * handled, then pay for it. initData asks OrderDetailPresenter for the order, and the presenter
 * answers through the view callbacks. showWuliuDetail copies the reply into fields and views, then
 * applies the decoction and logistics choices. Each later choice goes back to the presenter, and
 * its reply changes the fee fields. Every such change ends in updatePriceDisplay, which rebuilds
 * the total from those string amounts. Payment runs from btn_pay through loadPayTypes and a pay
 * dialog to the WeChat or Alipay helper, and the outcome comes back as a PayEvent on EventBus.
 */
package com.share.kouxiaoer.ui.main.my.order;

import android.support.v4.content.res.ResourcesCompat;

import app.account.ClauseView;
import app.account.PayOrderView;
import app.account.PayTypeView;

import app.order.detail.OrderDetailPresenter;
import app.order.detail.OrderWuliuView;
import app.order.detail.YaopinCancelListener;
import app.order.detail.YaopinCommitListener;
import app.order.detail.YaopinConfirmCancelListener;
import app.order.detail.YaopinConfirmListener;
import app.order.detail.YaopinCopyExpressSpan;
import app.order.detail.YaopinDelayedRefresh;
import app.order.detail.YaopinDetailListener;
import app.order.detail.YaopinPayConfirm;
import app.order.detail.YaopinPayConfirmListener;
import app.order.detail.YaopinPayFromListener;
import app.order.detail.YaopinPayListener;
import app.order.detail.YaopinPayResultListener;
import app.order.detail.YaopinPayTypeSelected2;
import app.order.detail.YaopinRefundListener;

import app.helper.DialogUtils;

import app.pay.AlipayPayHelper;
import app.pay.WxPayHelper;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.peldevex.lib_common.view.MyScrollView;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.common.BaseActivity;
import com.share.kouxiaoer.entity.event.PayEvent;
import com.share.kouxiaoer.entity.resp.main.PayType;
import com.share.kouxiaoer.entity.resp.main.appointment.Hospital;
import com.share.kouxiaoer.entity.resp.main.my.Address;
import com.share.kouxiaoer.entity.resp.main.my.ChooseJianyao;
import com.share.kouxiaoer.entity.resp.main.my.OrderDetailWuliuOrYaopin;
import com.share.kouxiaoer.entity.resp.main.my.OrderPayResult;
import com.share.kouxiaoer.entity.resp.main.my.PayOrder;
import com.share.kouxiaoer.ui.main.home.ChooseHospitalActivity;
import com.share.kouxiaoer.ui.main.my.personal_info.AddressManagementActivity;
import com.share.kouxiaoer.ui.web.WebActivity;

import java.math.BigDecimal;
import java.util.List;

import app.util.ActivityNavigator;
import app.util.ClipboardUtil;
import app.util.ObjectUtils;
import app.util.SpanText;
import app.util.TextFormatUtils;
import app.util.ViewClickGuard;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.event.EventBusHelper;

public class OrderDetailYaopinActivity extends BaseActivity<OrderDetailPresenter> implements OrderWuliuView, PayTypeView, PayOrderView, ClauseView {

    /**
     * ButterKnife fills these view fields from the layout that getLayoutId names, and they stay
     * null until that binding has run, so no method below may touch them earlier.
     */
    @BindView(R.id.btn_pay)
    public Button btn_pay;
    @BindView(R.id.iv_daoyuanziti_right_arrow)
    public ImageView iv_daoyuanziti_right_arrow;
    @BindView(R.id.iv_songyaodizi_right_arrow)
    public ImageView iv_songyaodizi_right_arrow;
    @BindView(R.id.layout_baozhuangfei)
    public LinearLayout layout_baozhuangfei;
    @BindView(R.id.layout_express_info)
    public LinearLayout layout_express_info;
    @BindView(R.id.layout_kuaidisongyao_content)
    public LinearLayout layout_kuaidisongyao_content;
    @BindView(R.id.layout_songyaodaojia_content)
    public LinearLayout layout_songyaodaojia_content;
    @BindView(R.id.layout_yaodaifei)
    public LinearLayout layout_yaodaifei;
    @BindView(R.id.rlayout_daoyuanziti_content)
    public RelativeLayout rlayout_daoyuanziti_content;
    @BindView(R.id.scrollView_root)
    public MyScrollView scrollView_root;
    @BindView(R.id.tv_address_and_phone)
    public TextView tv_address_and_phone;
    @BindView(R.id.tv_baozhuangfei)
    public TextView tv_baozhuangfei;
    @BindView(R.id.tv_daijianyao)
    public TextView tv_daijianyao;
    @BindView(R.id.tv_daijianyao_price)
    public TextView tv_daijianyao_price;
    @BindView(R.id.tv_daoyuanziti)
    public TextView tv_daoyuanziti;
    @BindView(R.id.tv_daoyuanziti_price)
    public TextView tv_daoyuanziti_price;
    @BindView(R.id.tv_express_order_no)
    public TextView tv_express_order_no;
    @BindView(R.id.tv_hospital)
    public TextView tv_hospital;
    @BindView(R.id.tv_hospital_name_and_shop_hours)
    public TextView tv_hospital_name_and_shop_hours;
    @BindView(R.id.tv_kuaidi_refund)
    public TextView tv_kuaidi_refund;
    @BindView(R.id.tv_kuaidisongyao)
    public TextView tv_kuaidisongyao;
    @BindView(R.id.tv_kuaidisongyao_price)
    public TextView tv_kuaidisongyao_price;
    @BindView(R.id.tv_order_info_and_patient_name)
    public TextView tv_order_info_and_patient_name;
    @BindView(R.id.tv_order_no)
    public TextView tv_order_no;
    @BindView(R.id.tv_pharmacy)
    public TextView tv_pharmacy;
    @BindView(R.id.tv_prescription_no)
    public TextView tv_prescription_no;
    @BindView(R.id.tv_prescription_status)
    public TextView tv_prescription_status;
    @BindView(R.id.tv_refund)
    public TextView tv_refund;
    @BindView(R.id.tv_see_logistics_express)
    public TextView tv_see_logistics_express;
    @BindView(R.id.tv_songyaodaojia)
    public TextView tv_songyaodaojia;
    @BindView(R.id.tv_songyaodaojia_address_info)
    public TextView tv_songyaodaojia_address_info;
    @BindView(R.id.tv_songyaodaojia_contact_and_phone)
    public TextView tv_songyaodaojia_contact_and_phone;
    @BindView(R.id.tv_songyaodaojia_price)
    public TextView tv_songyaodaojia_price;
    @BindView(R.id.tv_songyaodizi)
    public TextView tv_songyaodizi;
    @BindView(R.id.tv_status)
    public TextView tv_status;
    @BindView(R.id.tv_total)
    public TextView tv_total;
    @BindView(R.id.tv_yaodaifei)
    public TextView tv_yaodaifei;
    @BindView(R.id.tv_yaofei)
    public TextView tv_yaofei;
    @BindView(R.id.tv_zijijianyao)
    public TextView tv_zijijianyao;
    @BindView(R.id.tv_zijijianyao_price)
    public TextView tv_zijijianyao_price;
    /**
     * Caches the clause text loaded for type "aoYao". showContinueDialog shows this text as the
     * dialog body, and while it is empty checkBeforePay loads it first.
     */
    public String aoYaoToken;
    /**
     * Money amounts are kept as strings and are parsed with new BigDecimal in calcTotal, so each
     * must hold a numeric string before any price refresh.
     */
    public String bagFee;
    public Address deliveryAddress;
    public String expressCom;
    public String expressNumber;
    /**
     * Caches the clause text for type "express". The first tap on express delivery loads it
     * through loadClause, and later taps reuse it directly.
     */
    public String expressToken;
    public String fzPay;
    public String logisticFee;
    public String logisticsId;
    public String logisticsOrderNo;
    /**
     * Status of the logistics order for a delivery fee. For express orders, 0 means the fee is
     * still due and 1 means it is paid and can be refunded.
     */
    public int logisticsStatus;
    /**
     * 1 is self pickup, 2 is express and 3 is home delivery. The same numbers are passed as the
     * mode to requestSongyao.
     */
    public int logisticsType;
    public String orderNo;
    /**
     * -9, -8, -3, -2, -1, 0 and 1 map to the status texts in showWuliuDetail. 0 is unpaid and 1 is
     * paid, and those two also decide which controls are enabled.
     */
    public int orderStatus;
    public String packingFee;
    public String patientName;
    public String patientNo;
    public String recipeNo;
    /**
     * A value of "1" makes checkExpressAddress ask for confirmation before an express order is
     * paid.
     */
    public String refundFlag;
    public Hospital takeHospital;
    public String totalAmount;
    public String totalPrice;
    /**
     * Holds the last decoction fee taken from the server. updatePrescriptionFee copies it into
     * decoctingFee, which is the amount that goes into the total.
     */
    public String tisaneFee = "0.00";
    public String decoctingFee;
    public boolean isPharmacyDecoct = false;//是否是代煎
    public boolean isSelfDecoct = false;//是否是自煎
    public boolean isSelfPickup = false;//是否是自取
    public boolean isHomeDelivery = false;//是否是送药到家
    public boolean isExpress = false;//是否是快递

    /**
     * Only a fee that is still due is added to the total. Only the express branch of
     * showWuliuDetail sets this flag, true for logistics status 0 and false for 1.
     */
    public boolean isExpressFeePending = false;//是否快递费待支付
    /**
     * While this is true, choosing express with no address on file asks the presenter for the
     * address list.
     */
    public boolean isFirstEnter = true;
    /**
     * Counts the pharmacy decoction replies since the last tap. It allows exactly one repeat
     * request when the first reply has a fee of "0.00".
     */
    public int clickCount = 0;//代煎费为零时重新查询的计数

    /**
     * Static forwarders take the activity as a parameter so that code holding only an activity
     * reference can read its state or trigger its actions. closeActivityOf and finishActivityOf
     * both end in finishActivity.
     */
    public static String logisticsIdOf(OrderDetailYaopinActivity activity) {
        return activity.logisticsId;
    }

    public static String expressNumberOf(OrderDetailYaopinActivity activity) {
        return activity.expressNumber;
    }

    public static Address deliveryAddressOf(OrderDetailYaopinActivity activity) {
        return activity.deliveryAddress;
    }

    public static String recipeNoOf(OrderDetailYaopinActivity activity) {
        return activity.recipeNo;
    }

    public static String patientNoOf(OrderDetailYaopinActivity activity) {
        return activity.patientNo;
    }

    public static boolean checkExpressAddressOf(OrderDetailYaopinActivity activity) {
        return activity.checkExpressAddress();
    }

    public static String orderNoOf(OrderDetailYaopinActivity activity) {
        return activity.orderNo;
    }

    public static String logisticFeeOf(OrderDetailYaopinActivity activity) {
        return activity.logisticFee;
    }

    public static String logisticsOrderNoOf(OrderDetailYaopinActivity activity) {
        return activity.logisticsOrderNo;
    }

    public static boolean isExpressFeePendingOf(OrderDetailYaopinActivity activity) {
        return activity.isExpressFeePending;
    }

    public static void delayedFinishOf(OrderDetailYaopinActivity activity) {
        activity.delayedFinish();
    }

    public static void finishActivityOf(OrderDetailYaopinActivity activity) {
        activity.finishActivity();
    }

    public static void closeActivityOf(OrderDetailYaopinActivity activity) {
        activity.finishActivity();
    }

    public static void applyPayStatusOf(OrderDetailYaopinActivity activity, int payStatus) {
        activity.applyPayStatus(payStatus);
    }

    /**
     * Stores the logistics type, then sets the three mode flags, the checkmark drawables and the
     * visible sections for that mode before it refreshes the total. Any value other than 2 or 3
     * falls to self pickup. That branch forces logisticFee to "0.00", so a fee loaded for another
     * mode shows as zero on the express price label.
     */
    public final void applyLogisticsType(int logisticsType) {
        this.logisticsType = logisticsType;
        switch (logisticsType) {
            default://自取
                tv_daoyuanziti.setAlpha(1f);
                isExpress = false;
                isSelfPickup = true;
                isHomeDelivery = false;
                rlayout_daoyuanziti_content.setVisibility(View.VISIBLE);
                tv_daoyuanziti.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.choose_gouxuan, 0, 0, 0);
                tv_songyaodaojia.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.choose_weigouxuan, 0, 0, 0);
                tv_kuaidisongyao.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.choose_weigouxuan, 0, 0, 0);
                logisticFee = "0.00";
                tv_kuaidisongyao_price.setText(String.format(getString(R.string.yuan), logisticFee));

                tv_songyaodaojia_price.setVisibility(View.GONE);
                tv_kuaidisongyao_price.setVisibility(View.GONE);
                layout_kuaidisongyao_content.setVisibility(View.GONE);
                layout_songyaodaojia_content.setVisibility(View.GONE);
                updatePriceDisplay();
                break;
            case 2://快递
                tv_kuaidisongyao.setAlpha(1f);
                isExpress = true;
                isSelfPickup = false;
                isHomeDelivery = false;
                rlayout_daoyuanziti_content.setVisibility(View.GONE);
                tv_daoyuanziti.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.choose_weigouxuan, 0, 0, 0);
                tv_songyaodaojia.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.choose_weigouxuan, 0, 0, 0);
                tv_kuaidisongyao.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.choose_gouxuan, 0, 0, 0);
                tv_kuaidisongyao_price.setText(String.format(getString(R.string.yuan), logisticFee));
                // The address line is built from area, street, name and phone, each trimmed with
                // an empty default, so missing parts leave gaps rather than failing.
                if (null != deliveryAddress) {
                    tv_songyaodizi.setText(TextFormatUtils.trimOrDefault(deliveryAddress.getAreaAddr(), "") + TextFormatUtils.trimOrDefault(deliveryAddress.getStreet(), "") + "（" + TextFormatUtils.trimOrDefault(deliveryAddress.getName(), "") + "：" + TextFormatUtils.trimOrDefault(deliveryAddress.getPhone(), "") + "）");
                } else {
                    tv_songyaodizi.setText("");
                    if (isFirstEnter) {
                        // Passing false here is the same flag that showAddress receives. Whether
                        // the presenter then calls showAddress, and with what, is decided inside
                        // the presenter.
                        getPresenter().requestAddressList(this, false);
                    }
                }
                tv_kuaidisongyao_price.setVisibility(View.VISIBLE);
                tv_songyaodaojia_price.setVisibility(View.GONE);
                layout_songyaodaojia_content.setVisibility(View.GONE);
                layout_kuaidisongyao_content.setVisibility(View.VISIBLE);
                updatePriceDisplay();
                break;
            case 3://配送
                tv_songyaodaojia.setAlpha(1f);
                isExpress = false;
                isSelfPickup = false;
                isHomeDelivery = true;
                rlayout_daoyuanziti_content.setVisibility(View.GONE);
                tv_daoyuanziti.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.choose_weigouxuan, 0, 0, 0);
                tv_songyaodaojia.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.choose_gouxuan, 0, 0, 0);
                tv_kuaidisongyao.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.choose_weigouxuan, 0, 0, 0);
                tv_songyaodaojia_price.setText(String.format(getString(R.string.yuan), logisticFee));
                tv_songyaodaojia_price.setVisibility(View.VISIBLE);
                // With no address on file, the two home delivery text views keep whatever they
                // showed before.
                if (null != deliveryAddress) {
                    tv_songyaodaojia_contact_and_phone.setText("送药地址：" + TextFormatUtils.trimOrDefault(deliveryAddress.getName(), "") + "    " + TextFormatUtils.trimOrDefault(deliveryAddress.getPhone(), ""));
                    tv_songyaodaojia_address_info.setText(deliveryAddress.getStreet());
                }
                tv_kuaidisongyao_price.setVisibility(View.GONE);
                layout_songyaodaojia_content.setVisibility(View.VISIBLE);
                layout_kuaidisongyao_content.setVisibility(View.GONE);
                updatePriceDisplay();
                break;

        }
    }

    /**
     * Adds the drug fee, bag fee, packing fee and decoction fee, plus the logistics fee only while
     * that fee is still due, then rounds to two places. For example, "10.50" + "1.00" + "0.00" +
     * "5.00" gives "16.50", and with a pending "8.00" fee it gives "24.50". Each operand must be a
     * numeric string, because new BigDecimal throws on null or on text that isn't a number.
     */
    public final String calcTotal() {
        if (isExpressFeePending) {
            return TextFormatUtils.formatTwoDecimalString(new BigDecimal(totalAmount)
                    .add(new BigDecimal(bagFee))
                    .add(new BigDecimal(packingFee))
                    .add(new BigDecimal(decoctingFee))
                    .add(new BigDecimal(logisticFee))
                    .setScale(2, BigDecimal.ROUND_HALF_DOWN)
                    .toString());
        } else {
            return TextFormatUtils.formatTwoDecimalString(new BigDecimal(totalAmount)
                    .add(new BigDecimal(bagFee))
                    .add(new BigDecimal(packingFee))
                    .add(new BigDecimal(decoctingFee))
                    .setScale(2, BigDecimal.ROUND_HALF_DOWN)
                    .toString());
        }
    }

    /**
     * Reports whether only the delivery fee is payable, and sets btn_pay visibility as a side
     * effect. On a paid order it first hides the button, and shows it again only for express or
     * home delivery whose logistics status is 0. Unpaid orders return false and leave the button
     * as it was.
     */
    public final boolean isPayable() {
        if (orderStatus == 1) {//已支付 只针对支付运费
            btn_pay.setVisibility(View.GONE);
            switch (this.logisticsType) {
                case 1://自取
                    break;
                case 2://快递
                    if (logisticsStatus == 0) {//待支付
                        layout_kuaidisongyao_content.setEnabled(true);
                        btn_pay.setVisibility(View.VISIBLE);
                        return true;
                    }
                    break;
                case 3://配送
                    if (logisticsStatus == 0) {//待支付
                        btn_pay.setVisibility(View.VISIBLE);
                        return true;
                    }
                    break;
            }

        }
        return false;
    }

    /**
     * Marks the result OK, shows the loading dialog and posts YaopinDelayedRefresh after 2000 ms.
     * The Handler is bound to the calling thread's Looper, which is the main thread when this is
     * reached from onEvent.
     */
    public final void delayedFinish() {
        setResult(RESULT_OK);
        showLoadingDialog();
        new Handler().postDelayed(new YaopinDelayedRefresh(this), 2000);
    }

    @Override
    public void initData() {
        // Registration comes before the detail request, so a PayEvent posted while this screen is
        // alive reaches onEvent. onDestroy undoes it.
        EventBusHelper.getDefault().register(this);
        patientName = getIntent().getStringExtra("patientName");
        orderNo = getIntent().getStringExtra("orderNo");
        getTitleBar().setTitle(R.string.order_detail);
        setTitleBarLine(false);
        // Every view update starts from this request, and the reply arrives through
        // showWuliuDetail, showYaopinDetail or showOrderDetail.
        getPresenter().fetchOrderDetail(this, getIntent().getStringExtra("orderNo"));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail_yaopin;
    }

    @Override
    public Class<OrderDetailPresenter> initPresenter() {
        return OrderDetailPresenter.class;
    }

    @Override
    public void initEvent() {
    }

    @Override
    public boolean isBackToMain() {
        return true;
    }


    @Override
    public void onDestroy() {
        // The isRegistered check keeps unregister from being called for a subscriber that is not
        // registered.
        if (EventBusHelper.getDefault().isRegistered(this))
            EventBusHelper.getDefault().unregister(this);
        super.onDestroy();
    }


    @Override
    public void showOrderError(String code, String message) {
        showErrorMsg(message, new YaopinCommitListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 100 returns a chosen delivery address. An address with the same id as the
        // current one is ignored, so the server isn't asked again for an unchanged choice. An
        // address built from the order detail has id "0", so any real pick with a different id is
        // applied through showAddress.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            if (null != data) {
                Address address = data.getParcelableExtra("data");
                if (null != deliveryAddress && null != address && ObjectUtils.equals(deliveryAddress.getId(), address.getId())) {
                    return;
                }
                showAddress(address, false);
            }
        } else if (requestCode == 101 && resultCode == RESULT_OK) {
            Hospital hospital = data.getParcelableExtra("data");
            if (hospital != null) {
                if (takeHospital == null || (!ObjectUtils.equals(takeHospital.getId(), hospital.getId()))) {
                    takeHospital = hospital;
                    getPresenter().requestSelfTake(this, this.recipeNo, takeHospital.getId());
                }
            }
        }
    }

    @OnClick({R.id.tv_daijianyao, R.id.tv_kuaidisongyao, R.id.tv_kuaidi_refund, R.id.tv_see_logistics_express, R.id.layout_kuaidisongyao_content, R.id.btn_pay, R.id.tv_zijijianyao, R.id.rlayout_daoyuanziti_content, R.id.tv_daoyuanziti, R.id.tv_songyaodaojia})
    public void onClick(View v) {
        // The guard is applied to the tapped view before the switch, so it covers every id this
        // handler serves.
        ViewClickGuard.disableTemporarily(v);
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.tv_zijijianyao:
                // A decoction mode can only be changed before payment and only to the mode not
                // already chosen. The boolean tells the presenter which mode, and the reply comes
                // back through showChooseJianyao.
                if (orderStatus != 1 && !isSelfDecoct) {
                    getPresenter().requestJianyao(this, this.recipeNo, true);
                }
                break;
            case R.id.tv_daijianyao:
                if (orderStatus != 1 && !isPharmacyDecoct) {
                    // Resetting the counter lets showChooseJianyao repeat a zero-fee reply once
                    // for this new tap.
                    clickCount = 0;
                    getPresenter().requestJianyao(this, this.recipeNo, false);
                }
                break;
            case R.id.tv_daoyuanziti:
                if (!isSelfPickup) {
                    // The last argument is the logistics mode: 1 for pickup and 3 for home
                    // delivery here, and 2 with an address id in showAddress.
                    getPresenter().requestSongyao(this, this.recipeNo, this.patientNo, null, 1);
                }
                break;
            case R.id.rlayout_daoyuanziti_content:
                bundle.putInt("fromType", 5);
                ActivityNavigator.startActivityForResult(this, ChooseHospitalActivity.class, 101, bundle);
                break;
            case R.id.tv_songyaodaojia:
                if (!isHomeDelivery) {
                    getPresenter().requestSongyao(this, this.recipeNo, this.patientNo, null, 3);
                }
                break;
            case R.id.tv_kuaidisongyao:
                if (!isExpress) {
                    // The first choice of express loads the "express" clause, and showClause
                    // stores it and opens the dialog. Once it is cached the dialog opens without a
                    // server call.
                    if (TextFormatUtils.isEmpty(this.expressToken)) {
                        getPresenter().loadClause(this, "express");
                    } else {
                        showExpressDialog();
                    }
                }
                break;
            case R.id.tv_kuaidi_refund:
                // The refund request itself is started by the dialog's confirm listener.
                DialogUtils.showYesNoDialog(this, "提示", "你确定申请退快递费吗？", "取消", "确定", new YaopinPayConfirmListener(this));
                break;
            case R.id.tv_see_logistics_express:
                // With no tracking number, a message is shown instead. Otherwise a web tracking
                // page is opened, with the carrier code and number in its query string.
                if (TextFormatUtils.isEmpty(expressNumber)) {
                    showErrorMsg("暂无物流信息");
                } else {
                    bundle.putBoolean("isShowClose", true);
                    bundle.putString("url", "https://m.kuaidi100.com/app/query/?com=" + expressCom + "&coname=sampleapp&nu=" + expressNumber);
                    ActivityNavigator.startActivity(this, WebActivity.class, bundle);
                }
                break;
            case R.id.layout_kuaidisongyao_content:
                bundle.putBoolean("isChoose", true);
                ActivityNavigator.startActivityForResult(this, AddressManagementActivity.class, 100, bundle);
                break;
            case R.id.btn_pay:
                // When checkBeforePay returns false it has already shown a message or dialog, so
                // the pay types are not loaded from this tap.
                if (checkBeforePay()) {
                    getPresenter().loadPayTypes(this);
                }
                break;
        }
    }

    /**
     * For an unpaid order with pharmacy decoction, it always stops here and shows the "aoYao"
     * clause, loading it first if it isn't cached. In every other case the result depends only on
     * checkExpressAddress.
     */
    public final boolean checkBeforePay() {
        if (orderStatus == 0) {
            if (isPharmacyDecoct) {
                if (TextFormatUtils.isEmpty(aoYaoToken)) {
                    getPresenter().loadClause(this, "aoYao");
                } else {
                    showContinueDialog();
                }
                return false;
            }
        }
        return checkExpressAddress();
    }

    /**
     * Only express orders are checked. They need a delivery address, and with refundFlag "1" a
     * confirmation dialog takes over and this returns false. Pickup and home delivery always pass.
     */
    public final boolean checkExpressAddress() {
        if (this.logisticsType == 2) {
            if (deliveryAddress == null) {
                showErrorMsg("请选择或添加快递收货地址");
                return false;
            }
            if (ObjectUtils.equals(refundFlag, "1")) {
                DialogUtils.showYesNoDialog(this, "提示", "“已勾选”快递送药，确定立即支付吗？", "取消", "确定", new YaopinConfirmCancelListener(this));
                return false;
            }
        }
        return true;

    }

    public final void showContinueDialog() {
        // The cached clause text is the dialog body. The listener passed here handles the
        // confirming button.
        DialogUtils.showYesNoDialog(this, "提示", aoYaoToken, true, 3, "取消", "继续", new YaopinConfirmListener(this));
    }

    public final void showExpressDialog() {
        DialogUtils.showYesNoDialog(this, "提示", this.expressToken, true, 3, "取消", "确定", new YaopinRefundListener(this));
    }

    /**
     * Recomputes totalPrice and shows it. The pay button then reads either the delivery fee alone
     * when isPayable holds, or the full total. Because isPayable also toggles btn_pay, each
     * refresh can show or hide the button.
     */
    public final void updatePriceDisplay() {
        totalPrice = calcTotal();
        tv_total.setText(String.format(getString(R.string.total_yuan), totalPrice));
        btn_pay.setText(isPayable() ? "支付运费：  ¥" + logisticFee : String.format(getString(R.string.to_pay_yuan), totalPrice));
    }

    @Override
    public void showYaopinDetail(OrderDetailWuliuOrYaopin orderDetail) {
        setResult(RESULT_OK);
        showWuliuDetail(orderDetail);
    }

    @Override
    public void showWuliuDetail(OrderDetailWuliuOrYaopin orderDetail) {
        // Fields are filled before any price refresh, because the updatePrescriptionFee and
        // applyLogisticsType calls below both reach calcTotal and need the amounts to be set.
        if (null != orderDetail) {
            fzPay = orderDetail.getFzPay();
            refundFlag = orderDetail.getThbz();
            // The server's patient number wins, and the intent extra is used only when that number
            // is empty.
            patientNo = TextFormatUtils.isEmpty(orderDetail.getPatientNo()) ? getIntent().getStringExtra("patientNo") : orderDetail.getPatientNo();
            tv_order_info_and_patient_name.setText(String.format(getString(R.string.order_info_for_wuliu), TextFormatUtils.isEmpty(orderDetail.getPatientName()) ? patientName : orderDetail.getPatientName()));
            tv_order_no.setText(String.format(getString(R.string.order_no_for_wuliu), orderDetail.getOrderNo()));
            tv_hospital.setText(orderDetail.getOrgName());
            tv_pharmacy.setText(orderDetail.getPharmacy());
            recipeNo = orderDetail.getRecipelNo();
            tv_prescription_no.setText(recipeNo);
            totalAmount = TextFormatUtils.formatTwoDecimalString(orderDetail.getTotalAmount());
            tv_yaofei.setText(String.format(getString(R.string.fen_yuan), totalAmount));
            bagFee = TextFormatUtils.formatTwoDecimalString(orderDetail.getBagFee());
            tv_yaodaifei.setText(String.format(getString(R.string.fen_yuan), bagFee));
            // These fee rows are only ever made visible here, for amounts above zero.
            if (TextFormatUtils.parseDoubleSafe(bagFee) > 0) {
                layout_yaodaifei.setVisibility(View.VISIBLE);
            }
            packingFee = TextFormatUtils.formatTwoDecimalString(orderDetail.getPackingFee());
            tv_baozhuangfei.setText(String.format(getString(R.string.fen_yuan), packingFee));
            if (TextFormatUtils.parseDoubleSafe(packingFee) > 0) {
                layout_baozhuangfei.setVisibility(View.VISIBLE);
            }

            this.orderStatus = orderDetail.getOrderStatus();
            tisaneFee = TextFormatUtils.formatTwoDecimalString(orderDetail.getTisaneFee());
            logisticFee = TextFormatUtils.formatTwoDecimalString(orderDetail.getLogisticFee());
            String orderStatusStr = "";
            // Every choice control is first disabled and dimmed and the pay button hidden. The
            // status switch and the flags below then enable only what applies, so a refreshed
            // detail never keeps controls from an earlier state.
            rlayout_daoyuanziti_content.setEnabled(false);
            iv_daoyuanziti_right_arrow.setVisibility(View.GONE);
            layout_kuaidisongyao_content.setEnabled(false);
            iv_songyaodizi_right_arrow.setVisibility(View.GONE);
            tv_zijijianyao.setEnabled(false);
            tv_zijijianyao.setAlpha(0.5f);
            tv_daijianyao.setEnabled(false);
            tv_daijianyao.setAlpha(0.5f);
            tv_daoyuanziti.setEnabled(false);
            tv_daoyuanziti.setAlpha(0.5f);
            tv_songyaodaojia.setEnabled(false);
            tv_songyaodaojia.setAlpha(0.5f);
            tv_kuaidisongyao.setEnabled(false);
            tv_kuaidisongyao.setAlpha(0.5f);
            btn_pay.setVisibility(View.GONE);
            this.logisticsType = orderDetail.getLogisticsType();

            switch (orderStatus) {
                case -9:
                    orderStatusStr = "已退费";
                    break;
                case -8:
                    orderStatusStr = "退费中";
                    break;
                case -3:
                    orderStatusStr = "已取消";
                    break;
                case -2:
                    orderStatusStr = "订单被删除";
                    break;
                case -1:
                    orderStatusStr = "支付失败";
                    break;
                // An unpaid order shows the pay button. For express it opens the address row.
                // Pharmacy decoction is enabled only when isCanTisane holds, and self decoction
                // stays tappable but dimmed otherwise.
                case 0:
                    orderStatusStr = "未支付";
                    if (this.logisticsType == 2) {
                        iv_songyaodizi_right_arrow.setVisibility(View.VISIBLE);
                        layout_kuaidisongyao_content.setEnabled(true);
                    }
                    btn_pay.setVisibility(View.VISIBLE);
                    if (orderDetail.isCanTisane()) {
                        tv_zijijianyao.setEnabled(true);
                        tv_zijijianyao.setAlpha(1f);
                        tv_daijianyao.setEnabled(true);
                        tv_daijianyao.setAlpha(1f);
                    } else {
                        tv_zijijianyao.setEnabled(true);
                        tv_zijijianyao.setAlpha(0.5f);
                        tv_daijianyao.setEnabled(false);
                        tv_daijianyao.setAlpha(0.5f);
                    }
                    break;
                case 1:
                    orderStatusStr = "已支付";
                    break;
            }
            // The three logistics options follow the order's availability flags whatever the order
            // status is, so these lines override the reset above for each option.
            if (orderDetail.isSelf()) {
                tv_daoyuanziti.setEnabled(true);
                tv_daoyuanziti.setAlpha(1f);
            } else {
                tv_daoyuanziti.setEnabled(false);
                tv_daoyuanziti.setAlpha(0.5f);
            }
            if (orderDetail.isDispatching()) {
                tv_songyaodaojia.setEnabled(true);
                tv_songyaodaojia.setAlpha(1f);
            } else {
                tv_songyaodaojia.setEnabled(false);
                tv_songyaodaojia.setAlpha(0.5f);
            }
            if (orderDetail.isExpress()) {
                tv_kuaidisongyao.setEnabled(true);
                tv_kuaidisongyao.setAlpha(1f);
            } else {
                tv_kuaidisongyao.setEnabled(false);
                tv_kuaidisongyao.setAlpha(0.5f);
            }

            // The refund label is reset to hidden, grey and disabled before the express branch
            // decides on it. Statuses -3, -2, -1 and unknown values only set its text and leave it
            // hidden.
            tv_kuaidi_refund.setVisibility(View.GONE);
            tv_kuaidi_refund.setTextColor(ResourcesCompat.getColor(getResources(), R.color.colorLightGray, null));
            tv_kuaidi_refund.setBackgroundResource(R.drawable.shape_rectangle_stroke_corner_4_gray);
            tv_kuaidi_refund.setEnabled(false);


            // The logistics order status is read for every order; the refund states below apply
            // only to express orders.
            logisticsStatus = orderDetail.getLogisticsOrderStatus();
            if (logisticsType == 2) {
                switch (logisticsStatus) {
                    case -9:
                        tv_kuaidi_refund.setVisibility(View.VISIBLE);
                        tv_kuaidi_refund.setText("已退费（快递费）");
                        break;
                    case -8:
                        tv_kuaidi_refund.setVisibility(View.VISIBLE);
                        tv_kuaidi_refund.setText("退费中（快递费）");
                        break;
                    case -3:
                    case -2:
                    case -1:
                        tv_kuaidi_refund.setText("申请退快递费");
                        break;
                    // Status 0 means the express fee is still due. The address stays editable and
                    // calcTotal starts adding logisticFee.
                    case 0:
                        layout_kuaidisongyao_content.setEnabled(true);
                        iv_songyaodizi_right_arrow.setVisibility(View.VISIBLE);
                        isExpressFeePending = true;
                        tv_kuaidi_refund.setText("申请退快递费");
                        break;
                    // Only a paid express fee makes the refund label visible and tappable, and
                    // logisticsId is stored for the refund request.
                    case 1:
                        isExpressFeePending = false;
                        logisticsId = orderDetail.getLogisticsId();
                        tv_kuaidi_refund.setVisibility(View.VISIBLE);
                        tv_kuaidi_refund.setEnabled(true);
                        tv_kuaidi_refund.setTextColor(ResourcesCompat.getColor(getResources(), R.color.colorBlue, null));
                        tv_kuaidi_refund.setBackgroundResource(R.drawable.shape_rectangle_stroke_corner_4_primary_color);
                        tv_kuaidi_refund.setText("申请退快递费");
                        break;
                    default:
                        tv_kuaidi_refund.setText("申请退快递费");
                        break;
                }

            } else if (logisticsType == 1 && orderDetail.isModifySelfTake()) {
                rlayout_daoyuanziti_content.setEnabled(true);
                iv_daoyuanziti_right_arrow.setVisibility(View.VISIBLE);
            }
            String drugStatus = "";
            switch (orderDetail.getRecipelStatus()) {
                case 0:
                    drugStatus = "待审核";
                    break;
                case 1:
                    drugStatus = "待收费";
                    break;
                case 2:
                    drugStatus = "待配药";
                    break;
                case 3:
                    drugStatus = "配药中";
                    break;
                case 4:
                    drugStatus = "待审核，待煎药";
                    break;
                case 5:
                    drugStatus = "煎药中";
                    break;
                case 6:
                    drugStatus = "煎药待审核";
                    break;
                // This check depends on the label text set above. Once the drugs are dispensed, a
                // refund label still offering to apply is hidden, and the label is disabled in
                // every case.
                case 7:
                    if (ObjectUtils.equals(tv_kuaidi_refund.getText().toString(), "申请退快递费")) {
                        tv_kuaidi_refund.setVisibility(View.GONE);
                    }
                    tv_kuaidi_refund.setEnabled(false);
                    drugStatus = "已发药";
                    break;
            }
            tv_prescription_status.setText(drugStatus);

            // Pharmacy decoction is shown only when the order both allows it and has it chosen.
            // Every other case shows self decoction, with the same fee string.
            if (orderDetail.isCanTisane()) {
                if (orderDetail.isTisane()) {
                    updatePrescriptionFee(tisaneFee, true);
                } else {
                    updatePrescriptionFee(tisaneFee, false);
                }
            } else {
                updatePrescriptionFee(tisaneFee, false);
            }
            // An address from the order gets id "0" and an empty area, so onActivityResult treats
            // any picked address with another id as a change.
            if (!TextFormatUtils.isEmpty(orderDetail.getAddr())) {
                deliveryAddress = new Address();
                deliveryAddress.setName(orderDetail.getName());
                deliveryAddress.setStreet(orderDetail.getAddr());
                deliveryAddress.setPhone(orderDetail.getPhone());
                deliveryAddress.setAreaAddr("");
                deliveryAddress.setId("0");
            }
            if (!TextFormatUtils.isEmpty(orderDetail.getOrgTake())) {
                takeHospital = new Hospital();
                takeHospital.setId(orderDetail.getOrgTake());
                takeHospital.setName(orderDetail.getOrgTakeName());
            }
            logisticsOrderNo = orderDetail.getLogisticsOrderNo();
            // Runs after deliveryAddress and takeHospital are rebuilt, so the chosen mode can
            // render the address text.
            applyLogisticsType(orderDetail.getLogisticsType());
            expressNumber = orderDetail.getExpressNumber();
            expressCom = orderDetail.getExpressCom();
            // Tracking info is shown for express and home delivery. The copy span only receives
            // taps because LinkMovementMethod is installed on the view.
            if (orderDetail.getLogisticsType() == 2 || orderDetail.getLogisticsType() == 3) {
                if (TextFormatUtils.isEmpty(expressNumber)) {
                    tv_express_order_no.setText(SpanText.create(this, "快递单号：").append("--").bold().build());
                } else {
                    tv_express_order_no.setMovementMethod(LinkMovementMethod.getInstance());
                    tv_express_order_no.setText(SpanText.create(this, "快递单号：").append(expressNumber).bold().append("  复制  ").setClickSpan(new YaopinCopyExpressSpan(this)).build());
                    tv_see_logistics_express.setVisibility(View.VISIBLE);
                }
                layout_express_info.setVisibility(View.VISIBLE);
            } else {
                layout_express_info.setVisibility(View.GONE);
            }
            tv_status.setText(String.format(getString(R.string.order_status), orderStatusStr));
            tv_zijijianyao_price.setText(getString(R.string.zero_yuan));
            tv_daoyuanziti_price.setText(getString(R.string.zero_yuan));
            SpanText.SpanBuilder spanBuilder = SpanText.create(this, "取药地址：" + TextFormatUtils.trimOrDefault(orderDetail.getOrgTakeName(), ""));
            spanBuilder.bold().into(tv_hospital_name_and_shop_hours);
            tv_address_and_phone.setVisibility(View.GONE);
            spanBuilder = SpanText.create(this, "送药到家（当日达）");
            spanBuilder.append("详情咨询诊所前台").setRelativeSize(0.857f).setForegroundColor(ResourcesCompat.getColor(getResources(), R.color.colorTextGray, null)).into(tv_songyaodaojia);

            updatePriceDisplay();
        }
        // Runs even when orderDetail is null, so the page is revealed and scrolled to the top
        // after every reply.
        scrollView_root.setVisibility(View.VISIBLE);
        scrollView_root.scrollTo(0, 0);
    }

    public final void applyPayStatus(int payStatus) {
        showPayResultDialog(payStatus, null);
    }

    @Override
    public void showChooseJianyao(ChooseJianyao chooseJianyao, boolean isTisaneByPharmacy) {
        setResult(RESULT_OK);
        if (chooseJianyao != null) {
            tisaneFee = TextFormatUtils.formatTwoDecimalString(chooseJianyao.getTisaneFee());
        } else {
            tisaneFee = "0.00";
        }
        if (isTisaneByPharmacy) {
            clickCount++;
            // 首次返回的代煎费为零时再查询一次
            if (clickCount == 1 && tisaneFee.equals("0.00")) {
                getPresenter().requestJianyao(this, this.recipeNo, false);
            } else {
                clickCount = 0;
            }
        }
        updatePrescriptionFee(tisaneFee, isTisaneByPharmacy);
    }

    /**
     * decoctingFee feeds calcTotal. Both the self-decoction and the pharmacy branch call
     * updatePriceDisplay here.
     */
    public final void updatePrescriptionFee(String tisaneFee, boolean isTisaneByPharmacy) {
        // decoctingFee is set before the branch, so the price refresh in either branch already
        // uses the new fee.
        decoctingFee = tisaneFee;
        if (isTisaneByPharmacy) {//代煎
            tv_daijianyao.setAlpha(1f);
            isSelfDecoct = false;
            isPharmacyDecoct = true;
            tv_daijianyao.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.choose_gouxuan, 0, 0, 0);
            tv_zijijianyao.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.choose_weigouxuan, 0, 0, 0);
            tv_daijianyao_price.setText(String.format(getString(R.string.yuan), this.decoctingFee));
            updatePriceDisplay();
        } else {//自煎
            tv_zijijianyao.setAlpha(1f);
            isSelfDecoct = true;
            isPharmacyDecoct = false;
            tv_daijianyao.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.choose_weigouxuan, 0, 0, 0);
            tv_zijijianyao.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.choose_gouxuan, 0, 0, 0);
            tv_daijianyao_price.setText(String.format(getString(R.string.yuan), this.decoctingFee));
            updatePriceDisplay();
        }
    }

    @Override
    public void showOrderDetail(OrderDetailWuliuOrYaopin data) {
        setResult(RESULT_OK);
        showWuliuDetail(data);
    }

    @Override
    public void showAddress(Address address, boolean isShowAddressManagement) {
        deliveryAddress = address;
        if (deliveryAddress != null) {
            getPresenter().requestSongyao(this, this.recipeNo, this.patientNo, deliveryAddress.getId(), 2);
            tv_songyaodizi.setText(deliveryAddress.getAreaAddr() + deliveryAddress.getStreet() + "（" + deliveryAddress.getName() + "：" + deliveryAddress.getPhone() + "）");
        } else {
            if (isShowAddressManagement) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isChoose", true);
                ActivityNavigator.startActivityForResult(this, AddressManagementActivity.class, 100, bundle);
            }
        }
    }

    @Override
    public void showPayOrderRefresh(boolean isSuccess, PayOrder data) {
        if (isSuccess) {
            if (null != data && !TextFormatUtils.isEmpty(data.getSign())) {
                WxPayHelper.pay(this, data.getSign(), new YaopinPayFromListener(this));
            }
        } else {
            applyPayStatus(0);
        }
    }

    @Override
    public void showPayOrder(boolean isSuccess, PayOrder data) {
        if (isSuccess) {
            if (null != data && !TextFormatUtils.isEmpty(data.getSign())) {
                AlipayPayHelper.pay(this, data.getSign(), new YaopinPayResultListener(this));
            }
        } else {
            applyPayStatus(0);
        }
    }

    @Override
    public void showPayResult(OrderPayResult orderPayResult) {
        if (orderPayResult != null) {
            switch (orderPayResult.getState()) {
                case 1:
                    applyPayStatus(0);
                    break;
                case 0:
                    showPayResultDialog(-1, orderPayResult.getRemark());
                    break;
                case -2:
                case -3:
                case -8:
                    showPayResultDialog(-1, orderPayResult.getRemark());
                    break;
                case -1:
                    showPayResultDialog(-1, orderPayResult.getRemark());
                    break;
                default:
                    break;
            }
        } else {
            showErrorMsg("订单确认中，请5分钟后检查订单状态!", new YaopinCancelListener(this));
        }
    }

    /**
     * 0 marks the result OK and shows the success dialog, whose listener handles the close. -2
     * shows nothing. Every other value shows the failure dialog with the trimmed message appended,
     * or nothing appended when the message is null.
     */
    public final void showPayResultDialog(int payStatus, String message) {
        switch (payStatus) {
            case 0:// 成功
                setResult(RESULT_OK);
                DialogUtils.showYesDialog(this, R.mipmap.pay_success, "支付成功！", new YaopinDetailListener(this));
                break;
            case -2:
                break;
            default:// 失败
                DialogUtils.showYesDialog(this, R.mipmap.pay_fail, "支付失败！" + TextFormatUtils.trimOrDefault(message, ""), null);
                break;
        }
    }

    /**
     * Runs on the main thread and handles only the event type of this screen. Status 0 goes to
     * delayedFinish, and any other status goes to the failure or silent dialog handling.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PayEvent payEvent) {
        switch (payEvent.getEventType()) {
            case "pay_from_order_detail_yaopin":
                if (payEvent.getPayStatus() != 0) {
                    applyPayStatus(payEvent.getPayStatus());
                } else {
                    delayedFinish();
                }
                break;
        }
    }

    @OnLongClick(R.id.tv_order_no)
    public boolean onLongClick(View view) {
        switch (view.getId()) {
            case R.id.tv_order_no:
                ClipboardUtil.copyText(this, orderNo);
                showToast("订单号已复制到剪贴板");
                break;
        }
        return false;
    }

    /**
     * 申请退快递费回调
     */
    @Override
    public void hideLoading() {
        // Shows a success dialog whose listener handles what follows.
        DialogUtils.showYesDialog(this, R.mipmap.pay_success, "申请退快递费成功!", new YaopinPayListener(this));
    }

    @Override
    public void showErrorMessage(String code, String message) {
        showErrorMsg(message);
    }

    @Override
    public void showClause(String type, String clause) {
        if (ObjectUtils.equals(type, "express")) {
            this.expressToken = clause;
            showExpressDialog();
        } else if (ObjectUtils.equals(type, "aoYao")) {
            this.aoYaoToken = clause;
            showContinueDialog();
        }
    }

    @Override
    public void showPayTypes(List<PayType> payTypes) {
        if (isPayable()) {
            DialogUtils.showYesNoDialog(this, "温馨提示", "你将要支付运费¥" + logisticFee + ",是否继续？", "取消", "继续", new YaopinPayConfirm(this, payTypes));
        } else {
            DialogUtils.showChoosePayTypeDialog(this, totalPrice, payTypes, new YaopinPayTypeSelected2(this));
        }
    }

    @Override
    public void showPayStatusError(String code, String message) {
        showErrorMsg(message);
    }

    @Override
    public void showPayFailure(String code, String message) {
        showErrorMsg(message);
    }

}
