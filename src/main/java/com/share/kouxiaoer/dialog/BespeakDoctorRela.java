/*
 * Shows one doctor booking as a card that inflates its own layout and fills it from a BespeakBean.
 * The type value picks which parts are shown. Type 0 shows the dialog-style button area and type 1
 * the inline button area. Type 2 hides both, along with the countdown and header texts, and shows
 * a discount or refund summary instead. For other types a Timer ticks once a second to update a
 * discount countdown on the UI thread and reports expiry through CancelCallback; button clicks
 * open BespeakOrderActivity or pass the cancel decision to the callback, directly or through
 * BespeakCancelDialog.
 */
package com.share.kouxiaoer.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.bean.BespeakBean;
import com.share.kouxiaoer.ui.BespeakOrderActivity;
import com.share.kouxiaoer.util.ColorUtil;
import app.util.TextFormatUtils;

import java.util.Timer;
import java.util.TimerTask;

public class BespeakDoctorRela extends RelativeLayout implements View.OnClickListener {

    private Activity activity;
    
    private RelativeLayout topView;
    private TextView doctorBespeak;
    private ImageView doctorHeader;
    private TextView doctorName;
    private TextView despeakYard;
    private TextView despeakDay;
    private TextView doctorTime;
    private TextView timeTitle;
    private TextView despeakNum;
    private TextView despeakPrice;
    private TextView refundPriceTitle;
    private TextView refundPrice;
    private TextView newPriceTitle;
    private TextView newPrice;
    private TextView countDown;
    
    //bottom
    private TextView payMoney;
    private TextView payMoneyOne;
    private TextView cancelButton;
    private TextView cancelButtons;
    
    private RelativeLayout showDialog;
    private RelativeLayout showView;
    
    private View showViews;
    private View viewLine1;
    
    private BespeakBean bean;
    /**
     * Layout mode read by initView and bindData: 0, 1 or 2. Any other value leaves every section
     * at its layout default.
     */
    private int type;
    /**
     * Order state, consulted only in type 2, where -8 or -9 reveals the refund amount.
     */
    private int state = 0;
    private CancelCallback callback;
    private BespeakCancelDialog cancelDialog;
    private Timer timer;
    
    /**
     * isCountCancel is true when the countdown ran out and false for the cancel and pay buttons.
     * When cancelling through BespeakCancelDialog, it carries whatever flag the dialog reports.
     */
    public interface CancelCallback {
        public void cancel(boolean isCountCancel, BespeakBean bean);
    }

    /**
     * Binds no data and leaves activity, bean and callback unset with type 0, so only the empty
     * type-0 layout appears.
     */
    public BespeakDoctorRela(Context ctx) {
        super(ctx);
        initView(ctx);
    }

    /**
     * Sets no callback, so countdown expiry and the direct cancel button report to no one; the
     * cancel dialog can still open.
     */
    public BespeakDoctorRela(Activity ctx, BespeakBean bean, int type, int state) {
        super(ctx);
        this.activity = ctx;
        this.bean = bean;
        this.type = type;
        this.state = state;
        // The fields are assigned before initView because initView reads type to choose the
        // visible sections.
        initView(ctx);
        bindData();
    }
    
    public BespeakDoctorRela(Activity ctx, BespeakBean bean, int type, CancelCallback callback) {
        super(ctx);
        this.activity = ctx;
        this.bean = bean;
        this.type = type;
        this.callback = callback;
        initView(ctx);
        bindData();
    }
    
