/*
 * Shows one lab-check order: initData reads the order number from the intent and asks the
 * presenter to load it, and showJiancha fills the screen from the result. Payment starts at
 * btn_pay: the presenter returns pay types to showPayTypes, then a signed order to showPayOrder
 * (Alipay) or showPayOrderRefresh (WxPayHelper), and every path ends in showPayResult. Pay
 * outcomes can also arrive as a PayEvent on the EventBus, which is registered in initData and
 * unregistered in onDestroy. Public static helpers let the listener and task classes reach this
 * activity's state and actions.
 */
package com.share.kouxiaoer.ui.main.my.order;

import app.account.PayOrderView;
import app.account.PayTypeView;

import app.order.detail.JianchaCancelTask;
import app.order.detail.JianchaConfirmListener;
import app.order.detail.JianchaDeleteConfirm;
import app.order.detail.JianchaCloseConfirm;
import app.order.detail.JianchaPayResultListener;
import app.order.detail.JianchaPayTypeListener;
import app.order.detail.ClinicalLabPresenter;
import app.order.detail.JianchaRefreshConfirm;
import app.order.detail.JianchaRefundConfirm;
import app.order.detail.JianchaView;
import app.order.detail.JianchaWxListener;

import app.helper.DialogUtils;

import app.pay.AlipayPayHelper;
import app.pay.WxPayHelper;

import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.peldevex.lib_common.view.MyScrollView;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.common.BaseActivity;
import com.share.kouxiaoer.entity.event.PayEvent;
import com.share.kouxiaoer.entity.resp.main.PayType;
import com.share.kouxiaoer.entity.resp.main.my.OrderDetailJiancha;
import com.share.kouxiaoer.entity.resp.main.my.OrderPayResult;
import com.share.kouxiaoer.entity.resp.main.my.PayOrder;

import app.util.ClipboardUtil;
import app.util.TextFormatUtils;
import app.util.ViewClickGuard;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.event.EventBusHelper;

/**
 * Acts as the view for three presenter contracts (order detail, pay order, pay types), so
 * callbacks from any of them land here.
 */
public class OrderDetailJianchaActivity extends BaseActivity<ClinicalLabPresenter> implements JianchaView, PayOrderView, PayTypeView {

    @BindView(R.id.scrollView_root)
    public MyScrollView scrollView_root;
    @BindView(R.id.tv_order_info_and_patient_name)
    public TextView tv_order_info_and_patient_name;
    @BindView(R.id.tv_order_no)
    public TextView tv_order_no;
    @BindView(R.id.tv_status)
    public TextView tv_status;
    @BindView(R.id.tv_jiancha_status)
    public TextView tv_jiancha_status;
    @BindView(R.id.tv_date_time)
    public TextView tv_date_time;
    @BindView(R.id.tv_name)
    public TextView tv_name;
    @BindView(R.id.tv_sex)
    public TextView tv_sex;
    @BindView(R.id.tv_age)
    public TextView tv_age;
    @BindView(R.id.tv_songjian_doctor)
    public TextView tv_songjian_doctor;
    @BindView(R.id.tv_biaoben_type)
    public TextView tv_biaoben_type;
    @BindView(R.id.tv_hospital)
    public TextView tv_hospital;
    @BindView(R.id.tv_project)
    public TextView tv_project;
    @BindView(R.id.tv_feiyong)
    public TextView tv_feiyong;
    @BindView(R.id.tv_tiaoma)
    public TextView tv_tiaoma;
    @BindView(R.id.iv_tiaoma_code)
    public ImageView iv_tiaoma_code;
    @BindView(R.id.tv_total)
    public TextView tv_total;
    @BindView(R.id.tv_refund)
    public TextView tv_refund;
    @BindView(R.id.btn_pay)
    public Button btn_pay;

