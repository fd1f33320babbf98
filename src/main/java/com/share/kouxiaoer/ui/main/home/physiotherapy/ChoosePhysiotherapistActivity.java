/*
 * Shows the physiotherapists available for the requested appointment and then moves the user to
 * the next step. initData reads the intent extras and hands them with this view to the presenter;
 * showPhysiotherapists then shows only the first doctor and keeps the others in
 * waitingPhysiotherapists until the more link is tapped. A row tap asks the presenter to check
 * that choice, and showCheckedPhysiotherapist moves the checked mark. The start button warns,
 * blocks or calls goToNextStep, which opens another screen for result or submits the appointment
 * depending on fromType and isAdvice.
 */
package com.share.kouxiaoer.ui.main.home.physiotherapy;

import app.physiotherapy.AppointmentSuccessListener;
import app.physiotherapy.ChoosePhysiotherapistConfirmListener;
import app.physiotherapy.ChoosePhysiotherapistView;
import app.physiotherapy.PhysiotherapistPresenter;

import app.helper.DialogUtils;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.adapter.home.ChoosePhysiotherapistContentAdapter;
import com.share.kouxiaoer.common.BaseActivity;
import com.share.kouxiaoer.entity.resp.main.home.CheckedPhysiotherapist;
import com.share.kouxiaoer.entity.resp.main.home.ChoosePhysiotherapist;
import com.share.kouxiaoer.entity.resp.main.home.Physiotherapist;
import com.share.kouxiaoer.entity.resp.main.home.PhysiotherapistYuYue;

import java.util.ArrayList;
import java.util.List;

import app.util.ViewClickGuard;
import app.util.ActivityNavigator;

public class ChoosePhysiotherapistActivity extends BaseActivity<PhysiotherapistPresenter> implements ChoosePhysiotherapistView {

