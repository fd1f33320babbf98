package com.share.kouxiaoer.ui.main.home.child_health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.share.kouxiaoer.KXEApplication;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.StartApp;
import com.share.kouxiaoer.ui.MainActivity;
import com.share.kouxiaoer.ui.main.HomeFragment;
import com.share.kouxiaoer.ui.main.home.RalsaDexActivity;
import com.share.kouxiaoer.ui.main.my.AlreadySigningActivity;
import com.share.kouxiaoer.ui.main.my.SignRecordActivity;
import com.share.kouxiaoer.view.dialog.SigningProjectSmsCodeDialog;
import com.share.kouxiaoer.view.dialog.TipDialog;
import com.share.kouxiaoer.view.dialog.YesDialog;
import com.share.kouxiaoer.view.dialog.YesNoDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import backend.BackendServer;

/**
 * Signed services: signing a product from its screen or the home tip with a new debit
 * card, under the account logged in; the signed list, closing it, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SignServiceJobsTest {
    KXEApplication app;
    BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.shared();
        StartApp.enableClicks();
        app = (KXEApplication) RuntimeEnvironment.getApplication();
    }

    /**
     * Logs in on the app's screen; the user's hospital card was bound earlier. The same patient
     * also sits on a binding under no account, which the store lists first.
     */
    void login(String phone, String patientNo, String name) throws Exception {
        StartApp.login(phone);
        JsonObject card = new JsonObject();
        card.addProperty("ylzh", patientNo);
        card.addProperty("xm", name);
        card.addProperty("xb", "2");
        server.store.cards.computeIfAbsent("", k -> new JsonArray()).add(card.deepCopy());
        JsonArray cards = new JsonArray();
        cards.add(card);
        server.store.cards.put(app.getStoredUserId(), cards);
    }

    /** The product intro's 预约 opens the product screen with the product. */
    SigningProductActivity productFromItsIntro() throws Exception {
        RalsaDexActivity intro = Robolectric.buildActivity(RalsaDexActivity.class, new Intent(app, RalsaDexActivity.class)).setup().visible().get();
        StartApp.settle();
        StartApp.enableClicks();
        intro.findViewById(R.id.ll_book).performClick();
        SigningProductActivity product = Robolectric.buildActivity(SigningProductActivity.class, StartApp.started()).setup().visible().get();
        StartApp.settle();
        return product;
    }

    /** Opens the product's clause and agrees to it in the dialog. */
    static void agree(SigningProductActivity product, int clause) throws Exception {
        StartApp.enableClicks();
        product.findViewById(clause).performClick();
        StartApp.settle();
        YesDialog dialog = (YesDialog) ShadowDialog.getLatestDialog();
        assertEquals("我已阅读并同意", dialog.btnYes.getText().toString());
        StartApp.enableClicks();
        dialog.btnYes.performClick();
    }

    /** Agrees to both clauses, submits, and signs the patient with a new debit card and the SMS code sent to its phone. */
    static void signWithANewCard(SigningProductActivity product, String patientNo) throws Exception {
        BackendServer server = BackendServer.shared();
        agree(product, R.id.tv_product_clause);
        agree(product, R.id.tv_auto_renew_clause);
        assertTrue(product.productClauseAgreed && product.autoRenewAgreed);
        StartApp.enableClicks();
        product.findViewById(R.id.btn_submit).performClick();

        // No card is signed yet: the bank-card screen gets the patient, the service and the hospital.
        SigningBankCardActivity bankCard = Robolectric.buildActivity(SigningBankCardActivity.class, StartApp.started()).setup().visible().get();
        assertEquals(Arrays.asList(patientNo), bankCard.getIntent().getStringArrayListExtra("patientNos"));
        bankCard.et_bank_card_no.setText("6222021234567894");
        StartApp.settle();
        assertEquals("工商银行储蓄卡", bankCard.tv_bank_type_name.getText().toString());
        bankCard.et_name.setText("王芳");
        bankCard.et_id_card.setText("440106199001011234");
        bankCard.et_phone.setText("13800000031");
        StartApp.enableClicks();
        bankCard.btn_next.performClick();
        StartApp.settle();

        // The SMS code step: the code sent to the card's phone signs the service.
        SigningProjectSmsCodeDialog sms = (SigningProjectSmsCodeDialog) ShadowDialog.getLatestDialog();
        sms.et_sms_code.setText(server.store.smsCodes.get("13800000031"));
        StartApp.enableClicks();
        sms.findViewById(R.id.btn_confirm).performClick();
        StartApp.settle();
        StartApp.settle();
        // The month's deduction answers unpaid: the screen reports it.
        assertTrue(((YesDialog) ShadowDialog.getLatestDialog()).tv_content.getText().toString().contains("扣款未成功"));
    }

    @Test
    public void signedWithTheSmsCodeListsAsSignedThenClosesToTheRecords() throws Exception {
        login("13800000030", "P-sg1", "小禾");
        SigningProductActivity product = productFromItsIntro();
        assertEquals("育保月度服务服务协议", product.tv_product_clause.getText().toString());
        signWithANewCard(product, "P-sg1");

        AlreadySigningActivity signed = Robolectric.buildActivity(AlreadySigningActivity.class).setup().visible().get();
        StartApp.settle();
        assertEquals("P-sg1", signed.patients.get(0).getPatientNo());
        assertEquals("育保月度服务", signed.patients.get(0).getList().get(0).getServiceName());
        assertEquals("6222021234567894", signed.bankCard.getCardNo());
        signed.onProjectAction(0, 0);

        ServiceDetailActivity detail = Robolectric.buildActivity(ServiceDetailActivity.class, StartApp.started()).setup().visible().get();
        StartApp.settle();
        StartApp.enableClicks();
        detail.findViewById(R.id.btn_close).performClick();
        StartApp.enableClicks();
        ((YesNoDialog) ShadowDialog.getLatestDialog()).btnYes.performClick();
        StartApp.settle();
        assertEquals("关闭服务成功!", ((YesDialog) ShadowDialog.getLatestDialog()).tv_title.getText().toString());

        SignRecordActivity records = Robolectric.buildActivity(SignRecordActivity.class).setup().visible().get();
        StartApp.settle();
        assertEquals(1, records.records.size());
        assertEquals("小禾", records.records.get(0).getPatientName());
    }

    @Test
    public void cardNumberTheServerRefusesShowsItsMessageAndNoCheckedCard() throws Exception {
        login("13800000034", "P-sg3", "小麦");
        SigningProductActivity product = productFromItsIntro();
        agree(product, R.id.tv_product_clause);
        agree(product, R.id.tv_auto_renew_clause);
        StartApp.enableClicks();
        product.findViewById(R.id.btn_submit).performClick();
        SigningBankCardActivity bankCard = Robolectric.buildActivity(SigningBankCardActivity.class, StartApp.started()).setup().visible().get();
        bankCard.et_bank_card_no.setText("6222021234567894");
        StartApp.settle();
        assertEquals("工商银行储蓄卡", bankCard.tv_bank_type_name.getText().toString());

        // Digits typed on past a card's length: the server refuses the number.
        bankCard.et_bank_card_no.setText("62220212345678941234");
        StartApp.settle();
        assertEquals("银行卡号格式不正确", ((YesDialog) ShadowDialog.getLatestDialog()).tv_content.getText().toString());
        assertEquals("", bankCard.tv_bank_type_name.getText().toString());
    }

    @Test
    public void signingFromTheHomeTipIsStoredUnderTheLoggedInAccount() throws Exception {
        login("13800000032", "P-sg2", "小苗");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().visible().get();
        StartApp.settle();
        // The home tip names the user's patient not yet signed; 去签约 opens the product with it.
        TipDialog tip = ((HomeFragment) main.mFragments.get(0)).tipDialog;
        assertEquals("小苗", ((TextView) tip.findViewById(R.id.tv_sign_product_all_patient)).getText().toString());
        StartApp.enableClicks();
        tip.findViewById(R.id.btn_sign_product_to_sign).performClick();
        SigningProductActivity product = Robolectric.buildActivity(SigningProductActivity.class, StartApp.started()).setup().visible().get();
        StartApp.settle();
        signWithANewCard(product, "P-sg2");

        AlreadySigningActivity signed = Robolectric.buildActivity(AlreadySigningActivity.class).setup().visible().get();
        StartApp.settle();
        assertEquals("P-sg2", signed.patients.get(0).getPatientNo());
        assertEquals("6222021234567894", signed.bankCard.getCardNo());
    }
}