    /**
     * Taken from the intent; used only when the loaded detail has no patient name.
     */
    public String patientName;
    /**
     * Taken from the intent and never replaced, so both loading and copying use this value, not
     * the order number inside the loaded detail.
     */
    public String orderNo;
    /**
     * Null until showJiancha gets a non-null detail; read from outside through getJianchaId.
     */
    public String jianchaId;
    /**
     * Raw amount string from the detail, kept unformatted for the pay-type dialog; null until the
     * detail loads.
     */
    public String orderAmount;

    @Override
    public boolean isBackToMain() {
        return true;
    }

    @Override
    public int getLayoutId() { return R.layout.activity_order_detail_jiancha;
    }

    @Override
    public Class<ClinicalLabPresenter> initPresenter() {
        return ClinicalLabPresenter.class;
    }

    @Override
    public void initEvent() {
    }

    @Override
    public void initData() {
        // Registered before loading so a PayEvent posted while this screen is open reaches
        // onEvent.
        EventBusHelper.getInstance().register(this);

        patientName = getIntent().getStringExtra("patientName");
        orderNo = getIntent().getStringExtra("orderNo");

        getTitleBar().setTitle(R.string.title_order_detail3);
        setTitleBarLine(false);

        //展示订单详情
        getPresenter().loadOrderDetail(this, orderNo);
    }

    @Override
    public void showFailure(Throwable e) {

    }

    @Override
    public void showError(String code, String message) {
        showErrorMsg(message);
    }

    @Override
    public void showOrderError(String code, String message) {
        // Unlike showError, this passes a JianchaCloseConfirm built on this activity as the
        // dialog's confirm handler.
        showErrorMsg(message, new JianchaCloseConfirm(this));
    }

