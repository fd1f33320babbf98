/*
 * Collects the start date and time of a physiotherapy appointment and passes it on to the
 * physiotherapist choice. initData fixes the bookable window, 14 days ahead from 08:00 to 17:00,
 * unless the ll_early and ll_night extras override the hours. It then writes a reminder with those
 * bounds. Tapping the date field or the query button opens a date-time picker limited to that
 * window. Tapping next validates the field and starts ChoosePhysiotherapistActivity with all
 * incoming extras plus yuyueTime; a RESULT_OK from that screen is passed back up and this screen
 * closes.
 */
package com.share.kouxiaoer.ui.main.home.physiotherapy;

import android.support.v4.content.res.ResourcesCompat;

import app.physiotherapy.SelfHelpQuestionView;
import app.physiotherapy.EmptyQuestionPresenter;
import app.physiotherapy.AppointmentDateTimeSelectedListener;

import app.dialog.DateTimePeriodLoader;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.common.BaseActivity;

import app.util.SpanText;
import app.util.ViewClickGuard;
import app.util.TextFormatUtils;
import app.util.ActivityNavigator;

public class AppointmentStartDatetimeActivity extends BaseActivity<EmptyQuestionPresenter> implements SelfHelpQuestionView {

    @BindView(R.id.tv_hospital)
    public TextView tv_hospital;
    @BindView(R.id.tv_start_date_time)
    public TextView tv_start_date_time;
    @BindView(R.id.tv_reminder)
    public TextView tv_reminder;

    /**
     * Created on the first picker request and reused afterwards.
     */
    public DateTimePeriodLoader datetimePicker;
    public int advanceDays;
    public String startHour;
    public String startMinute;
    public String endHour;
    public String endMinute;
    /**
     * Set by validateDateTime; once the field validates it holds the field text with seconds
     * appended.
     */
    public String selectedDateTime;

    @OnClick({R.id.tv_start_date_time, R.id.tv_query, R.id.tv_next})
    public void onClick(View view) {
        ViewClickGuard.disableTemporarily(view);
        switch (view.getId()) {
            case R.id.tv_start_date_time:
            case R.id.tv_query:
                if (datetimePicker == null) {
                    datetimePicker = new DateTimePeriodLoader();
                }
                // The picker gets the window bounds, the "weeks" extra and a listener built around
                // this activity.
                datetimePicker.loadDateTimes(this, advanceDays, startHour, startMinute, endHour, endMinute, getIntent().getStringExtra("weeks"), new AppointmentDateTimeSelectedListener(this));
                break;
            case R.id.tv_next:
                if (validateDateTime()) {
                    // Starting from the incoming extras keeps everything the earlier screens
                    // passed along; a new Bundle is used only when the intent carries none.
                    Bundle bundle = getIntent().getExtras();
                    if (bundle == null) {
                        bundle = new Bundle();
                    }
                    bundle.putString("yuyueTime", selectedDateTime);
                    ActivityNavigator.openForResult(this, ChoosePhysiotherapistActivity.class, 1, bundle);

                }
                break;
            default:
                break;
        }

    }

    public final boolean validateDateTime() {
        selectedDateTime = tv_start_date_time.getText().toString();
        if (TextFormatUtils.isEmpty(selectedDateTime)) {
            showToast("请选择开始时间");
            return false;
        }
        // Appends seconds, so a field ending in 09:30 gives a value ending in 09:30:00.
        selectedDateTime = selectedDateTime + ":00";
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_appointment_start_datetime;
    }

    @Override
    public void initData() {
        getTitleBar().setTitle(R.string.appointment_physiotherapy);
        advanceDays = 14;
        startHour = "08";
        startMinute = "00";
        endHour = "17";
        endMinute = "00";
        // An extra such as "07:30" splits into startHour "07" and startMinute "30"; "7" changes
        // only the hour; any other number of parts leaves the defaults.
        String[] earlyStrings = getIntent().getStringExtra("ll_early") == null ? null : getIntent().getStringExtra("ll_early").split(":");
        if (earlyStrings != null) {
            if (earlyStrings.length == 1) {
                startHour = earlyStrings[0];
            } else if (earlyStrings.length == 2) {
                startHour = earlyStrings[0];
                startMinute = earlyStrings[1];
            }
        }
        // Same parsing for the end of the window, filling endHour and endMinute.
        String[] nightStrings = getIntent().getStringExtra("ll_night") == null ? null : getIntent().getStringExtra("ll_night").split(":");
        if (nightStrings != null) {
            if (nightStrings.length == 1) {
                endHour = nightStrings[0];
            } else if (nightStrings.length == 2) {
                endHour = nightStrings[0];
                endMinute = nightStrings[1];
            }
        }

        tv_hospital.setText(getIntent().getStringExtra("orgName"));

        SpanText.SpanBuilder spanBuilder = SpanText.create(this, "温馨提示：");
        spanBuilder.setForegroundColor(ResourcesCompat.getColor(getResources(), R.color.ffef9e36, null));
        // Built after the overrides above, so the reminder shows the window actually handed to the
        // picker.
        spanBuilder.append("可预约未来" + advanceDays + "天的 " + startHour + ":" + startMinute + "~" + endHour + ":" + endMinute);
        spanBuilder.setForegroundColor(ResourcesCompat.getColor(getResources(), R.color.black, null));
        spanBuilder.into(tv_reminder);
    }

    @Override
    public void initEvent() {

    }

    @Override
    public Class<EmptyQuestionPresenter> initPresenter() {
        return EmptyQuestionPresenter.class;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the one used for ChoosePhysiotherapistActivity in onClick.
        if (1 == requestCode && RESULT_OK == resultCode) {
            setResult(RESULT_OK);
            finishActivity();
        }
    }
}
