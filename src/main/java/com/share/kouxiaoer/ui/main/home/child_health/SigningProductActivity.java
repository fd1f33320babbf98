/*
 * Shows one monthly service product and signs the user up for it. The user picks one hospital and
 * one or more patients, agrees to the product clause and, when no bank card is signed yet, the
 * auto-renew clause. Submitting then either signs directly through the presenter with the bound
 * card or opens SigningBankCardActivity for result code 3. The "isTip" intent extra picks the
 * entry mode: with it, the product is fetched by id and the hospital and patients are preselected
 * from intent extras; without it, the product comes as a parcelable and defaults are preselected.
 * Data loads in a chain: showProductDetail starts the hospital and bank card requests, and
 * showHospitals starts the patient request. The static accessors at the end expose fields to the
 * listener classes in app.ralsadex.
 */
package com.share.kouxiaoer.ui.main.home.child_health;

import android.support.v4.content.res.ResourcesCompat;

import app.account.ClauseView;

import app.ralsadex.SigningProductPresenter;
import app.ralsadex.HospitalItemClickListener;
import app.ralsadex.PatientAdapterListener;
import app.ralsadex.SigningScrollListener;
import app.ralsadex.SigningProductConfirmListener;
import app.ralsadex.SigningProductCancelListener;
import app.ralsadex.VerifyBankCardRunnable;
import app.ralsadex.SigningSmsDialogListener;
import app.ralsadex.SigningProductExitListener;
import app.ralsadex.SigningProductView;

import app.helper.HospitalUtils;
import app.helper.DialogUtils;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldevex.lib_common.view.MyScrollView;
import com.peldevex.lib_common.view.NotScrollGridView;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.adapter.home.SigningProductHospitalAdapter;
import com.share.kouxiaoer.adapter.home.SigningProductPatientAdapter;
import com.share.kouxiaoer.common.BaseActivity;
import com.share.kouxiaoer.entity.resp.main.appointment.Hospital;
import com.share.kouxiaoer.entity.resp.main.home.ProductDetail;
import com.share.kouxiaoer.entity.resp.main.home.SigningProductPatient;
import com.share.kouxiaoer.entity.resp.main.home.SmsCodeBankCard;
import com.share.kouxiaoer.entity.resp.main.my.AlreadyBindBankCard;
import com.share.kouxiaoer.view.dialog.SigningProjectSmsCodeDialog;

import java.util.ArrayList;
import java.util.List;

import app.util.SpanText;
import app.util.ViewClickGuard;
import app.util.TextFormatUtils;
import app.util.ActivityNavigator;
import app.util.DensityUtils;

/**
 * 签约商品
 */
public class SigningProductActivity extends BaseActivity<SigningProductPresenter> implements SigningProductView, ClauseView {