    @Override
    public void showJiancha(OrderDetailJiancha orderDetail) {
        if (orderDetail != null) {
            jianchaId = orderDetail.getId();
            //订单信息
            tv_order_info_and_patient_name.setText(String.format(getString(R.string.order_info1),
                    TextFormatUtils.isEmpty(orderDetail.getPatientName()) ? patientName : orderDetail.getPatientName()));
            tv_order_no.setText(String.format(getString(R.string.order_info_format1), orderDetail.getOrderNo()));
            //退款隐藏、条码显示
            tv_refund.setVisibility(View.GONE);
            tv_tiaoma.setVisibility(View.VISIBLE);
            iv_tiaoma_code.setVisibility(View.VISIBLE);

            int orderStatus = orderDetail.getOrderStatus();
            String orderText = "";
            // Only order status 1 sets this, so the refund link appears only when the order is
            // paid and the check status is 200.
            boolean canCancel = false;
            // Unknown order codes leave orderText empty and btn_pay unchanged.
            switch (orderStatus) {
                case 0:
                    btn_pay.setVisibility(View.VISIBLE);
                    orderText = "未支付";
                    //条码隐藏
                    tv_tiaoma.setVisibility(View.GONE);
                    iv_tiaoma_code.setVisibility(View.GONE);

                    break;
                case 1:
                    btn_pay.setVisibility(View.GONE);
                    orderText = "已支付";
                    canCancel = true;
                    break;
                case -1:
                    btn_pay.setVisibility(View.GONE);
                    orderText = "支付失败";
                    break;
                case -8:
                    btn_pay.setVisibility(View.GONE);
                    orderText = "退费中";
                    break;
                case -9:
                    btn_pay.setVisibility(View.GONE);
                    orderText = "已退费";
                    break;
                case -3:
                    btn_pay.setVisibility(View.GONE);
                    orderText = "已取消";
                    break;
                case -2:
                    btn_pay.setVisibility(View.GONE);
                    orderText = "订单被删除";
                default:
                    break;
            }

            tv_status.setText(String.format(getString(R.string.order_status1), orderText));


            //检查订单状态
            String jianchaText = "";
            // Either switch can hide the barcode and neither shows it again. For example, order
            // status 1 with check status 100 still hides it; order 1 with check 300 keeps it
            // shown.
            switch (orderDetail.getStatus()) {
                case 0:
                    jianchaText = "待审核";
                    //条码隐藏
                    tv_tiaoma.setVisibility(View.GONE);
                    iv_tiaoma_code.setVisibility(View.GONE);
                    break;
                case 100:
                    jianchaText = "待收费";
                    //条码隐藏
                    tv_tiaoma.setVisibility(View.GONE);
                    iv_tiaoma_code.setVisibility(View.GONE);
                    break;
                case 200:
                    jianchaText = "待取样";
                    if (canCancel) {
                        tv_refund.setVisibility(View.VISIBLE);
                    }
                    break;
                case 300:
                    jianchaText = "待检测";
                    break;
                case 400:
                    jianchaText = "检测中";
                    break;
                case 500:
                    jianchaText = "待诊断";
                    break;
                case 600:
                    jianchaText = "待打印";
                    break;
                case 700:
                    jianchaText = "待领取";
                    break;
                case 800:
                    jianchaText = "已领取";
                    break;
                case 900:
                    jianchaText = "不检测";
                    break;
                case 1000:
                    jianchaText = "退费中";
                    //条码隐藏
                    tv_tiaoma.setVisibility(View.GONE);
                    iv_tiaoma_code.setVisibility(View.GONE);
                    break;
                case 1100:
                    jianchaText = "已退费";
                    //条码隐藏
                    tv_tiaoma.setVisibility(View.GONE);
                    iv_tiaoma_code.setVisibility(View.GONE);
                    break;
                case 2000:
                    jianchaText = "院外";
                    break;
            }

            // Hides the second label when it would repeat the first. For example, order -9 and
            // check 1100 map to the same text, and two unknown codes both give empty text.
            if (orderText.equals(jianchaText)) {
                tv_jiancha_status.setVisibility(View.GONE);
            } else {
                tv_jiancha_status.setText(jianchaText);
                tv_jiancha_status.setVisibility(View.VISIBLE);
            }

            //就诊信息
            tv_date_time.setText(String.format(getString(R.string.jiuzhen_time1), TextFormatUtils.trimOrDefault(orderDetail.getDate(), "--")));
            tv_name.setText(String.format(getString(R.string.medicine_patient_name), TextFormatUtils.trimOrDefault(orderDetail.getPatientName(), "--")));
            tv_age.setText(String.format(getString(R.string.patient_age), TextFormatUtils.trimOrDefault(orderDetail.getAge(), "--")));
            String sex = "";
            // Only the codes "1" and "2" give a label; any other value, including null, leaves the
            // sex text blank.
            if ("1".equals(orderDetail.getSex())) {
                sex = "男";
            } else if ("2".equals(orderDetail.getSex())) {
                sex = "女";
            }
            tv_sex.setText(String.format(getString(R.string.patient_xingbie2), sex));
            tv_songjian_doctor.setText(String.format(getString(R.string.songjian_doctor), TextFormatUtils.trimOrDefault(orderDetail.getSendCheckDoctorName(), "--")));
            tv_biaoben_type.setText(String.format(getString(R.string.biaoben_type1), TextFormatUtils.trimOrDefault(orderDetail.getSampleType(), "--")));
            tv_hospital.setText(String.format(getString(R.string.hospital_name2), TextFormatUtils.trimOrDefault(orderDetail.getOrgName(), "--")));
            tv_project.setText(String.format(getString(R.string.jiancha_project), TextFormatUtils.trimOrDefault(orderDetail.getCheckProject(), "--")));
            tv_feiyong.setText(String.format(getString(R.string.feiyong5), TextFormatUtils.formatTwoDecimalString(orderDetail.getOrderAmount())));
            tv_tiaoma.setText(String.format(getString(R.string.tiaoma_no), orderDetail.getBarCode()));
            // Depends on the visibility set by both switches above, so it must run after them; the
            // barcode bitmap is only requested when the image will be shown and a barcode exists.
            if (iv_tiaoma_code.getVisibility() == View.VISIBLE && !TextFormatUtils.isEmpty(orderDetail.getBarCode())) {
                getPresenter().createBitmap(this, orderDetail.getBarCode());
            }

            orderAmount = orderDetail.getOrderAmount();
            tv_total.setText(String.format(getString(R.string.total3), TextFormatUtils.formatTwoDecimalString(orderAmount)));
            // Both the total and the button show the formatted amount, while the raw string is
            // kept in orderAmount.
            btn_pay.setText(String.format(getString(R.string.confirm_pay), TextFormatUtils.formatTwoDecimalString(orderAmount)));

        }
        // Runs even when orderDetail is null, so the screen is still revealed and scrolled to the top.
        scrollView_root.setVisibility(View.VISIBLE);
        scrollView_root.scrollTo(0, 0);
    }