    private void initView(Context ctx) {
        LayoutInflater inflater = LayoutInflater.from(ctx);
        
        // Inflated without a parent and then attached with addView, so this layout holds the
        // inflated tree as its only child.
        ViewGroup v = (ViewGroup) inflater.inflate(R.layout.bespeak_doctor_view, null);
        topView = (RelativeLayout) v.findViewById(R.id.top_view);
        doctorBespeak = (TextView) v.findViewById(R.id.doctor_bespeak);
        doctorHeader = (ImageView) v.findViewById(R.id.doctoer_header);
        doctorName = (TextView) v.findViewById(R.id.doctor_name);
        despeakYard = (TextView) v.findViewById(R.id.despeak_yard);
        doctorTime = (TextView) v.findViewById(R.id.doctor_time);
        timeTitle = (TextView) v.findViewById(R.id.despeak_time_title);
        despeakNum = (TextView) v.findViewById(R.id.despeak_num);
        despeakPrice = (TextView) v.findViewById(R.id.despeak_price);
        refundPriceTitle = (TextView) v.findViewById(R.id.despeak_refundprice_title);
        refundPrice = (TextView) v.findViewById(R.id.despeak_refundprice);
        newPrice = (TextView) v.findViewById(R.id.despeak_newprice);
        despeakDay = (TextView) v.findViewById(R.id.despeak_day);
        countDown = (TextView) v.findViewById(R.id.despeak_count_down);

        payMoney = (TextView) v.findViewById(R.id.pay_money);
        payMoney.setOnClickListener(this);
        payMoneyOne = (TextView) v.findViewById(R.id.pay_money_one);
        payMoneyOne.setOnClickListener(this);
        cancelButton = (TextView) v.findViewById(R.id.despeak_cancel);
        cancelButton.setOnClickListener(this);
        cancelButtons = (TextView) v.findViewById(R.id.despeak_cancels);
        cancelButtons.setOnClickListener(this);
        
        showDialog = (RelativeLayout) v.findViewById(R.id.show_dialog);
        showView = (RelativeLayout) v.findViewById(R.id.show_view);
        
        showViews = v.findViewById(R.id.show_views);
        viewLine1 = v.findViewById(R.id.view_line_1);
        
        if (type == 0) {
            showDialog.setVisibility(View.VISIBLE);
            showView.setVisibility(View.GONE);
            showViews.setVisibility(View.GONE);
        } else if (type == 1){
            showDialog.setVisibility(View.GONE);
            showView.setVisibility(View.VISIBLE);
            showViews.setVisibility(View.VISIBLE);
        } else if (type == 2) {
            showDialog.setVisibility(View.GONE);
            showView.setVisibility(View.GONE);
            showViews.setVisibility(View.GONE);
            
            countDown.setVisibility(View.GONE);
            doctorBespeak.setVisibility(View.GONE);
            despeakDay.setVisibility(View.GONE);
            
            viewLine1.setVisibility(View.GONE);
            
            topView.setBackgroundColor(ColorUtil.getColor(ctx, R.color.transparent));
        }
        
        newPriceTitle = (TextView) v.findViewById(R.id.despeak_newprice_title);
        // Sets the underline flag directly on the title's paint, which replaces any other paint
        // flags it had.
        newPriceTitle.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG ); //下划线 
        