    /**
     * 来源类型
     */
    public int fromType;
    @BindView(R.id.layout_empty)
    public LinearLayout layout_empty;
    @BindView(R.id.tv_empty)
    public TextView tv_empty;
    @BindView(R.id.tv_more_technician)
    public TextView tv_more_technician;
    @BindView(R.id.lv_content)
    public ListView lv_content;
    public ChoosePhysiotherapistContentAdapter contentAdapter;
    /**
     * List shown by contentAdapter; it is assigned only in initAdapter and afterwards changed in
     * place, followed by notifyDataSetChanged.
     */
    public List<Physiotherapist> physiotherapists;
    /**
     * Doctors after the first, held back until tv_more_technician is tapped and then appended to
     * physiotherapists.
     */
    public List<Physiotherapist> waitingPhysiotherapists;
    @BindView(R.id.btn_start)
    public Button btn_start;
    /**
     * Reservation from the latest list or check response; its id and getCzy value feed later
     * presenter calls, and while it is null, row taps and appointment submission send nothing.
     */
    public PhysiotherapistYuYue yuyue;
    /**
     * Wait time of the checked doctor, which decides what btn_start does.
     */
    public int waitMinute;
    /**
     * 是否有医嘱
     */
    public boolean isAdvice;
    /**
     * Index into physiotherapists of the checked doctor, or -1 when none is checked.
     */
    public int selectedIndex = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_physiotherapist;
    }

    @Override
    public Class<PhysiotherapistPresenter> initPresenter() {
        return PhysiotherapistPresenter.class;
    }

    @Override
    public void initData() {
        getTitleBar().setTitle(R.string.physiotherapy_name);
        // A missing extra defaults to 2, so the screen then follows the fromType 2 branches.
        fromType = getIntent().getIntExtra("fromType", 2);

        tv_empty.setText("暂无理疗师");

        isAdvice = getIntent().getBooleanExtra("isAdvice", false);

        // Must run before any presenter response, because showPhysiotherapists clears both lists
        // created there.
        initAdapter();

        // Each string extra is null when the intent lacks it.
        getPresenter().loadPhysiotherapistList(this, getIntent().getStringExtra("fyCode"), getIntent().getStringExtra("fyType"),
                getIntent().getStringExtra("orgId"), getIntent().getStringExtra("patientNo"),
                getIntent().getStringExtra("recipelNo"), getIntent().getStringExtra("yuyueId"), getIntent().getStringExtra("yuyueTime"));
    }

    @Override
    public void initEvent() {

    }

    /**
     * 初始化 adapter
     */
    public final void initAdapter() {
        physiotherapists = new ArrayList<>();
        waitingPhysiotherapists = new ArrayList<>();
        contentAdapter = new ChoosePhysiotherapistContentAdapter(this, physiotherapists);
        lv_content.setAdapter(contentAdapter);
    }

    /**
     * 加载数据
     *
     * @param physiotherapist 理疗师列表数据
     */
    @Override
    public void showPhysiotherapists(ChoosePhysiotherapist physiotherapist) {
        //隐藏开始按钮并清除列表，
        btn_start.setVisibility(View.GONE);
        // Both lists are emptied before refilling, so a repeated response does not stack duplicate
        // rows.
        physiotherapists.clear();
        waitingPhysiotherapists.clear();
        if (physiotherapist != null) {
            yuyue = physiotherapist.getYuyue();
            if (physiotherapist.getDoctors() != null && physiotherapist.getDoctors().size() > 0) {
                // The more link appears only when doctors beyond the first exist.
                if (physiotherapist.getDoctors().size() > 1) {
                    tv_more_technician.setVisibility(View.VISIBLE);
                } else {
                    tv_more_technician.setVisibility(View.GONE);
                }
                // Every doctor gets a fresh ExpandableStatus; only index 0 enters the visible list
                // and sets the selection. Example: three doctors with the first checked and
                // waitMinute 10 give selectedIndex 0, waitMinute 10 and two waiting entries.
                for (int i = 0; i < physiotherapist.getDoctors().size(); i++) {
                    Physiotherapist doctor = physiotherapist.getDoctors().get(i);
                    Physiotherapist.ExpandableStatus expandableStatus = new Physiotherapist.ExpandableStatus();
                    doctor.setExpandableStatus(expandableStatus);
                    if (i == 0) {
                        physiotherapists.add(doctor);
                        if (doctor.isChecked()) {
                            selectedIndex = i;
                            waitMinute = doctor.getWaitMinute();
                        } else {
                            selectedIndex = -1;
                        }
                    } else {
                        waitingPhysiotherapists.add(doctor);
                    }
                }
                // Button text depends on fromType and isAdvice; for other fromType values the text
                // is left unchanged while the button is still shown.
                if (fromType == 2) {
                    if (isAdvice) {
                        btn_start.setText("下一步");
                    } else {
                        btn_start.setText("开始自助预诊");
                    }
                } else if (fromType == 1) {
                    if (isAdvice) {
                        btn_start.setText("确认预约");
                    } else {
                        btn_start.setText("开始自助预诊");
                    }
                }
                btn_start.setVisibility(View.VISIBLE);
            } else {
                // With no doctors, the empty layout stands in for the list and btn_start stays
                // hidden; a null response sets neither.
                lv_content.setEmptyView(layout_empty);
            }
        }
        // Runs for every response, including null, so the cleared lists are redrawn.
        contentAdapter.notifyDataSetChanged();
    }

    /**
     * 预约成功后提示并返回
     */
    @Override
    public void showNoData() {
        // RESULT_OK is set first, so the calling screen receives it once this activity finishes.
        setResult(RESULT_OK);
        DialogUtils.showYesDialog(this, R.drawable.success, "预约成功！", new AppointmentSuccessListener(this));
    }

    /**
     * 选择已有理疗师
     *
     * @param checkedPhysiotherapist 选择结果
     * @param positionChecked        选择项索引
     */
    @Override
    public void showCheckedPhysiotherapist(CheckedPhysiotherapist checkedPhysiotherapist, int positionChecked) {
        // A null response keeps the earlier yuyue, but the checked mark still moves to
        // positionChecked.
        if (checkedPhysiotherapist != null) {
            yuyue = checkedPhysiotherapist.getYuyue();
        }
        selectPhysiotherapist(positionChecked);
    }

    @Override
    public void showError(String errorCode, String errorMessage) {
        showErrorMsg(errorMessage);
    }

    /**
     * 理疗师 item 被选中
     *
     * @param position item position
     */
    public final void selectPhysiotherapist(int position) {
        // The previous doctor is unchecked before the new one is checked, so only one row shows as
        // checked while selectedIndex is current; position must be a valid index into
        // physiotherapists.
        if (selectedIndex != -1) {
            physiotherapists.get(selectedIndex).setChecked(false);
        }
        if (!physiotherapists.get(position).isChecked()) {
            physiotherapists.get(position).setChecked(true);
        }
        // Example: moving from index 0 (waitMinute 0) to index 2 (waitMinute 15) unchecks 0,
        // checks 2, then sets waitMinute 15 and selectedIndex 2.
        waitMinute = physiotherapists.get(position).getWaitMinute();
        contentAdapter.notifyDataSetChanged();

        selectedIndex = position;
    }

    /**
     * 请求选择理疗师
     *
     * @param position item 选中索引
     */
    public final void requestCheckedPhysiotherapist(int position) {
        // Tapping the row already selected sends nothing, and so does any tap while yuyue is null;
        // the position is passed along with the request.
        if (selectedIndex != position) {
            if (yuyue != null) {
                getPresenter().checkPhysiotherapistTn(this, position, this.yuyue.getCzy(),
                        getIntent().getStringExtra("fyCode"), getIntent().getStringExtra("fyType"),
                        getIntent().getStringExtra("orgId"), getIntent().getStringExtra("patientNo"),
                        getIntent().getStringExtra("recipelNo"), this.yuyue.getId(), getIntent().getStringExtra("yuyueTime")
                );
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches every startForResult call in goToNextStep; when the next screen
        // returns RESULT_OK, this one passes it on and closes.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finishActivity();
        }
    }

    @OnClick({R.id.tv_more_technician, R.id.btn_start})
    public void onClick(View v) {
        ViewClickGuard.disableTemporarily(v);
        switch (v.getId()) {
            case R.id.btn_start:
                // Only a positive wait time triggers checks: 999 or 900 stops with an error
                // message, any other positive value asks for confirmation in a dialog, and zero or
                // less proceeds directly.
                if (waitMinute > 0) {
                    if (waitMinute == 999 || waitMinute == 900) {
                        showErrorMsg("您选择的理疗师“已满”，请预选择其他理疗师！");
                    } else {
                        DialogUtils.showYesNoDialog(this, "温馨提示", "您选择的理疗师因有等待时间，您的预约开始时间将延后", "取消", "确定", new ChoosePhysiotherapistConfirmListener(this));
                    }
                } else {
                    goToNextStep();
                }
                break;
            case R.id.tv_more_technician:
                if (waitingPhysiotherapists != null) {
                    // Held-back doctors go below the existing rows, so current indexes, including
                    // selectedIndex, stay valid.
                    physiotherapists.addAll(waitingPhysiotherapists);
                    contentAdapter.notifyDataSetChanged();
                }
                //隐藏展开实验师
                tv_more_technician.setVisibility(View.GONE);
                //清除列表
                waitingPhysiotherapists.clear();
                break;
        }
    }

    public final void goToNextStep() {
        // Reuses the incoming extras, so the next screen receives fyCode, orgId and the other
        // values plus the entries added here.
        Bundle bundle = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        if (yuyue != null) {
            bundle.putString("yuyueId", yuyue.getId());
        }
        // Doctor name and photo are added only while a doctor is checked.
        if (selectedIndex != -1) {
            bundle.putString("doctorName", physiotherapists.get(selectedIndex).getCzyName());
            bundle.putString("headImg", physiotherapists.get(selectedIndex).getPhoto());
        }
        // fromType 2 always opens another screen; fromType 1 opens SelfHelpYuzhenActivity without
        // advice, otherwise submits the appointment, which needs yuyue; any other fromType only
        // builds the bundle.
        if (fromType == 2) {
            if (isAdvice) {
                ActivityNavigator.startForResult(this, ChoosePhysiotherapistNextActivity.class, 1, bundle);
            } else {
                ActivityNavigator.startForResult(this, SelfHelpYuzhenActivity.class, 1, bundle);
            }
        } else if (fromType == 1) {
            if (isAdvice) {
                if (yuyue != null) {
                    getPresenter().submitAppointment(this, this.yuyue.getId(), getIntent().getStringExtra("recipelNo"), getIntent().getStringExtra("orgId"));
                }
            } else {
                ActivityNavigator.startForResult(this, SelfHelpYuzhenActivity.class, 1, bundle);
            }
        }
    }

    /**
     * Static wrappers let code holding just an activity reference finish it or run goToNextStep.
     */
    public static void closeActivity(ChoosePhysiotherapistActivity activity) {
        activity.finishActivity();
    }

    public static void proceed(ChoosePhysiotherapistActivity activity) {
        activity.goToNextStep();
    }

    @OnItemClick(R.id.lv_content)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Row taps go through the same check request as positions chosen elsewhere.
        ViewClickGuard.disableTemporarily(parent);
        requestCheckedPhysiotherapist(position);
    }
}