    @OnLongClick(R.id.tv_order_no)
    public boolean onLongClick(View v) {
        switch (v.getId()) {
            case R.id.tv_order_no:
                // Copies the intent's order number (the orderNo field), not the one read from the
                // detail.
                ClipboardUtil.copyText(this, orderNo);
                showToast("订单号已复制到剪贴板");
                break;
            default:
                break;
        }

        // Returning false leaves the long press unconsumed.
        return false;
    }

    @OnClick({R.id.tv_refund, R.id.btn_pay})
    public void onClick(View v) {
        // Guards the tapped view before dispatching, so the refund dialog or pay-type request is
        // not triggered twice by one burst of taps.
        ViewClickGuard.disableTemporarily(v);
        switch (v.getId()) {
            case R.id.tv_refund:
                DialogUtils.showYesNoDialog(this, "提示", "您确定要申请退款吗？", "考虑一下", "确定", new JianchaConfirmListener(this));
                break;
            case R.id.btn_pay:
                //获取支付方式
                getPresenter().loadClinicalInfo(this);
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PayEvent event) {
        // Only the event type for this screen is handled. A non-zero status opens the result
        // dialog; status 0 goes to delayFinish instead of the success dialog.
        String eventType = event.getEventType();
        switch (eventType) {
            case "pay_from_order_detail_jiancha":
                if (event.getPayStatus() != 0) {
                    showPayResultCode(event.getPayStatus());
                } else {
                    delayFinish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showPayTypes(List<PayType> payTypeList) {
        DialogUtils.showChoosePayTypeDialog(this, orderAmount, payTypeList, new JianchaPayTypeListener(this));
    }

    @Override
    public void showPayFailure(String code, String message) {
        showErrorMsg(message);
    }

    @Override
    public void showQrCode(Bitmap bitmap) {
        if(null != bitmap) {
            iv_tiaoma_code.setImageBitmap(bitmap);
        }
    }

    @Override
    public void showPayOrder(boolean isOnline, PayOrder payOrder) {
        // Online orders need a non-empty sign before Alipay starts; otherwise nothing happens. An
        // offline order is treated as paid and shows the success dialog.
        if(isOnline) {
            if(null != payOrder) {
                if(!TextFormatUtils.isEmpty(payOrder.getSign())) {
                    AlipayPayHelper.pay(this, payOrder.getSign(), new JianchaPayResultListener(this));
                }
            }
        } else {
            showPayResultCode(0);
        }
    }

    @Override
    public void showPayResult(OrderPayResult payResult) {
        if(null != payResult) {
            // The state is turned into a string for the switch. "1" means success; "0", "-1",
            // "-8", "-3" and "-2" all show the failure dialog with the server remark. Other values
            // show nothing.
            String status = payResult.getState() + "";
            switch (status) {
                case "1"://支付成功
                    showPayResultCode(0);
                    break;
                case "0":
                    showPayResult(-1, payResult.getRemark());
                    break;
                case "-1"://支付失败
                    showPayResult(-1, payResult.getRemark());
                    break;
                case "-8":
                    showPayResult(-1, payResult.getRemark());
                    break;
                case "-3":
                    showPayResult(-1, payResult.getRemark());
                    break;
                case "-2":
                    showPayResult(-1, payResult.getRemark());
                    break;
                default:
                    break;
            }
        } else {
            // A null result is not treated as failure; it shows a pending notice with
            // JianchaDeleteConfirm as the confirm handler.
            showErrorMsg("订单确认中，请5分钟后检查订单状态!", new JianchaDeleteConfirm(this));
        }
    }

    @Override
    public void showPayStatusError(String code, String message) {
        showErrorMsg(message);
    }

    @Override
    public void showPayOrderRefresh(boolean isOnline, PayOrder payOrder) {
        // Same checks as showPayOrder, but the signed order goes to WxPayHelper with a
        // JianchaWxListener.
        if (isOnline) {
            if(null != payOrder) {
                if(!TextFormatUtils.isEmpty(payOrder.getSign())) {
                    WxPayHelper.pay(this, payOrder.getSign(), new JianchaWxListener(this));
                }
            }
        } else {
            showPayResultCode(0);
        }
    }

    @Override
    public void showRefundSuccess() {
        // Sets RESULT_OK so the calling screen learns the order changed, even if the dialog is
        // dismissed.
        setResult(RESULT_OK);
        DialogUtils.showYesDialog(this, R.mipmap.success, "申请退款成功!", new JianchaRefundConfirm(this));
    }

    /**
     * Static accessors let objects that hold only an activity reference read its fields and call
     * its actions.
     */
    public static String getJianchaId(OrderDetailJianchaActivity activity) {
        return activity.jianchaId;
    }

    public static String getOrderNo(OrderDetailJianchaActivity activity) {
        return activity.orderNo;
    }

    public static void notifyPayStatus(OrderDetailJianchaActivity activity, int code) {
        activity.showPayResultCode(code);
    }

    public final void showPayResultCode(int code) {
        showPayResult(code, null);
    }

    /**
     * Status 0 sets RESULT_OK and shows success with JianchaRefreshConfirm, and -2 shows nothing.
     * Any other status shows failure, with the remark appended after trimming; a null remark gives
     * no suffix. For example, showPayResultCode(-1) shows the failure text alone.
     */
    public final void showPayResult(int payStatus, String remark) {
        if(payStatus == 0) {
            setResult(RESULT_OK);

            DialogUtils.showYesDialog(this, R.mipmap.success, "支付成功！", new JianchaRefreshConfirm(this));

        } else if(payStatus == -2) {

        } else {
            //支付失败
            DialogUtils.showYesDialog(this, R.mipmap.failure, "支付失败！" + TextFormatUtils.trimOrDefault(remark, ""), null);
        }
    }

    public static void delayFinishFrom(OrderDetailJianchaActivity activity) {
        activity.delayFinish();
    }

    /**
     * Marks the result OK, shows the loading dialog, then runs JianchaCancelTask after 2000 ms.
     * The no-argument Handler uses the calling thread's looper, which is the main thread on the
     * onEvent path.
     */
    public final void delayFinish() {
        setResult(RESULT_OK);
        showLoadingDialog();
        Handler handler = new Handler();
        handler.postDelayed(new JianchaCancelTask(this), 2000);
    }

    public static void finishActivityNow(OrderDetailJianchaActivity activity) {
        activity.finishActivity();
    }

    public static void finishActivityLater(OrderDetailJianchaActivity activity) {
        activity.finishActivity();
    }

    @Override
    public void onDestroy() {
        // Checks registration first because unregistering an object EventBus does not hold is an
        // error, and initData may not have run.
        if(EventBusHelper.getInstance().isRegistered(this)) {
            EventBusHelper.getInstance().unregister(this);
        }

        super.onDestroy();
    }
}
