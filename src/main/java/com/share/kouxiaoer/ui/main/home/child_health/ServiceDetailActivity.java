/*
 * Shows one signed service and lets the user read its agreement, open its consumption records or
 * close the service. initData reads the "id" extra into serviceId and asks the presenter for
 * details. showProject fills the views, stores the agreement address and reveals the scroll view.
 * Results of later presenter calls arrive through showClause, showEmptyState and showToggleState.
 * signError links showClause to the agreement button, and serviceId and the isSign extra are
 * passed on to DeductionRecordActivity.
 */
package com.share.kouxiaoer.ui.main.home.child_health;

import app.account.ClauseView;

import app.ralsadex.CancelServicePresenter;
import app.ralsadex.SigningProjectView;

import app.helper.HospitalUtils;
import app.dialog.ConfirmCancelListener;
import app.dialog.ConfirmListener;
import app.helper.DialogUtils;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.common.BaseActivity;
import com.share.kouxiaoer.entity.resp.main.my.AlreadySigningPatientProject;

import app.util.ViewClickGuard;
import app.util.TextFormatUtils;
import app.util.ActivityNavigator;

public class ServiceDetailActivity extends BaseActivity<CancelServicePresenter> implements SigningProjectView,ClauseView{

    @BindView(R.id.scrollView_root)
    public ScrollView scrollView_root;

    @BindView(R.id.iv_logo)
    public ImageView iv_logo;

    @BindView(R.id.tv_service_name)
    public TextView tv_service_name;

    @BindView(R.id.tv_content)
    public TextView tv_content;

    @BindView(R.id.tv_hospital)
    public TextView tv_hospital;

    @BindView(R.id.tv_time)
    public TextView tv_time;

    @BindView(R.id.tv_product_clause_name)
    public TextView tv_product_clause_name;

    @BindView(R.id.cbox_bind_bank_card)
    public CheckBox cbox_bind_bank_card;

    @BindView(R.id.tv_bank_info)
    public TextView tv_bank_info;

    /**
     * Read once in initData and reused both for the record screen and for cancelService.
     */
    public String serviceId;
    /**
     * Null until showProject receives a non-null project, so a tap on the agreement button before
     * then passes null to loadClause.
     */
    public String agreementUrl;
    public String signError;

    @Override
    public int getLayoutId() {
        return R.layout.activity_service_detail;
    }

    @Override
    public void initData() {
        getTitleBar().setTitle(R.string.service_detail);
        serviceId = getIntent().getStringExtra("id");

        getPresenter().loadSigningDetail(this,serviceId);
    }

    @Override
    public void initEvent() {

    }

    @Override
    public Class<CancelServicePresenter> initPresenter() {
        return CancelServicePresenter.class;
    }

    @OnCheckedChanged(value = {R.id.cbox_bind_bank_card})
    public void onCheckedChanged(CompoundButton compoundButton,boolean isChecked) {
        // Checkbox changes reach this switch, but its only case does nothing.
        switch (compoundButton.getId()) {
            case R.id.cbox_bind_bank_card:
                break;
        }
    }

    @OnClick({R.id.btn_follow,R.id.btn_renewal,R.id.btn_consume_record,R.id.btn_agreement,R.id.btn_close})
    public void onClick(View view) {
        ViewClickGuard.disableTemporarily(view);
        // btn_follow and btn_renewal are bound to this method but have no case below, so tapping
        // them only runs the click guard.
        switch (view.getId()) {
            case R.id.btn_close:
                showCloseServiceDialog();
                break;
            case R.id.btn_agreement:
                // Once showClause has stored an error, the agreement button only repeats that
                // error and does not call loadClause. signError is never cleared in this
                // class.
                if(TextFormatUtils.isEmpty(signError))
                    getPresenter().loadClause(this,agreementUrl);
                else checkSignError();
                break;
            case R.id.btn_consume_record:

                Bundle bundle = new Bundle();
                bundle.putString("id",serviceId);
                // isSign is copied from this activity's own intent, so the record screen hides or
                // shows its total the same way the caller chose here.
                bundle.putBoolean("isSign",getIntent().getBooleanExtra("isSign",false));
                ActivityNavigator.startActivity(this,DeductionRecordActivity.class,bundle);
                break;
        }
    }
    @Override
    public void showProject(AlreadySigningPatientProject project) {
        // A null project leaves the views and agreementUrl untouched and the scroll view as laid
        // out.
        if(project != null) {

            agreementUrl = project.getAgreement();
            // The service name is joined to a fixed suffix, so a service named "X" gets the label
            // "X服务协议".
            tv_product_clause_name.setText(project.getServiceName() + "服务协议");

            tv_service_name.setText(project.getServiceName());
            // When desc is null the content view keeps whatever text it already had.
            if (project.getDesc() != null)
                tv_content.setText(project.getDesc().getContent());

            tv_hospital.setText(project.getOrgName());
            tv_time.setText(project.getStartTime());
            // The bank name and card number are combined into one line by
            // HospitalUtils.buildTailNumberText.
            tv_bank_info.setText(HospitalUtils.buildTailNumberText(this, project.getBankName(), project.getCardNo()));
            scrollView_root.setVisibility(View.VISIBLE);
        }
    }

    /*** 取消服务 */
    public final void showCloseServiceDialog() {
        DialogUtils.showYesNoDialog(this, "提示？", "你确定要关闭服务吗？", "考虑一下",
                "确定", new ConfirmCancelListener() {
                    @Override
                    public void onClickYes() {

                        // cancelService is sent with false as its last argument, while the forced
                        // path in showToggleState passes true.
                        getPresenter().cancelService(ServiceDetailActivity.this, serviceId, false);
                    }

                    @Override
                    public void onClickNo() {
                    }
                });
    }

    @Override
    public void showEmptyState() {
        // RESULT_OK is set before the dialog, so the caller gets it even if the dialog is never
        // confirmed.
        setResult(RESULT_OK);
        DialogUtils.showYesDialog(this, R.mipmap.ic_success_3x, "关闭服务成功!", new ConfirmListener() {
            @Override
            public void onClickYes() {
                finishActivity();
            }
        });
    }
    /**显示签约过程中的错误信息 */
    public final void checkSignError() {
        if(!TextFormatUtils.isEmpty(signError))showErrorMsg(signError,true,null);
    }

    @Override
    public void showClause(String url, String errorMessage) {
        // An empty message overwrites any earlier error and lets the agreement button call
        // loadClause again.
        signError = errorMessage;
        checkSignError();
    }

    @Override
    public void showToggleState(String projectId, boolean sign) {
        // The user must confirm before the forced cancel is sent with the same projectId and sign
        // flag that were passed in.
        DialogUtils.showYesNoDialog(this, "确定要解绑银行卡吗？",
                "解绑银行卡后，本账号绑定的所有就诊卡签约服务均同时终止。如需继续服务，请重新绑定银行卡并重新签约服务。", "考虑一下", "解绑" ,new ConfirmCancelListener() {

                    @Override

                    public void onClickYes() {
                        getPresenter().cancelServiceForced(ServiceDetailActivity.this, projectId, sign, true);

                    }


                    @Override

                    public void onClickNo() {

                    }
                });
    }

    @Override
    public void showFailure(String errorCode, String errorMessage) {
        showErrorMsg(errorMessage);
    }

    // Accessors for the split-out classes (app.ralsadex).
    public static String getServiceId(ServiceDetailActivity a) { return a.serviceId; }
    public static void closeActivity(ServiceDetailActivity a) { a.finishActivity(); }
}
