/*
 * Shows a suggestion form with a text box, a return-visit period label, a no-return-visit checkbox
 * and a customer-service phone label. The period is held as four strings (start hour and minute,
 * end hour and minute), starting at 08:30-20:30. setPeriod and its static wrapper applyPeriod
 * rewrite both the label and the fields together. The period dialog is opened with the current
 * four values, and the phone label opens a yes/no dialog; both dialogs get listeners built with
 * this activity.
 */
package com.share.kouxiaoer.ui.main.my.personal_info;

import ui.personal.info.SuggestPeriodDialogListener;
import ui.personal.info.CallPhoneConfirmListener;
import ui.personal.info.ViewContract;
import ui.personal.info.ContractPresenter;

import app.helper.DialogUtils;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.common.BaseActivity;

import app.util.ViewClickGuard;

/**
 * 我要建议页面
 */
public class MyWantSuggestActivity extends BaseActivity<ContractPresenter> implements ViewContract {

    @BindView(R.id.et_suggest_content)
    public EditText et_suggest_content;
    @BindView(R.id.tv_period)
    public TextView tv_period;
    @BindView(R.id.cbox_no_return_visit)
    public CheckBox cbox_no_return_visit;
    @BindView(R.id.tv_phone)
    public TextView tv_phone;

    //开始时间的时
    public String startHour;
    //开始时间的分
    public String startMinute;
    //结束时间的时
    public String endHour;
    //结束时间的分
    public String endMinute;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_want_suggest;
    }

    @Override
    public void initData() {
        getTitleBar().setTitle(R.string.my_want_suggest_title);
        // The values are strings rather than numbers, so leading zeros such as "08" stay in the
        // label.
        setPeriod("08", "30", "20", "30");
    }

    @Override
    public void initEvent() {

    }

    @Override
    public Class<ContractPresenter> initPresenter() {
        return ContractPresenter.class;
    }

    @OnClick({R.id.tv_period, R.id.tv_phone, R.id.btn_suggest_submit})
    public void onClick(View v) {
        ViewClickGuard.disableTemporarily(v);
        switch (v.getId()) {
            case R.id.tv_period:
                //选择回访时段
                DialogUtils.showPeriodDialog(this, startHour, startMinute, endHour, endMinute, new SuggestPeriodDialogListener(this));
                break;
            case R.id.tv_phone:
                //拨打客服电话
                DialogUtils.showYesNoDialog(this, "温馨提示", "是否立即拨打客服电话？", "取消", "拨打", new CallPhoneConfirmListener(this));
                break;
        }
    }

    /**
     * The label format is hour:minute-hour:minute; for example ("09","00","18","30") shows
     * "09:00-18:30". The label and the four fields change together, so they stay in step.
     */
    public final void setPeriod(String startHour, String startMinute, String endHour, String endMinute) {
        tv_period.setText(startHour + ":" + startMinute + "-" + endHour + ":" + endMinute);
        this.startHour = startHour;
        this.startMinute = startMinute;
        this.endHour = endHour;
        this.endMinute = endMinute;
    }

    @OnCheckedChanged(R.id.cbox_no_return_visit)
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        buttonView.getId();
    }

    /**
     * Static wrapper around setPeriod for code holding only a reference to the activity.
     */
    public static void applyPeriod(MyWantSuggestActivity atv, String startHour, String startMinute, String endHour, String endMinute) {
        atv.setPeriod(startHour, startMinute, endHour, endMinute);
    }
}
