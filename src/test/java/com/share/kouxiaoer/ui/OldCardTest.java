/*
 * Robolectric tests drive the visit-record, details, feedback, evaluation, card-terms and
 * card-registration screens as a user would, then check both the views and the records in the
 * backend Store. Tests seed that Store before building an activity, or read it after a submit.
 * Each UI step that reaches the backend is followed by StartApp.settle() before anything is
 * asserted. openVisit feeds a tapped visit record into the feedback and evaluation tests, and
 * childForm builds on addressAndSmsCode so that each registration test only varies the phone or ID
 * number and then submits.
 */
package com.share.kouxiaoer.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.StartApp;
import com.share.kouxiaoer.model.MedicalRecordBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import backend.Store;

/** The older visit records, their feedback and evaluation against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OldCardTest {
    /**
     * Store of the shared BackendServer: tests add rows to its arrays before opening a screen, and
     * look up users, cards, feedbacks, evaluations and SMS codes in it after a submit.
     */
    Store store;

    @Before
    public void setUp() throws Exception {
        // Taken from BackendServer.shared(), so this is the same Store the screens talk to, not a
        // copy built per test.
        store = BackendServer.shared().store;
        StartApp.enableClicks();
    }

    /** The patient's visits on ActMedicalRecord; the one tapped, as it is handed on. */
    private MedicalRecordBean openVisit(int row) throws Exception {
        // Patient P1001 comes from the Store's existing data; the next assertion relies on exactly
        // two visits being recorded for that number.
        ActMedicalRecord records = Robolectric.buildActivity(ActMedicalRecord.class,
                new Intent().putExtra("patientno", "P1001")).setup().visible().get();
        StartApp.settle();
        ListView list = (ListView) records.findViewById(R.id.listview);
        // Header and footer views are subtracted so that only visit rows are counted, because the
        // adapter count includes them.
        assertEquals(2, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
        // Positions include header views; the assertions elsewhere show position 1 reaching visit
        // V1 and position 2 reaching V2.
        list.performItemClick(null, row, row);
        Intent details = StartApp.started();
        assertEquals(MySeeDoctorDetails.class.getName(), details.getComponent().getClassName());
        // The bean comes back exactly as the list put it into the details Intent, so the callers'
        // screens get what a real tap would hand on.
        return (MedicalRecordBean) details.getSerializableExtra("KeyRecordbean");
    }

    @Test
    public void visitRecordsListAndOpenOne() throws Exception {
        // The row-1 visit is given to the details screen through the same extra the list used.
        MedicalRecordBean visit = openVisit(1);
        MySeeDoctorDetails details = Robolectric.buildActivity(MySeeDoctorDetails.class,
                new Intent().putExtra("KeyRecordbean", visit)).setup().visible().get();
        // Diagnosis and visit time both come from the bean, prefixed by labels; the dashes of the
        // stored date are shown as dots.
        assertEquals("诊断：急性支气管炎", ((TextView) details.findViewById(R.id.diagnose)).getText().toString());
        assertEquals("就诊时间：2026.11.20", ((TextView) details.findViewById(R.id.tv_time)).getText().toString());
    }

    @Test
    public void visitDatedWithoutATimeIsListedAndOpens() throws Exception {
        // A visit row in the Store's field names, with only the fields this test needs.
        JsonObject visit = new JsonObject();
        visit.addProperty("xh", "PD1");
        visit.addProperty("m_bah", "P-pvdate");
        // Only a date, with no time part, unlike the seeded visits, so both the list and the
        // details must format a date-only value.
        visit.addProperty("jzrq", "2026-10-09");
        // Added under a patient number of its own, so this list holds only this one visit.
        store.array("seeDoctorRecords").add(visit);
        ActMedicalRecord records = Robolectric.buildActivity(ActMedicalRecord.class,
                new Intent().putExtra("patientno", "P-pvdate")).setup().visible().get();
        StartApp.settle();
        ListView list = (ListView) records.findViewById(R.id.listview);
        // The adapter position equal to the header count is the first visit row, rendered here to
        // read its time text.
        View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        assertEquals("时间：2026.10.09", ((TextView) row.findViewById(R.id.tv_time)).getText().toString());
        list.performItemClick(row, list.getHeaderViewsCount(), list.getHeaderViewsCount());
        // The details Intent that the list started is used as it is, so the test also checks what
        // the list passes on.
        MySeeDoctorDetails details = Robolectric.buildActivity(MySeeDoctorDetails.class, StartApp.started()).setup().visible().get();
        assertEquals("就诊时间：2026.10.09", ((TextView) details.findViewById(R.id.tv_time)).getText().toString());
    }

    @Test
    public void pullingUpTheVisitsAddsTheSecondPage() throws Exception {
        // Twelve visits for one new patient, numbered PV1 to PV12 with one day between each, so
        // that one page does not hold them all.
        for (int i = 1; i <= 12; i++) {
            JsonObject visit = new JsonObject();
            visit.addProperty("xh", "PV" + i);
            visit.addProperty("m_bah", "P-pv12");
            visit.addProperty("jzrq", "2026-10-" + (10 + i) + " 09:30");
            visit.addProperty("zd", "复诊" + i);
            visit.addProperty("DoctorName", "李医生");
            store.array("seeDoctorRecords").add(visit);
        }
        ActMedicalRecord records = Robolectric.buildActivity(ActMedicalRecord.class,
                new Intent().putExtra("patientno", "P-pv12")).setup().visible().get();
        StartApp.settle();
        ListView list = (ListView) records.findViewById(R.id.listview);
        // The last adapter item is the footer; clicking its view is what loads the next page.
        list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).performClick(); // 查看更多
        StartApp.settle();
        // After the second page arrives, all twelve visits are rows of the one list.
        assertEquals(12, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
        list.performItemClick(null, 11, 11);
        // Position 11 ends up on PV11, which shows the second page was appended in order after the
        // first.
        assertEquals("PV11", ((MedicalRecordBean) StartApp.started().getSerializableExtra("KeyRecordbean")).getXh());
    }

    @Test
    public void feedbackPostedIsListed() throws Exception {
        // The second visit; its xh is expected to be V2 in the stored feedback.
        MedicalRecordBean visit = openVisit(2);
        ActFeedBack feedback = Robolectric.buildActivity(ActFeedBack.class,
                new Intent().putExtra("bean", visit)).setup().visible().get();
        StartApp.settle();
        ((EditText) feedback.findViewById(R.id.et_content)).setText("服药后不再咳嗽");
        // The feedback text is typed into et_content first, then submitted as the content field
        // fknr.
        feedback.findViewById(R.id.btn_submit).performClick();
        StartApp.settle();
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
        ListView list = (ListView) feedback.findViewById(R.id.listview);
        // The posted feedback appears in the screen's own list straight after the submit.
        assertEquals(1, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
        // Index 0 assumes this is the first feedback in the Store.
        JsonObject stored = store.array("feedbacks").get(0).getAsJsonObject();
        assertEquals("V2", BackendServer.str(stored, "xh"));
        assertEquals("服药后不再咳嗽", BackendServer.str(stored, "fknr"));
    }

    @Test
    public void evaluationRatingIsStoredAndShownAgain() throws Exception {
        MedicalRecordBean visit = openVisit(1);
        ActEvalute evaluate = Robolectric.buildActivity(ActEvalute.class,
                new Intent().putExtra("bean", visit)).setup().visible().get();
        StartApp.settle();
        evaluate.findViewById(R.id.btn_submit).performClick();
        // Submitting with neither rating set is refused with a toast asking for a rating; the next
        // stored evaluation is still at index 0.
        assertEquals("请评分", ShadowToast.getTextOfLatestToast());
        ((RatingBar) evaluate.findViewById(R.id.rat_service)).setRating(4);
        ((RatingBar) evaluate.findViewById(R.id.rat_result)).setRating(3);
        ((EditText) evaluate.findViewById(R.id.et_content)).setText("医生很耐心");
        evaluate.findViewById(R.id.btn_submit).performClick();
        StartApp.settle();
        // A successful submit closes the screen.
        assertTrue(evaluate.isFinishing());
        JsonObject stored = store.array("evaluations").get(0).getAsJsonObject();
        assertEquals("V1", BackendServer.str(stored, "xh"));
        // The RatingBar's float is stored as text, so a rating of 4 becomes "4.0".
        assertEquals("4.0", BackendServer.str(stored, "pj_fwtd"));
        assertEquals("3.0", BackendServer.str(stored, "pj_zlxg"));

        // A new screen for the same visit loads the stored evaluation and shows the text and both
        // ratings again.
        ActEvalute again = Robolectric.buildActivity(ActEvalute.class,
                new Intent().putExtra("bean", visit)).setup().visible().get();
        StartApp.settle();
        assertEquals("评价内容：医生很耐心", ((TextView) again.findViewById(R.id.evaluate_item_content)).getText().toString());
        assertEquals(4f, ((RatingBar) again.findViewById(R.id.rat_service)).getRating(), 0f);
        assertEquals(3f, ((RatingBar) again.findViewById(R.id.rat_result)).getRating(), 0f);
    }

    @Test
    public void cardTermsShowAndLeadToTheCardTypes() throws Exception {
        ActCardWeb terms = Robolectric.buildActivity(ActCardWeb.class).setup().visible().get();
        StartApp.settle();
        // The terms page is HTML loaded into the WebView as data; the shadow returns the last
        // string given to it.
        String html = shadowOf((android.webkit.WebView) terms.findViewById(R.id.user_regist_protocol)).getLastLoadData().data;
        assertTrue(html, html.contains("就诊卡仅限本人使用"));
        // The left title image is tapped first; the right button must still start the next screen
        // afterwards.
        terms.findViewById(R.id.title_b_left_img).performClick();
        terms.findViewById(R.id.title_b_right_btn).performClick();
        Intent select = StartApp.started();
        assertEquals(ActRegisterSelect.class.getName(), select.getComponent().getClassName());
        ActRegisterSelect types = Robolectric.buildActivity(ActRegisterSelect.class, select).setup().visible().get();
        types.findViewById(R.id.type_children).performClick();
        Intent form = StartApp.started();
        assertEquals(ActRegistCard.class.getName(), form.getComponent().getClassName());
        // The children type sends select type 2; the default of 0 makes a missing extra fail this
        // check.
        assertEquals(2, form.getIntExtra("KeySelectType", 0));
    }

    @Test
    public void birthdayButtonOfTheNewAdultFormPicksADate() throws Exception {
        FragRegistCardChengRenNew form = Robolectric.buildActivity(FragRegistCardChengRenNew.class).setup().visible().get();
        form.findViewById(R.id.et_birthday).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 4 shows as 05 in the button text.
        picker.updateDate(1990, 4, 1);
        AppFaultsTest.tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("1990-05-01", form.birthdayButton.getText().toString());
    }

    /** The child's card form on ActRegistCard, filled in as a user does, up to the ID number. */
    private Fragment childForm(String phone, String idNumber) throws Exception {
        ActRegistCard card = Robolectric.buildActivity(ActRegistCard.class,
                new Intent().putExtra("KeySelectType", 2)).setup().visible().get();
        // The fragment in the container is the form chosen by KeySelectType 2.
        Fragment form = card.getSupportFragmentManager().findFragmentById(R.id.regist_card_container);
        android.view.View v = form.getView();
        ((EditText) v.findViewById(R.id.et_name)).setText("小明");
        v.findViewById(R.id.et_birthday).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2020, 4, 1);
        // Confirming the picker fills the birth date that submit later compares with the ID
        // number.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        v.findViewById(R.id.rbtn_boy).performClick();
        ((EditText) v.findViewById(R.id.et_idcard)).setText(idNumber);
        ((EditText) v.findViewById(R.id.et_name2)).setText("王芳");
        ((EditText) v.findViewById(R.id.et_guanxi)).setText("母亲");
        ((EditText) v.findViewById(R.id.et_tel)).setText(phone);
        // The phone typed above is the number the SMS code is later requested for and read back
        // by.
        addressAndSmsCode(card, v, phone);
        return form;
    }

    /** Picks 天河区 on the address search the form opens, then asks for the SMS code and types it. */
    private void addressAndSmsCode(ActRegistCard card, View v, String phone) throws Exception {
        v.findViewById(R.id.address2).performClick();
        // The address search is an activity the form starts for a result; its Intent is taken from
        // the card activity's started list.
        Intent search = shadowOf(card).getNextStartedActivity();
        AddressSearchActivity address = Robolectric.buildActivity(AddressSearchActivity.class, search).setup().visible().get();
        ((EditText) address.findViewById(R.id.edt_search)).setText("天河区");
        address.findViewById(R.id.tv_search).performClick();
        // The search reaches the backend, so the result list is only filled after settling.
        StartApp.settle();
        ((ListView) address.findViewById(R.id.address_listview)).performItemClick(null, 1, 1);
        // Robolectric does not return results by itself, so the search screen's result code and
        // Intent are handed back to the card activity by hand.
        shadowOf(card).receiveResult(search, shadowOf(address).getResultCode(), shadowOf(address).getResultIntent());
        v.findViewById(R.id.click_verify).performClick();
        // Requesting the code makes the backend keep it in smsCodes under the phone, where the
        // next line reads it.
        StartApp.settle();
        ((EditText) v.findViewById(R.id.verify_code)).setText(store.smsCodes.get(phone));
    }

    @Test
    public void childCardWithTheSmsCodeIsStoredAndLogsIn() throws Exception {
        // An ID number whose birth-date digits match the date picked in childForm, so every check
        // passes.
        Fragment form = childForm("13700000041", "110101202005010017");
        form.getView().findViewById(R.id.btn_submit).performClick();
        StartApp.settle();
        JsonObject user = store.userByPhone("13700000041");
        // Cards are kept per userId; the new user's first card holds the form's values.
        JsonObject card = store.cards.get(BackendServer.str(user, "userId")).get(0).getAsJsonObject();
        assertEquals("小明", BackendServer.str(card, "xm"));
        assertEquals("2020-05-01", BackendServer.str(card, "csrq"));
        assertEquals("王芳", BackendServer.str(card, "jhr"));
        // The success dialog quotes the card number ylzh that the backend assigned.
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains(BackendServer.str(card, "ylzh")));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartApp.settle();
        // Confirming the dialog logs in, so the session user carries the same card number.
        assertEquals(BackendServer.str(card, "ylzh"), com.share.kouxiaoer.UserSession.getUser().getYs_card_info_ylzh());
        assertEquals(MainActivity.class.getName(), shadowOf(form.getActivity()).getNextStartedActivity().getComponent().getClassName());

        // The new app's card list of that user shows the card too.
        ((com.share.kouxiaoer.KXEApplication) form.getActivity().getApplication()).setUserId(BackendServer.str(user, "userId"));
        // The card list reads the user id set on the application just above, so it must be set
        // before this activity is built.
        com.share.kouxiaoer.ui.main.my.ValvoBexActivity cards = Robolectric.buildActivity(com.share.kouxiaoer.ui.main.my.ValvoBexActivity.class).setup().visible().get();
        StartApp.settle();
        assertEquals("小明", cards.cards.get(0).getXm());
    }

    @Test
    public void childCardForAPhoneChangedAfterTheSmsIsRefused() throws Exception {
        Fragment form = childForm("13700000143", "110101202005010017");
        ((EditText) form.getView().findViewById(R.id.et_tel)).setText("13700000144");
        // The code was sent to the first phone, but the form now holds a second one, so the code
        // does not match the number submitted.
        form.getView().findViewById(R.id.btn_submit).performClick();
        StartApp.settle();
        assertEquals("验证码错误", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        // No user is created for the changed phone.
        assertEquals(null, store.userByPhone("13700000144"));
    }

    @Test
    public void childIdNumberWithNoRealDateIsRefused() throws Exception {
        // 2020-05-32: the right length, but no date the number can hold.
        Fragment form = childForm("13700000045", "110101202005320017");
        // The impossible day in the ID number must stop the submit, so no user is created for this
        // phone.
        form.getView().findViewById(R.id.btn_submit).performClick();
        StartApp.settle();
        assertEquals(null, store.userByPhone("13700000045"));
    }

    @Test
    public void adultIdNumberWithNoRealDateIsRefused() throws Exception {
        // Select type 1 opens the adult form, which has no guardian fields.
        ActRegistCard card = Robolectric.buildActivity(ActRegistCard.class,
                new Intent().putExtra("KeySelectType", 1)).setup().visible().get();
        View v = card.getSupportFragmentManager().findFragmentById(R.id.regist_card_container).getView();
        ((EditText) v.findViewById(R.id.et_name)).setText("王芳");
        v.findViewById(R.id.et_birthday).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(1990, 4, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        v.findViewById(R.id.rbtn_girl).performClick();
        ((EditText) v.findViewById(R.id.et_idcard)).setText("110101199005320028");
        ((EditText) v.findViewById(R.id.et_tel)).setText("13700000046");
        addressAndSmsCode(card, v, "13700000046");
        // Everything else is valid, so only the impossible day in the ID number can block this
        // registration.
        v.findViewById(R.id.btn_submit).performClick();
        StartApp.settle();
        assertEquals(null, store.userByPhone("13700000046"));
    }

    @Test
    public void idNumberOfAnotherBirthDateIsRefused() throws Exception {
        // The birth-date digits in this ID number are a year earlier than the date picked in
        // childForm.
        Fragment form = childForm("13700000042", "110101201905010017");
        form.getView().findViewById(R.id.btn_submit).performClick();
        StartApp.settle();
        // The mismatch is reported as the dialog title, and nothing is stored.
        assertEquals("选择出生日期与身份证日期不一致,请重新选择.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertEquals(null, store.userByPhone("13700000042"));
    }
}