    @BindView(R.id.layout_titlebar)
    public LinearLayout layout_titlebar;
    @BindView(R.id.scrollView_root)
    public MyScrollView scrollView_root;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.tv_content)
    public TextView tv_content;
    @BindView(R.id.tv_price)
    public TextView tv_price;
    @BindView(R.id.recyclerview_hospital)
    public RecyclerView recyclerview_hospital;
    @BindView(R.id.gv_patient)
    public NotScrollGridView gv_patient;
    @BindView(R.id.tv_product_clause)
    public TextView tv_product_clause;
    @BindView(R.id.tv_auto_renew_clause)
    public TextView tv_auto_renew_clause;
    @BindView(R.id.layout_already_signing_bank)
    public LinearLayout layout_already_signing_bank;
    @BindView(R.id.tv_already_signing_bank)
    public TextView tv_already_signing_bank;
    @BindView(R.id.tv_bank_card_no)
    public TextView tv_bank_card_no;

    public SigningProductHospitalAdapter hospitalAdapter;
    public SigningProductPatientAdapter patientAdapter;
    public List<Hospital> hospitals;
    public List<SigningProductPatient> patients;
    /**
     * Rebuilt from scratch by validateSelection on every submit, so it only reflects the ticks at
     * the moment of the last submit; it is null until the first submit.
     */
    public ArrayList<String> selectedPatientNos;
    /**
     * -1 means no hospital is selected, and validateSelection rejects submit in that case; any
     * other value indexes into hospitals.
     */
    public int selectedHospitalIndex = -1;
    public SigningProjectSmsCodeDialog smsCodeDialog;

    /**商品id*/
    public String productId;
    /**协议id*/
    public String agreementId;
    /**商品名称*/
    public String productName;
    /**商品单价*/
    public String price;
    /**自动续费已同意*/
    public boolean autoRenewAgreed;
    /**自动续费协议*/
    public String autoRenewClauseText;
    /**商品协议*/
    public String productClauseText;
    /**商品协议已同意*/
    public boolean productClauseAgreed;
    /**订单id*/
    public String childcareOrderId = null;
    /**
     * Filled only by showSmsCodeBankCard from the SMS-code response.
     */
    public String orderNo;
    /**银行卡信息*/
    public AlreadyBindBankCard bankCard;
    /**
     * Comes from the bound card in showBoundBankCard, or is replaced by the id in an SMS-code
     * response; submit passes it to signMonthlyService.
     */
    public String bankCardId;
    /**
     * When true, submit signs directly and the auto-renew clause is neither shown nor required;
     * only updateSignedBankCardView sets it.
     */
    public boolean signedBankCard = false;
    /**自动续费协议KEY*/
    public final String autoRenewKey = "tzbyfw_kk";
    /**
     * Pixel value of 72dp, read by the scroll listener through getScrollDistance.
     */
    public int scrollDistance;

    @Override
    public int getLayoutId() {
        return R.layout.activity_signing_product;
    }

    @Override
    public Class<SigningProductPresenter> initPresenter() {
        return SigningProductPresenter.class;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    public void initData() {
        scrollDistance = DensityUtils.dpToPx(this, 72);
        getTitleBar().setLeftIcon(R.drawable.ic_white_back);
        getTitleBar().setBackgroundResource(R.color.color_FFFF5A51);
        setTitleBarLine(false);
        getTitleBar().setTitleColor(ResourcesCompat.getColor(getResources(), R.color.color_FFFFFFFF, null));
        // Distance 0 leaves the title text empty until the page scrolls.
        updateTitleBar(0f);
        initHospitalList();
        initPatientList();
        boolean isTip = getIntent().getBooleanExtra("isTip", false);
        if (isTip) {
            childcareOrderId = getIntent().getStringExtra("childcareOrderId");
            // Fetches the product by id instead of reading a parcelable; the ordered child-care
            // order id is kept for the signing call.
            getPresenter().loadProductDetail(this, getIntent().getStringExtra("productId"));
        } else {
            // If "data" is absent the parcelable is null, and showProductDetail then does nothing,
            // so no hospitals, patients or cards load.
            showProductDetail(getIntent().getParcelableExtra("data"));
        }
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void initEvent() {
        scrollView_root.setOnScrollListener(new SigningScrollListener(this));
    }

    /**
     * 初始化机构列表
     */
    public final void initHospitalList() {
        recyclerview_hospital.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        hospitals = new ArrayList<>();
        boolean isTip = getIntent().getBooleanExtra("isTip", false);
        // The adapter is given the same list object that showHospitals clears and refills, so the
        // list must be changed in place, never reassigned.
        hospitalAdapter = new SigningProductHospitalAdapter(this, hospitals, isTip);
        recyclerview_hospital.setAdapter(hospitalAdapter);
        hospitalAdapter.setListener(new HospitalItemClickListener(this));
    }

    /**
     * 初始化患者列表
     */
    public final void initPatientList() {
        patients = new ArrayList<>();
        boolean isTip = getIntent().getBooleanExtra("isTip", false);
        // Shares the patients list with the adapter in the same way as the hospital list.
        patientAdapter = new SigningProductPatientAdapter(this, patients, isTip);
        gv_patient.setAdapter(patientAdapter);
        patientAdapter.setListener(new PatientAdapterListener(this));
    }

    @OnClick({R.id.tv_product_clause, R.id.tv_auto_renew_clause, R.id.btn_submit})
    public void onClick(View view) {
        // Blocks repeated taps on the same view for a short time, so one tap cannot start two
        // loads or two sign requests.
        ViewClickGuard.disableTemporarily(view);
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            /**商品协议*/
            case R.id.tv_product_clause:
                // The clause text is fetched lazily on the first tap; showClause stores it and
                // continues into the same agree or untick flow.
                if (TextFormatUtils.isEmpty(productClauseText)) {
                    getPresenter().loadClause(this, agreementId);
                } else {
                    requireProductClauseAgreement();
                }
                break;
            /**自动续费协议*/
            case R.id.tv_auto_renew_clause:
                if (TextFormatUtils.isEmpty(autoRenewClauseText)) {
                    getPresenter().loadClause(this, autoRenewKey);
                } else {
                    requireAutoRenewAgreement();
                }
                break;
            /**提交*/
            case R.id.btn_submit:
                if (validateSelection()) {
                    if (signedBankCard) {
                        // The get is within range because validateSelection has just rejected
                        // index -1.
                        getPresenter().signMonthlyService(this, hospitals.get(selectedHospitalIndex).getId(), selectedPatientNos, productId, bankCardId, childcareOrderId);
                    } else {
                        bundle.putStringArrayList("patientNos", selectedPatientNos);
                        bundle.putString("serviceId", productId);
                        bundle.putString("orgId", hospitals.get(selectedHospitalIndex).getId());
                        bundle.putString("productName", productName);
                        bundle.putString("price", price);
                        bundle.putString("childcareOrderId", childcareOrderId);
                        // Without a signed card, the chosen data goes to the bank card screen; its
                        // result comes back under request code 3.
                        ActivityNavigator.startActivityForResult(this, SigningBankCardActivity.class, 3, bundle);
                    }
                }
                break;
        }
    }

    /**
     * 校验必填项
     *
     * @return true:所有必填项目都已填写, false:有必填项目未填写
     */
    public final boolean validateSelection() {
        if (selectedHospitalIndex == -1) {
            showToast("请选择服务院区");
            return false;
        }
        // Only patients with state 0 that are ticked count; with three such patients and two
        // ticked, two numbers are collected.
        selectedPatientNos = new ArrayList<>();
        for (int i = 0; i < patients.size(); i++) {
            if (patients.get(i).getState() == 0) {
                if (patients.get(i).isLocalChecked()) {
                    selectedPatientNos.add(patients.get(i).getPatientNo());
                }
            }
        }
        if (selectedPatientNos == null || selectedPatientNos.size() == 0) {
            showToast("请选择服务患者");
            return false;
        }
        if (!productClauseAgreed) {
            showToast("请勾选《" + tv_product_clause.getText().toString() + "》");
            return false;
        }
        // Matches updateSignedBankCardView: the auto-renew clause is hidden and not required once
        // a card is signed.
        if (!signedBankCard && !autoRenewAgreed) {
            showToast("请勾选《" + getString(R.string.auto_renew_clause) + "》");
            return false;
        }
        return true;
    }

    @Override
    public void showProductDetail(ProductDetail mBean) {
        // A null detail is ignored and leaves every field and list unchanged.
        if (mBean != null) {
            productName = mBean.getName();
            price = mBean.getUnitPrice();
            productId = mBean.getId();
            agreementId = mBean.getAgreement();
            // The clause label is built from the product name, and validateSelection quotes this
            // same text in its toast.
            tv_product_clause.setText(mBean.getName() + "服务协议");
            tv_title.setText(productName);
            if (mBean.getDesc() != null) {
                tv_content.setText(mBean.getDesc().getSubtitle());
            }
            // Builds the price line as "¥", then the two-decimal price, then "/月/人", drawn at 0.56
            // relative size.
            SpanText.SpanBuilder builder = SpanText.create(this, "¥" + TextFormatUtils.formatTwoDecimalString(price));
            builder.append("/月/人");
            builder.setRelativeSize(0.56f);
            builder.into(tv_price);

            // Both loads wait until the product is known, because the patient request later in the
            // chain needs productId.
            getPresenter().loadHospitalList(this);
            getPresenter().loadBankCards(this);
        }
    }

    @Override
    public void showHospitals(List<Hospital> hospitals) {
        // Cleared and refilled rather than replaced, because the adapter holds this same list
        // object.
        this.hospitals.clear();
        if (hospitals != null && hospitals.size() > 0) {
            this.hospitals.addAll(hospitals);
            boolean isTip = getIntent().getBooleanExtra("isTip", false);
            // In tip mode the hospital whose id equals the "orgId" extra is selected; if none
            // matches, the index keeps its old value, -1 on first load, and the user must choose.
            // With duplicate ids every match is ticked, but the index points to the last one.
            if (isTip) {
                for (int i = 0; i < this.hospitals.size(); i++) {
                    if (!TextFormatUtils.isEmpty(this.hospitals.get(i).getId())) {
                        if (this.hospitals.get(i).getId().equals(getIntent().getStringExtra("orgId"))) {
                            selectedHospitalIndex = i;
                            this.hospitals.get(selectedHospitalIndex).setLocalChecked(true);
                        }
                    }
                }
            } else {
                // Outside tip mode the first hospital is the default.
                selectedHospitalIndex = 0;
                this.hospitals.get(selectedHospitalIndex).setLocalChecked(true);
            }
        }
        hospitalAdapter.notifyDataSetChanged();
        // The patient request is chained after the hospital list, and the page only becomes
        // visible once hospitals are shown.
        getPresenter().loadPatientList(this, productId);
        scrollView_root.setVisibility(View.VISIBLE);
    }

    @Override
    public void showPatients(List<SigningProductPatient> list) {
        patients.clear();
        if (list != null && list.size() > 0) {
            patients.addAll(list);
            // Only state-0 patients are pre-ticked. Outside tip mode, only the first eligible
            // patient is ticked and the loop breaks. In tip mode, every eligible patient whose
            // number appears in the "patientNos" extra is ticked.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getState() == 0) {
                    boolean isTip = getIntent().getBooleanExtra("isTip", false);
                    if (isTip) {
                        List<String> patientNos = getIntent().getStringArrayListExtra("patientNos");
                        if (patientNos != null && patientNos.size() > 0) {
                            for (int j = 0; j < patientNos.size(); j++) {
                                if (!TextFormatUtils.isEmpty(list.get(i).getPatientNo())) {
                                    if (list.get(i).getPatientNo().equals(patientNos.get(j))) {
                                        patients.get(i).setLocalChecked(true);
                                    }
                                }
                            }
                        }
                    } else {
                        patients.get(i).setLocalChecked(true);
                        break;
                    }
                }
            }
        }
        // Outside tip mode an empty "add" entry is appended while fewer than five patients exist:
        // three patients give four cells, five patients give five. It is added after the tick
        // loop, so it is never pre-ticked.
        if (patients.size() < 5) {
            if (!getIntent().getBooleanExtra("isTip", false)) {
                SigningProductPatient temp = new SigningProductPatient();
                temp.setShowAddCard(true);
                patients.add(temp);
            }
        }
        patientAdapter.notifyDataSetChanged();
    }

    @Override
    public void showBoundBankCard(AlreadyBindBankCard bean) {
        bankCard = bean;
        if (bankCard != null) {
            bankCardId = bankCard.getBankCardId();
            // Shows the bank name and card-number tail built by HospitalUtils.
            tv_bank_card_no.setText(HospitalUtils.buildTailNumberText(SigningProductActivity.this,
                    bankCard.getBankName(), bankCard.getCardNo()));
            // Showing the bank row also hides the auto-renew clause and flips submit to direct
            // signing.
            updateSignedBankCardView(true);
        } else {
            updateSignedBankCardView(false);
        }
    }

    @Override
    public void showUnbindSuccess() {
        // Dropping the dialog makes the next showSmsCodeBankCard build a fresh one.
        smsCodeDialog = null;
    }

    @Override
    public void showSigningSuccess() {
        // RESULT_OK is set before the dialog, so the caller sees success even if the user leaves
        // some other way.
        setResult(RESULT_OK);
        DialogUtils.showYesDialog(this, R.drawable.ic_success, "签约成功!", new SigningProductExitListener(this));
    }

    @Override
    public void showOrderNo(String orderNo) {
        // Waits five seconds before the runnable uses the order number, on the main thread's
        // looper.
        new Handler().postDelayed(new VerifyBankCardRunnable(this, orderNo), 5000);
    }

    @Override
    public void showEmptyView() {
        // Re-shows an existing SMS dialog; nothing happens if none was built.
        if (smsCodeDialog != null) {
            smsCodeDialog.show();
        }
    }

    @Override
    public void showError(String title, String message) {
        showErrorMsg(message);
    }

    @Override
    public void showClause(String name, String message) {
        // name must not be null. The product branch is checked first, and texts for any other name
        // are ignored.
        if (name.equals(agreementId)) {
            productClauseText = message;
            requireProductClauseAgreement();
        } else if (name.equals(autoRenewKey)) {
            autoRenewClauseText = message;
            requireAutoRenewAgreement();
        }
    }

    /**
     * 根据滚动距离更新标题栏
     */
    public void updateTitleBar(float distance) {
        // The product name appears in the title bar only once the page has scrolled below its top.
        if (distance > 0) {
            getTitleBar().setTitle(productName);
        } else {
            getTitleBar().setTitle("");
        }
        statusBarColor(R.color.color_titlebar_status, true, distance, layout_titlebar);
    }

    /**
     * 是否有签约银行卡
     */
    public final void updateSignedBankCardView(boolean signedBankCard) {
        // Stored so that onClick and validateSelection can choose between direct signing and the
        // bank card screen.
        this.signedBankCard = signedBankCard;
        if (signedBankCard) {
            tv_auto_renew_clause.setVisibility(View.GONE);
            layout_already_signing_bank.setVisibility(View.VISIBLE);
        } else {
            tv_auto_renew_clause.setVisibility(View.VISIBLE);
            layout_already_signing_bank.setVisibility(View.GONE);
        }
    }

    /**
     * 自动续费/服务协议
     */
    public final void toggleAutoRenewClause() {
        // Each call inverts the flag and swaps the checkbox icon to match, so the icon always
        // tracks autoRenewAgreed.
        autoRenewAgreed = !autoRenewAgreed;
        if (autoRenewAgreed) {
            tv_auto_renew_clause.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_check_s, 0, 0, 0);
        } else {
            tv_auto_renew_clause.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_check_u, 0, 0, 0);
        }
    }

    /**
     * 服务协议
     */
    public final void toggleProductClause() {
        // Same inversion as the auto-renew toggle, applied to the product clause.
        productClauseAgreed = !productClauseAgreed;
        if (productClauseAgreed) {
            tv_product_clause.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_check_s, 0, 0, 0);
        } else {
            tv_product_clause.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_check_u, 0, 0, 0);
        }
    }

    /**
     * 已同意则取消勾选,否则弹出协议确认
     */
    public final void requireAutoRenewAgreement() {
        // Does nothing while the text is empty. If already agreed, the tick is removed without a
        // dialog; otherwise the clause is shown with an agree button handled by the listener.
        if (!TextFormatUtils.isEmpty(autoRenewClauseText)) {
            if (autoRenewAgreed) {
                toggleAutoRenewClause();
            } else {
                showErrorMsg(autoRenewClauseText, true, "我已阅读并同意", new SigningProductCancelListener(this));
            }
        }
    }

    /**
     * 已同意则取消勾选,否则弹出协议确认
     */
    public final void requireProductClauseAgreement() {
        // Same three-way flow as the auto-renew clause, using the product clause text and flag.
        if (!TextFormatUtils.isEmpty(productClauseText)) {
            if (productClauseAgreed) {
                toggleProductClause();
            } else {
                showErrorMsg(productClauseText, true, "我已阅读并同意", new SigningProductConfirmListener(this));
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // A successful request 2 reloads the patient list, which rebuilds the ticks from
            // defaults.
            case 2:
                if (resultCode == RESULT_OK) {
                    getPresenter().loadPatientList(this, productId);
                }
                break;
            /**签约*/
            case 3:
                if (resultCode == RESULT_OK) {
                    // Only an explicit success flag closes this screen; any other OK result
                    // reloads bank cards, so a newly bound card switches submit to direct signing.
                    if (data != null && data.getBooleanExtra("isSigningSuccess", false)) {
                        finishActivity();
                    } else {//验证失败(返回卡列表刷新列表)
                        getPresenter().loadBankCards(this);
                    }
                }
                break;
        }
    }

    @Override
    public void showSmsCodeBankCard(SmsCodeBankCard mBean) {
        // Keeps the order number and card id from the response for later SMS verification.
        if (mBean != null) {
            orderNo = mBean.getOrderNo();
            bankCardId = mBean.getBankCardId();
        }
        // Without a known bound card there is no card text to show, so no dialog is opened.
        if (bankCard != null) {
            if (smsCodeDialog == null) {
                // Built once and reused; showUnbindSuccess and setSmsCodeDialog can clear or
                // replace it.
                smsCodeDialog = new SigningProjectSmsCodeDialog(this, R.style.CustomDialog);
                smsCodeDialog.setListener(new SigningSmsDialogListener(this));
            }
            smsCodeDialog.show();
            // Unlike the header, the price here is not reformatted to two decimals and uses the
            // "/每月" suffix.
            SpanText.SpanBuilder builder = SpanText.create(this, "¥" + price);
            builder.append("/每月");
            builder.setRelativeSize(0.56f);
            smsCodeDialog.showInfo(productName, builder.build(), HospitalUtils.buildTailNumberText(SigningProductActivity.this,
                    bankCard.getBankName(), bankCard.getCardNo()));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    // Accessors for the split-out classes (app.ralsadex).
    public static void closeActivity(SigningProductActivity a) { a.finishActivity(); }
    /**
     * Plain field reads and writes with no side effects; for example, setSelectedHospitalIndex
     * changes only the index, not any hospital's checked flag or the adapter.
     */
    public static String getBankCardId(SigningProductActivity a) { return a.bankCardId; }
    public static String getChildcareOrderId(SigningProductActivity a) { return a.childcareOrderId; }
    public static SigningProductHospitalAdapter getHospitalAdapter(SigningProductActivity a) { return a.hospitalAdapter; }
    public static List<Hospital> getHospitals(SigningProductActivity a) { return a.hospitals; }
    public static String getOrderNo(SigningProductActivity a) { return a.orderNo; }
    public static String getProductId(SigningProductActivity a) { return a.productId; }
    public static int getScrollDistance(SigningProductActivity a) { return a.scrollDistance; }
    public static int getSelectedHospitalIndex(SigningProductActivity a) { return a.selectedHospitalIndex; }
    public static void setSelectedHospitalIndex(SigningProductActivity a, int index) { a.selectedHospitalIndex = index; }
    public static ArrayList<String> getSelectedPatientNos(SigningProductActivity a) { return a.selectedPatientNos; }
    public static void setSmsCodeDialog(SigningProductActivity a, SigningProjectSmsCodeDialog dialog) { a.smsCodeDialog = dialog; }
    public static void toggleAutoRenewFromStatic(SigningProductActivity a) { a.toggleAutoRenewClause(); }
    public static void toggleProductClauseFromStatic(SigningProductActivity a) { a.toggleProductClause(); }
}
