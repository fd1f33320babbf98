/*
 * Shows visit guidance for the patient number in the "patientno" extra, refetching it on every
 * resume while the user is logged in and filling one text view per step. Tapping the clock offers
 * to set or cancel a reminder. Setting one opens DateSetActivity for a number of minutes, and that
 * result starts ReminderCountDownTimer, which shows the remaining time in visit2Text. The
 * reminding flag decides both the dialog's wording and what its confirm button does, and onDestroy
 * cancels any running timer.
 */
package com.share.kouxiaoer.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.ShareBaseActivity;
import com.share.kouxiaoer.api.ApiUrls;
import com.share.kouxiaoer.net.BaseAsyncHttpHandler;
import com.share.kouxiaoer.net.RequestUtils;
import com.share.kouxiaoer.util.DateUtil3;
import com.share.kouxiaoer.util.ToastUtil;

import java.util.Date;

import org.apache.http.entity.StringEntity;

public class MedicalGuideActivity extends ShareBaseActivity implements
        View.OnClickListener {
    private TextView titleView;
    private ImageView backButton;
    private TextView previsitText;
    private TextView previsit1Text;
    private TextView previsit2Text;
    private TextView previsit3Text;
    private TextView previsit4Text;
    private TextView visitText;
    private TextView visit1Text;
    private TextView visit2Text;
    private TextView payText;
    private TextView doctorText;
    private TextView doctor1Text;

    private ImageView doctorImage;
    private ImageView clockImage;

    private LinearLayout previsit1Layout;
    private LinearLayout previsit2Layout;
    private LinearLayout visitLayout;
    
    /**
     * Read from the launching intent in initViews; null if the extra was absent.
     */
    private String patientNo;
    
    private ReminderCountDownTimer reminderTimer;
    
    private int dateRequestCode = 101;
    
    private int minutes = 0;
    
    /**
     * True from startReminder until the timer finishes or resetReminder runs.
     */
    private boolean reminding = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medical_guide);
        initViews();
    }

    private void fetchGuideList() {
        // The request body carries the operation code "app.etc.getList", the patient id and the
        // current time formatted as yyyy-MM-dd HH:mm:ss.
        JsonObject json = new JsonObject();
        json.addProperty("token", "");
        json.addProperty("code", "app.etc.getList");
        json.addProperty("patientId", patientNo);
        json.addProperty("time",
                DateUtil3.format(new Date(), "yyyy-MM-dd HH:mm:ss"));
        StringEntity entity = null;
        try {
            entity = new StringEntity(json.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        showLoadingDialog(getString(R.string.loading_txt));
        RequestUtils.postJson(
                this,
                ApiUrls.getUrl("/main"),
                entity,
                new BaseAsyncHttpHandler() {

                    @Override
                    public void onExtSuccess(int statusCode, String content) {
                        // The body is parsed twice: the outer object's "data" field holds a JSON
                        // string, and that string is the reply with its own "data" and "msg".
                        dismissLoadingDialog();
                        // The reply names each step's text after the view that shows it.
                        JsonObject reply = new JsonParser().parse(new JsonParser().parse(content)
                                .getAsJsonObject().get("data").getAsString()).getAsJsonObject();
                        if (!(reply.get("data") instanceof JsonObject)) { // a refusal comes without data
                            showToast(reply.get("msg").getAsString());
                            return;
                        }
                        JsonObject guide = reply.getAsJsonObject("data");
                        // names[i] and views[i] must stay in the same order. A key missing from
                        // the reply leaves its view's text as it was, and visit2Text is left out
                        // so only the timer writes to it.
                        String[] names = {"previsit", "previsit1", "previsit2", "previsit3", "previsit4",
                                "visit", "visit1", "pay", "doctor", "doctor1"};
                        TextView[] views = {previsitText, previsit1Text, previsit2Text, previsit3Text, previsit4Text,
                                visitText, visit1Text, payText, doctorText, doctor1Text};
                        for (int i = 0; i < names.length; i++) {
                            if (guide.has(names[i])) {
                                views[i].setText(guide.get(names[i]).getAsString());
                            }
                        }
                    }

                    @Override
                    public void onExtFailure(int statusCode,
                            String errorResponse, Throwable e) {
                        dismissLoadingDialog();
                    }
                });

    }

    private void initViews() {
        titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText("智能导医");
        backButton = (ImageView) findViewById(R.id.title_left_img);
        backButton.setOnClickListener(this);
        previsitText = (TextView) findViewById(R.id.tv_previsit);
        previsit1Text = (TextView) findViewById(R.id.tv_previsit1);
        previsit2Text = (TextView) findViewById(R.id.tv_previsit2);
        previsit3Text = (TextView) findViewById(R.id.tv_previsit3);
        previsit4Text = (TextView) findViewById(R.id.tv_previsit4);

        visitText = (TextView) findViewById(R.id.tv_visit);
        visit1Text = (TextView) findViewById(R.id.tv_visit1);
        visit2Text = (TextView) findViewById(R.id.tv_visit2);

        payText = (TextView) findViewById(R.id.tv_pay);
        doctorText = (TextView) findViewById(R.id.tv_doctor);
        doctor1Text = (TextView) findViewById(R.id.tv_docotor1);

        doctorImage = (ImageView) findViewById(R.id.img_doctor);
        clockImage = (ImageView) findViewById(R.id.img_clock);
        clockImage.setOnClickListener(this);
        
        previsit1Layout = (LinearLayout) findViewById(R.id.ll_previsit1);
        previsit2Layout = (LinearLayout) findViewById(R.id.ll_previsit2);

        visitLayout = (LinearLayout) findViewById(R.id.ll_visit);
        patientNo = this.getIntent().getStringExtra("patientno");
    }
    
    private void confirmReminder(String info){
        ToastUtil.showConfirmDialog(this,
                Html.fromHtml(info).toString(), new ToastUtil.ConfirmCallback(){

                    @Override
                    public void onConfirm() {
                        // Confirm cancels a running reminder or, if none runs, asks
                        // DateSetActivity for the minutes; cancel does nothing.
                        if(reminding){
                            reminderTimer.resetReminder();
                        }else{
                            Intent intent = new Intent(MedicalGuideActivity.this,DateSetActivity.class);
                            intent.putExtra("patientno", patientNo);
                            MedicalGuideActivity.this.startActivityForResult(intent,dateRequestCode);
                        }
                    }

                    @Override
                    public void cancel() {
                        
                    }
            
        });
    }

    private void startReminder(int minutes){
        // Minutes become milliseconds in int arithmetic, ticking every second; for example, 15
        // gives 900000 ms.
        reminderTimer = new ReminderCountDownTimer(minutes*60*1000,1000);
        reminderTimer.start();
        reminding = true;
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops the ticks that would otherwise keep writing to visit2Text after the
        // activity is gone.
        if (reminderTimer != null) {
            reminderTimer.cancel();
        }
        super.onDestroy();
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from DateSetActivity also refetches the guide.
        if (getShareApplication().isLogin(this)) {
            fetchGuideList();
        } else {
            showToast("亲，请先登录");
        }
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == RESULT_OK && data != null){
               // Any OK result that carries data starts a reminder; a missing "minutes" extra
               // gives 0, which is a zero-length timer.
               minutes = data.getIntExtra("minutes", 0);
               startReminder(minutes);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
        case R.id.title_left_img:
            onBackPressed();
            break;
        case R.id.img_clock:
            // Only the prompt text depends on reminding; the choice of action is made again when
            // confirm is tapped.
            if(reminding){
                confirmReminder("是否取消提醒");
            }else{
                confirmReminder("是否设置提醒");
            }
            break;
        }

    }

    /**
     * An inner, non-static class, so its ticks and finish write straight to the activity's
     * visit2Text and reminding.
     */
    class ReminderCountDownTimer extends CountDownTimer {

        /**
         * @param millisInFuture
         *            The number of millis in the future from the call to
         *            {@link #start()} until the countdown is done and
         *            {@link #onFinish()} is called.
         * @param countDownInterval
         *            The interval along the way to receive
         *            {@link #onTick(long)} callbacks.
         */
        public ReminderCountDownTimer(long millisInFuture,
                long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }
        
        /**
         * cancel() does not call onFinish, so this sets its own text and clears reminding itself.
         */
        public void resetReminder(){
            cancel();
            visit2Text.setText("继续等候");
            reminding = false;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Splits the remaining time into minutes and seconds; for example, 125000 ms gives 125
            // s, then 2 min and 5 s, shown as "2:5" with no padding.
            long second = millisUntilFinished/1000;
            long minute = second/60;
            second = second - minute*60;
            visit2Text.setText("闹钟设置\n"+minute+":"+second);
        }

        @Override
        public void onFinish() {
               visit2Text.setText("准备就诊");
               reminding = false;
        }

    }

}
