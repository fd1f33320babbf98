/*
 * Lists the signed patients together with the bank card used for auto renewal. initData creates
 * the patient adapter and asks the presenter for the signing list. showSigningPatients fills the
 * list and then asks the presenter for bank cards, whose result reaches showBankCard. Tapping the
 * view with the numeric id opens AutoRenewActivity with request code 1, and tapping a patient's
 * project opens ServiceDetailActivity with code 2. A RESULT_OK return from either reloads the list
 * with the flag set to false.
 */
package com.share.kouxiaoer.ui.main.my;

import app.mine.SigningAndBankCardPresenter;
import app.mine.SigningAndBankCardView;

import app.helper.HospitalUtils;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.share.kouxiaoer.view.NotScrollListView;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.adapter.my.AlreadySigningPatientAdapter;
import com.share.kouxiaoer.common.BaseActivity;
import com.share.kouxiaoer.entity.resp.main.my.AlreadyBindBankCard;
import com.share.kouxiaoer.entity.resp.main.my.AlreadySigningPatient;
import com.share.kouxiaoer.ui.main.home.child_health.AutoRenewActivity;
import com.share.kouxiaoer.ui.main.home.child_health.ServiceDetailActivity;

import java.util.ArrayList;
import java.util.List;

import app.util.ActivityNavigator;
import app.util.ViewClickGuard;

public class AlreadySigningActivity extends BaseActivity<SigningAndBankCardPresenter> implements SigningAndBankCardView, AlreadySigningPatientAdapter.ProjectActionListener {
    @BindView(R.id.scrollView_root)
    public ScrollView scrollView_root;
    @BindView(R.id.tv_status)
    public TextView tv_status;
    @BindView(R.id.lv_already_signing_patient)
    public NotScrollListView lv_already_signing_patient;
    @BindView(R.id.tv_bank_card_no)
    public TextView tv_bank_card_no;
    @BindView(R.id.layout_auto_renew)
    public LinearLayout layout_auto_renew;

    public List<AlreadySigningPatient> patients;
    public AlreadySigningPatientAdapter patientAdapter;

    /**
     * The last card passed to showBankCard, or null if none is bound. When it is null,
     * AutoRenewActivity is started without the "data" extra.
     */
    public AlreadyBindBankCard bankCard;


    @Override
    public void initData() {
        getTitleBar().setTitle(2131755828);
        getTitleBar().setRightText(2131755893);
        getTitleBar().setRightTextVisibility(true);

        initAdapter();
        // The flag is true on this first load and false on the reloads in onActivityResult.
        getPresenter().loadSigningList(this, true);
    }

    /**
     * The patient list and adapter are created here so that initEvent and showSigningPatients find
     * them ready.
     */
    public final void initAdapter() {
        patients = new ArrayList<>();
        patientAdapter = new AlreadySigningPatientAdapter(this, patients);
        lv_already_signing_patient.setAdapter(patientAdapter);
    }

    @Override
    public void initEvent() {
        // Routes each project action from the adapter to onProjectAction. It needs patientAdapter,
        // which initAdapter creates.
        patientAdapter.setListener(this);
    }

    @Override
    public Class<SigningAndBankCardPresenter> initPresenter() {
        return SigningAndBankCardPresenter.class;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 is the AutoRenewActivity launch and code 2 the ServiceDetailActivity launch. Any
        // other code, or a result that is not RESULT_OK, changes nothing.
        if ((requestCode == 2 || requestCode == 1) && resultCode == RESULT_OK) {
            getPresenter().loadSigningList(this, false);
        }
    }

    @Override
    public void onRightTxtClick(View view) {
        super.onRightTxtClick(view);
        ActivityNavigator.startActivity(this, SignRecordActivity.class);
    }

    @OnClick({2131296632})
    public void onClick(View view) {
        ViewClickGuard.disableTemporarily(view);
        if (view.getId() == 2131296632) {
            Bundle bundle = new Bundle();
            // With no bound card, the bundle is sent out empty.
            if (bankCard != null) {
                bundle.putParcelable("data", bankCard);
            }
            ActivityNavigator.startActivityForResult(this, AutoRenewActivity.class, 1, bundle);
        }
    }


    @Override
    public void showSigningPatients(List<AlreadySigningPatient> list, boolean showError) {
        // The list is cleared first, so a null or empty result leaves no stale patients behind.
        patients.clear();
        if (list != null && list.size() > 0) {
            patients.addAll(list);
            tv_status.setVisibility(View.VISIBLE);
        } else {
            // The error message appears only when showError is true. Either way, the status text
            // is hidden while there are no patients.
            if (showError) {
                showErrorMsg("还没有签约");
            }
            tv_status.setVisibility(View.GONE);
        }
        patientAdapter.notifyDataSetChanged();
        // The root becomes visible on the first result, and showError is then passed on to the
        // bank card load.
        scrollView_root.setVisibility(View.VISIBLE);
        //加载绑定的银行卡
        getPresenter().loadBankCards(this, showError);
    }

    @Override
    public void showBankCard(AlreadyBindBankCard bankCard) {
        this.bankCard = bankCard;
        // A null card hides the auto-renew section. Otherwise HospitalUtils builds the card text
        // from the bank name and card number.
        if (bankCard != null) {
            tv_bank_card_no.setText(HospitalUtils.buildTailNumberText(this, bankCard.getBankName(), bankCard.getCardNo()));
            layout_auto_renew.setVisibility(View.VISIBLE);
        } else {
            layout_auto_renew.setVisibility(View.GONE);
        }
    }

    @Override
    public void showFailure(String errorCode, String errorMsg) {
        showErrorMsg(errorMsg);
    }

    @Override
    public int getLayoutId() {
        return 2131492898;
    }

    @Override
    public void onProjectAction(int patientPosition, int childProjectPos) {
        Bundle data = new Bundle();
        // patientPosition selects the patient and childProjectPos selects one of its projects.
        // Both must be valid indexes, or get throws.
        data.putString("id", patients.get(patientPosition).getList().get(childProjectPos).getId());
        data.putBoolean("isSign", true);
        ActivityNavigator.startActivityForResult(this, ServiceDetailActivity.class, 2, data);
    }
}