        addView(v);
    }
    
    private void bindData() {
        if (bean != null) {
            doctorBespeak.setText(bean.getRecommendDoctorName() + "医生已为您预定");
            doctorName.setText(bean.getDoctorName());
            despeakYard.setText(bean.getOrgName());
            // Expects the visit time as year, month and day separated by hyphens, so s[1] and s[2]
            // become the month and day. Any other shape leaves the day line unset.
            String[] s = bean.getSeeDoctorTime().split("-");
            if (s != null && s.length == 3) {
                despeakDay.setText(s[1] + "月" + s[2] + "号" + ColorUtil.getWeekDay(bean.getSeeDoctorTime()) + "复诊");
            }
            doctorTime.setText(bean.getSeeDoctorShortTime());
            despeakNum.setText(bean.getQueueSeq() + "");
            despeakPrice.setText("￥" + bean.getOriginAmount());
            // The countdown text starts from whole seconds left: an end time 90,500 ms ahead gives
            // 90 after integer division.
            if (!TextUtils.isEmpty(bean.getDiscountendtime())) {
                discountEndTime = ColorUtil.parseTime(bean.getDiscountendtime());
                countDown.setText(ColorUtil.formatCountdown((discountEndTime - System.currentTimeMillis())/1000));
            }
            // For types 0 and 1 the new price is the booking amount, and the original price is
            // struck through.
            if (type != 2) {
                newPriceTitle.setText("预订价：");
                newPrice.setText("￥" + bean.getAmount());
                despeakPrice.setPaintFlags(despeakPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                String day = "";
                if (s != null && s.length == 3) {
                    day = s[1] + "月" + s[2] + "号";
                }
                timeTitle.setText("登记时间：");
                if (!TextUtils.isEmpty(day)) {
                    doctorTime.setText(day + " " + bean.getSeeDoctorShortTime());
                } else {
                    doctorTime.setText(bean.getSeeDoctorShortTime());
                }
                
                // The saving is shown only when it is positive: an original of 100 and an amount
                // of 80 show 20 under the discount title. Otherwise both discount views are
                // hidden.
                if (bean.getOriginAmount() - bean.getAmount() > 0) {
                    newPriceTitle.setText("优惠：");
                    newPrice.setText("￥" + (bean.getOriginAmount() - bean.getAmount()));
                    despeakPrice.setPaintFlags(despeakPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    newPriceTitle.setVisibility(View.GONE);
                    newPrice.setVisibility(View.GONE);
                }
                
                refundPriceTitle.setVisibility(View.GONE);
                refundPrice.setVisibility(View.GONE);
                if (state == -8 || state == -9) {
                    refundPriceTitle.setVisibility(View.VISIBLE);
                    refundPrice.setVisibility(View.VISIBLE);
                    refundPrice.setText("￥" + bean.getRefundAmount());
                }
            }
            // The doctor photo loads asynchronously through the shared ImageLoader.
            ImageLoader.getInstance().displayImage(bean.getDoctorPhoto(), doctorHeader);
        }
        // These titles overwrite the ones set above. The countdown starts only for types 0 and 1,
        // and only when a positive end time was parsed, since discountEndTime stays 0 otherwise.
        if (type != 2) {
            if (discountEndTime > 0) {
                startCountdown();
            }
            newPriceTitle.setText("预订价：");
        } else {
            newPriceTitle.setText("优惠：");
        }
    }

    /**
     * Runs on the Timer thread and posts each update to the UI thread through activity, so it
     * needs one of the Activity constructors. A TimerTask can be scheduled only once, so
     * startCountdown can succeed at most once per view and never after cancelTimer.
     */
    TimerTask countdownTask = new TimerTask() {
        @Override
        public void run() {
            activity.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    String s = ColorUtil.formatCountdown((discountEndTime-System.currentTimeMillis())/1000);
                    // An empty formatted string hides the countdown and reports expiry. The task
                    // is not cancelled here, so the callback receives cancel(true) again on each
                    // later tick until cancelTimer runs.
                    if (TextFormatUtils.isEmpty(s)) {
                        if (countDown.getVisibility() == View.VISIBLE) {
                            countDown.setVisibility(View.GONE);
                        }
                        if (callback != null) {
                            callback.cancel(true, bean);
                        }
                    } else {
                        countDown.setText(s);
                        if (countDown.getVisibility() == View.GONE) {
                            countDown.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        }
    };

    /**
     * Discount end time in epoch milliseconds, compared with System.currentTimeMillis; 0 means no
     * end time was parsed.
     */
    private long discountEndTime;
    
    /**
     * Cancels the task and stops the Timer thread. A cancelled TimerTask cannot be scheduled again.
     */
    public void cancelTimer() {
        // Call this when the card goes away; otherwise the Timer's thread keeps running the task
        // every second.
        if (countdownTask != null) {
            countdownTask.cancel();
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.despeak_cancel:{
            if (callback != null) {
                callback.cancel(false, bean);
            }
            break;}
        // Both pay buttons open the order screen with the bean and the patient number. In type 0
        // the callback then receives cancel(false) as well.
        case R.id.pay_money:
        case R.id.pay_money_one:{
            Intent orderIntent = new Intent(activity, BespeakOrderActivity.class);
            orderIntent.putExtra("bespeakBean", bean);
            orderIntent.putExtra("patientno", bean.getPatientNo());
            activity.startActivity(orderIntent);
            if (type == 0 && callback != null) {
                callback.cancel(false, bean);
            }
            break;}
        case R.id.despeak_cancels: {
            if (bean != null) {
                // The dialog is built once and reused. Its listener forwards the dialog's flag to
                // the callback and then closes the dialog.
                if (cancelDialog == null) {
                    cancelDialog = new BespeakCancelDialog(activity, bean, new BespeakCancelDialog.DialogCancelListener() {

                        @Override
                        public void cancel(boolean isCountCancel) {
                            if (callback != null) {
                                callback.cancel(isCountCancel, bean);
                            }
                            cancelDialog.cancel();
                        }
                    });
                }
                cancelDialog.show();
            }
            break;}
        }
    }

    private void startCountdown() {
        if (timer == null) {
            timer = new Timer();
        }
        // The first tick runs immediately, then every 1000 ms.
        timer.schedule(countdownTask, 0, 1000);
    }
    
}
