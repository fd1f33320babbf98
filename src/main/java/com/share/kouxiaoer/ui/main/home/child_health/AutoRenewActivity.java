/*
 * Shows the bank card bound for automatic renewal and lets the user start binding or unbind it.
 * initData reads an AlreadyBindBankCard from the "data" intent extra and styles the title bar.
 * Only when that card is present does it fill the bank name and masked number and make the scroll
 * view visible. Binding goes through the presenter's loadClause, whose answer comes back in
 * showClause. Unbinding is confirmed in a dialog before cancelAutoRenew, and its success arrives
 * in showAutoRenewCancelled. errorMessage is the state shared between showClause and the bind
 * button.
 */
package com.share.kouxiaoer.ui.main.home.child_health;

import app.account.ClauseView;

import app.ralsadex.AutoRenewPresenter;
import app.ralsadex.AutoRenewView;

import app.dialog.ConfirmCancelListener;
import app.dialog.ConfirmListener;
import app.helper.DialogUtils;

import android.support.v4.content.res.ResourcesCompat;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.common.BaseActivity;
import com.share.kouxiaoer.entity.resp.main.my.AlreadyBindBankCard;

import app.util.TextFormatUtils;
import app.util.ViewClickGuard;

public class AutoRenewActivity extends BaseActivity<AutoRenewPresenter> implements AutoRenewView,ClauseView{

    @BindView(R.id.scrollView_root)
    public ScrollView scrollView_root;

    @BindView(R.id.tv_bank)
    public TextView tv_bank;
    @BindView(R.id.tv_bank_card_no)
    public TextView tv_bank_card_no;

    @BindView(R.id.tv_tip)
    public TextView tv_tip;

    /**
     * Null when the starting intent carried no "data" extra; bankCardId then stays null as well.
     */
    public AlreadyBindBankCard bankCard;

    public String bankCardId;
    public String errorMessage;


    @Override
    public int getLayoutId() {
        return R.layout.activity_auto_renew;
    }

    @Override
    public void initData() {
        bankCard = getIntent().getParcelableExtra("data");

        getTitleBar().setBackgroundResource(R.color.color_e02528);
        setTitleBarLine(false);
        getTitleBar().setTitle(R.string.renew_tip);
        getTitleBar().setTitleColor(ResourcesCompat.getColor(getResources(),R.color.white,null));
        statusBarColor(R.color.color_e02528,true);

        // Without a card the views keep their layout state and bankCardId stays null, so a later
        // unbind passes null to cancelAutoRenew.
        if(bankCard != null) {
            bankCardId = bankCard.getBankCardId();
            tv_bank.setText(bankCard.getBankName());
            tv_bank_card_no.setText(TextFormatUtils.maskNumber(bankCard.getCardNo()));
            scrollView_root.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Service code sent with every loadClause call from the bind button.
     */
    public final String serviceCode = "tzbyfw_kk";//服务的编码

    @Override
    public void initEvent() {

    }

    @OnClick({R.id.btn_bind,R.id.btn_unbind})
    public void onClick(View view){
        // Runs before the switch, so a click on either button goes through the guard first.
        ViewClickGuard.disableTemporarily(view);
        switch (view.getId()) {
            case R.id.btn_bind:
                // Once showClause has stored an error, the bind button only repeats that error and
                // does not call loadClause again. errorMessage is never cleared in this class.
                if(TextFormatUtils.isEmpty(errorMessage))
                    getPresenter().loadClause(this,serviceCode);
                else showBindCardError();
                break;
            case R.id.btn_unbind:

                showUnbindDialog();
                break;
        }
    }

    /**显示绑卡失败信息 */
    public final void showBindCardError() {
        if(!TextFormatUtils.isEmpty(errorMessage))showErrorMsg(errorMessage,true,null);
    }

    @Override
    public Class<AutoRenewPresenter> initPresenter() {
        return AutoRenewPresenter.class;
    }

    @Override
    public void showClause(String url, String errorMessage) {
        // The error is stored before it is shown so later taps on the bind button repeat it. An
        // empty message overwrites any earlier error, shows nothing and lets the bind button call
        // loadClause again.
        this.errorMessage = errorMessage;
        showBindCardError();
    }


    @Override
    public void showAutoRenewCancelled() {
        // RESULT_OK is set before the dialog appears, so the caller gets it even if the activity
        // closes without the dialog button being tapped.
        setResult(RESULT_OK);
        DialogUtils.showYesDialog(this, R.mipmap.ic_success_3x, "解绑成功!", new ConfirmListener() {
            @Override
            public void onClickYes() {
               finishActivity();
            }
        });
    }


    public final void showUnbindDialog(){
        DialogUtils.showYesNoDialog(this, "确定要解绑银行卡吗？",
                "解绑银行卡后，本账号绑定的所有就诊卡签约服务均同时终止。如需继续服务，请重新绑定银行卡并重新签约服务。", "考虑一下", "解绑" ,new ConfirmCancelListener() {
                            @Override
                            public void onClickYes() {
                                // Sends the bankCardId captured in initData rather than reading
                                // the card object again.
                                getPresenter().cancelAutoRenew(AutoRenewActivity.this,bankCardId);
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
    public static String getBankCardId(AutoRenewActivity a) { return a.bankCardId; }
    public static void closeActivity(AutoRenewActivity a) { a.finishActivity(); }
}
