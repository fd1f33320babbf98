/*
 * Collects complaint text and an optional return-visit time, then posts them as one string to the
 * complain endpoint. The submit button rejects blank text and appends the time field's contents on
 * a new line when present. It then hands the result to submitComplain, which shows a progress
 * dialog and clears both fields once the server reports success. The time field is filled only
 * through showTimePopup, whose wheel picker writes a formatted date into it on confirm. While the
 * popup is open the activity window is dimmed to 0.6 alpha; cancel, confirm and the dismiss
 * listener each set it back to 1.
 */
package com.share.kouxiaoer.ui;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.net.http.client.HttpCallback2;
import com.net.http.client.HttpClient2;
import com.net.http.client.RequestParams2;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.ShareBaseActivity;
import com.share.kouxiaoer.api.ApiUrls;
import com.share.kouxiaoer.dateselect.DateUtils;
import com.share.kouxiaoer.dateselect.JudgeDate;
import com.share.kouxiaoer.dateselect.ScreenInfo;
import com.share.kouxiaoer.dateselect.WheelMain;
import com.share.kouxiaoer.model.BaseEntity;
import com.share.uitool.base.Log;
import com.share.uitool.base.StringUtil;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class ActComplain extends ShareBaseActivity {

    private ImageView backButton,timeSelectButton;
    private TextView titleView;
    private EditText contentEdit,timeEdit;
    private Button submitButton;
    /**
     * Read from the launching intent's "patientno" extra and sent unchanged with each submission;
     * it is null when the extra is absent.
     */
    private String patientNo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.complain);
        patientNo = getIntent().getStringExtra("patientno");
        titleView = (TextView) this.findViewById(R.id.title_tv);
        titleView.setText("我要建议");
        backButton = (ImageView) findViewById(R.id.title_left_img);
        timeSelectButton = (ImageView) findViewById(R.id.timeselection);
        backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                goBack(true);
            }
        });

        timeSelectButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showTimePopup();
            }
        });

        contentEdit = (EditText) this.findViewById(R.id.et_content);
        timeEdit = (EditText) this.findViewById(R.id.et_time);
        submitButton = (Button) this.findViewById(R.id.btn_submit);
        submitButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String content = contentEdit.getText().toString().trim();
                String time = timeEdit.getText().toString().trim();
                // Content is trimmed first, so whitespace-only input counts as empty and is
                // rejected with a toast instead of being sent.
                if (StringUtil.isNullOrEmpty(content)) {
                    showToast(ActComplain.this, "请输入投诉内容");
                } else {
                    // With content A and a filled time field T, the text sent is A, a newline,
                    // then T; an empty time field leaves the content unchanged.
                    if(!TextUtils.isEmpty(time)){
                        content = content+"\n"+time;
                    }
                    submitComplain(content);
                }

            }
        });
    }

    public void submitComplain(String complain) {
        // The dialog is shown before the request, and both the success and failure callbacks
        // dismiss it.
        showProgressDialog(getString(R.string.submit));

        HttpClient2 client = HttpClient2.getInstance();
        RequestParams2 params = new RequestParams2();
        // A fixed company id is sent with every request, alongside the "complain" type tag.
        params.put("companyid", "39");
        params.put("info", complain);
        params.put("type", "complain");
        params.put("patientno", patientNo);
        Log.e(ApiUrls.getUrl(ApiUrls.COMPLAIN_PATH) + "?" + params.toString());
        client.sendRequest(ApiUrls.getUrl(ApiUrls.COMPLAIN_PATH), params, new HttpCallback2() {
            @Override
            public void onHttpStarted() {
            }

            @Override
            public void onHttpSuccess(Object paramObject) {
                dismissProgressDialog();
                // The response arrives as a BaseEntity because that class is passed as the last
                // argument to sendRequest.
                BaseEntity baseEntity = (BaseEntity) paramObject;
                // A null entity gets the generic network message, and a server-side failure shows
                // the server's own msg. In both cases the fields keep their text, so the user can
                // retry.
                if (baseEntity == null || !baseEntity.getSuccess()) {
                    showMessage(baseEntity == null ? getString(R.string.network_toast) : baseEntity.getMsg());
                    return;
                } else {
                    // On success msg is shown twice, once through showMessage and once as a long
                    // toast. Both fields are then cleared, so an immediate second tap is rejected
                    // as empty content.
                    showMessage(baseEntity.getMsg());
                    Toast.makeText(ActComplain.this, baseEntity.getMsg(), Toast.LENGTH_LONG).show();
                    contentEdit.setText("");
                    timeEdit.setText("");
                }
            }

            @Override
            public void onHttpFailure(Exception paramException) {
                dismissProgressDialog();
                showMessage(getString(R.string.network_toast));
            }
        }, BaseEntity.class);
    }

    /**
     * Used only by the confirm handler. DateFormat.parse(String) reads from the start of the text
     * and ignores what follows, so only a leading yyyy-MM-dd date has to match.
     */
    private DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Holds the picker string from the most recent confirm.
     */
    private String selectdate;
    /**
     * Replaced with a new picker each time the popup opens; the confirm handler reads the current
     * one.
     */
    private WheelMain wheelMain;
    public void showTimePopup(){
        Display display = ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics metric = new DisplayMetrics();
        display.getMetrics(metric);

        int winWidth  = metric.widthPixels;
        int popHeight = ViewGroup.LayoutParams.WRAP_CONTENT;

        View contentView = LayoutInflater.from(ActComplain.this).inflate(R.layout.show_popup_window, null);
        // The popup takes 80% of the screen width; on a 1080-pixel-wide screen that is 864 pixels,
        // and its height wraps the content.
        PopupWindow popupWindow = new PopupWindow(contentView, (int) (winWidth*0.8), popHeight);

        ScreenInfo screenInfo = new ScreenInfo(ActComplain.this);
        wheelMain = new WheelMain(contentView, true);
        wheelMain.screenheight = screenInfo.getHeight();
        String time = DateUtils.currentMonth().toString();
        Calendar calendar = Calendar.getInstance();
        // When the check passes, the calendar is moved to the parsed time. Otherwise, or if the
        // Date constructor throws, it stays at the current moment.
        if (JudgeDate.isDate(time,"yyyy-MM-DD")) {
            try {
                calendar.setTime(new Date(time));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int min= calendar.get(Calendar.MINUTE);
        // The picker starts at the calendar's year, zero-based month, day, hour and minute.
        wheelMain.initDateTimePicker(year, month, day,hour ,min );
        // Captured once, as the picker's starting value; later it is only re-parsed as part of the
        // confirm check.
        String nowtime = wheelMain.getTime().toString();
        popupWindow.setAnimationStyle(R.style.AnimationPreview);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        // A non-null background together with focusability lets the PopupWindow close on outside
        // touches and Back, which then runs DismissListener.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // contentEdit only supplies the window to attach to; the popup itself is centred on
        // screen.
        popupWindow.showAtLocation(contentEdit, Gravity.CENTER, 0, 0);
        popupWindow.setOnDismissListener(new DismissListener());
        setWindowAlpha(0.6f);
        TextView cancle = (TextView) contentView.findViewById(R.id.tv_cancle);
        TextView ensure = (TextView) contentView.findViewById(R.id.tv_ensure);
        TextView title = (TextView) contentView.findViewById(R.id.tv_pop_title);
        title.setText("选择时间");
        cancle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                setWindowAlpha(1f);
            }
        });

        ensure.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                selectdate = wheelMain.getTime().toString();
                try {
                    // Both parses serve only as a guard. If either string does not start with a
                    // yyyy-MM-dd date, ParseException skips the setText and the time field keeps
                    // its old value, though the popup still closes.
                    df.parse(nowtime);
                    df.parse(selectdate);
                    timeEdit.setText("预计回访时间："+DateUtils.formateStringH(selectdate, "yyyy-MM-dd HH:mm"));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                popupWindow.dismiss();
                setWindowAlpha(1f);
            }
        });

    }
    /**
     * Changes the alpha of the whole activity window: 0.6 dims it behind the popup and 1 restores
     * it. Repeated calls with 1 simply leave it at 1.
     */
    public void setWindowAlpha(float alpha){
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Restores full opacity however the popup closes, including outside touches and Back, which
     * bypass the cancel and confirm handlers.
     */
    class DismissListener implements PopupWindow.OnDismissListener{
        @Override
        public void onDismiss(){
            setWindowAlpha(1f);
        }
    }
}
