package com.share.kouxiaoer.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.share.kouxiaoer.KXEApplication;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.StartApp;
import com.share.kouxiaoer.UserSession;
import com.share.kouxiaoer.model.ConsultationRecordNew;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import backend.BackendServer;

/** The older online consultation: a picked doctor, the paid order, the complaint, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OldConsultJobsTest {
    KXEApplication app;
    BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.shared();
        StartApp.enableClicks();
        app = (KXEApplication) RuntimeEnvironment.getApplication();
        app.setLogin(true);
    }

    /** What the payment app leaves behind for a paid order (a test's own call). */
    private static void paid(String orderId) throws Exception {
        Field order = UserSession.class.getDeclaredField("payOrderId");
        order.setAccessible(true);
        order.set(null, orderId);
        Field result = UserSession.class.getDeclaredField("payResult");
        result.setAccessible(true);
        result.setInt(null, 0);
    }

    private static JsonObject unfinished(BackendServer server, String patientNo) throws Exception {
        JsonObject query = new JsonObject();
        query.addProperty("patientNo", patientNo);
        return ((JsonObject) server.handler("app.queryUnfinishedRecord").handle(query))
                .getAsJsonArray("consultRecords").get(0).getAsJsonObject();
    }

    @Test
    public void consultationWithAPickedDoctorIsPaidAndItsComplaintStored() throws Exception {
        OnlineDoctorPickActivity pick = Robolectric.buildActivity(OnlineDoctorPickActivity.class).setup().get();
        StartApp.settle();
        ListView doctors = pick.findViewById(R.id.listview);
        assertEquals(2, doctors.getAdapter().getCount());
        doctors.performItemClick(null, 1, 1);
        Intent next = StartApp.started();
        assertEquals("D3102", next.getStringExtra("doctorNo"));

        next.putExtra("patientno", "P-oc1");
        ActivityController<OnlineOrderDetail> detail = Robolectric.buildActivity(OnlineOrderDetail.class, next).setup();
        StartApp.settle();
        assertEquals("吴医生", ((TextView) detail.get().findViewById(R.id.tv_doctor)).getText().toString());
        String orderNo = ((TextView) detail.get().findViewById(R.id.tv_orderNo_value)).getText().toString();
        paid(orderNo);
        detail.pause().resume();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartApp.settle();
        Intent collectIntent = StartApp.started();
        ConsultationRecordNew cr = (ConsultationRecordNew) collectIntent.getSerializableExtra("cr");
        assertEquals("吴医生", cr.getDoctorname());

        OnlineInfoCollectActivity collect = Robolectric.buildActivity(OnlineInfoCollectActivity.class, collectIntent).setup().get();
        ((EditText) collect.findViewById(R.id.et_content)).setText("发热两天，咳嗽");
        collect.findViewById(R.id.btn_ok).performClick();
        StartApp.settle();
        Intent chat = StartApp.started();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("2", chat.getStringExtra("Revisit"));
        assertEquals("发热两天，咳嗽", unfinished(server, "P-oc1").get("content").getAsString());
    }

    @Test
    public void doctorPickedAndPaidFromTheWalletGetsTheDescriptionInTheConsultationCentre() throws Exception {
        UserSession.setUser(new com.share.kouxiaoer.model.UserBean());
        FindDoctorActivity find = Robolectric.buildActivity(FindDoctorActivity.class, new Intent(app, FindDoctorActivity.class)
                .putExtra("patientno", "P-oc2").putExtra("patientname", "小刚").putExtra("yue", "50.00")).setup().visible().get();
        StartApp.settle();
        android.view.View row = (android.view.View) withText(find.getWindow().getDecorView(), "周医生").getParent();
        while (row.findViewById(R.id.content) == null) {
            row = (android.view.View) row.getParent();
        }
        row.findViewById(R.id.content).performClick();
        StartApp.settle();
        assertTrue(((TextView) find.findViewById(R.id.content)).getText().toString().startsWith("本次咨询由周医生医生为你服务，咨询费用为20元"));
        find.findViewById(R.id.yes).performClick();
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 1, 1); // my wallet
        StartApp.settle();
        Intent centreIntent = StartApp.started();
        String id = centreIntent.getStringExtra("id");
        assertEquals("周医生", centreIntent.getStringExtra("dorctorName"));

        ConsultationCenterActivity centre = Robolectric.buildActivity(ConsultationCenterActivity.class, centreIntent).setup().get();
        ((EditText) centre.findViewById(R.id.illness_input)).setText("孩子夜里咳嗽三天了，有痰，不发热");
        centre.findViewById(R.id.submit).performClick();
        StartApp.settle();
        Intent chat = StartApp.started();
        assertEquals(id, chat.getStringExtra("ConsultationID"));
        assertEquals("周医生", chat.getStringExtra("doctorName"));
        JsonObject record = unfinished(server, "P-oc2");
        assertEquals("2", record.get("status").getAsString()); // paid
        assertTrue(record.get("content").getAsString().startsWith("孩子夜里咳嗽"));

        // the chat with the doctor, the IM signed in as the consultation hub does
        com.easemob.chat.EMChatManager.getInstance().login("im-p2", "pw", new com.easemob.EMCallBack() {
            public void onSuccess() {
            }

            public void onError(int code, String message) {
            }

            public void onProgress(int progress, String status) {
            }
        });
        ChatActivity chatScreen = Robolectric.buildActivity(ChatActivity.class, chat).setup().visible().get();
        StartApp.settle();
        android.view.ViewGroup input = chatScreen.findViewById(R.id.input_menu);
        for (int i = 0; i < input.getChildCount(); i++) {
            if (input.getChildAt(i) instanceof EditText) {
                ((EditText) input.getChildAt(i)).setText("晚上要用雾化吗？");
                input.getChildAt(i + 1).performClick(); // the send button beside it
            }
        }
        StartApp.settle();
        android.widget.ListAdapter list = ((com.easemob.easeui.widget.EaseChatMessageList) chatScreen.findViewById(R.id.message_list)).getListView().getAdapter();
        assertEquals(2, list.getCount());
        assertEquals("晚上要用雾化吗？", ((com.easemob.chat.TextMessageBody) ((com.easemob.chat.EMMessage) list.getItem(1)).getBody()).getMessage());
    }

    @Test
    public void textSentInTheOnlineChatShowsInItsMessageList() throws Exception {
        JsonObject consult = new JsonObject();
        consult.addProperty("patientNo", "P-oc3");
        consult.addProperty("patientName", "小明");
        consult.addProperty("doctorNo", "D3101");
        JsonObject record = ((JsonObject) server.handler("app.doConsult").handle(consult)).getAsJsonObject("record");
        ConsultationRecordNew cr = new com.google.gson.Gson().fromJson(record, com.share.kouxiaoer.model.ConsultRecord.class).copyTo();
        UserSession.setUser(new com.share.kouxiaoer.model.UserBean());
        OnlineInfoCollectActivity collect = Robolectric.buildActivity(OnlineInfoCollectActivity.class,
                new Intent(app, OnlineInfoCollectActivity.class).putExtra("cr", cr).putExtra("chatU", "im-p3")).setup().get();
        ((EditText) collect.findViewById(R.id.et_content)).setText("湿疹一周");
        collect.findViewById(R.id.btn_ok).performClick();
        StartApp.settle();

        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, StartApp.started()).setup().visible().get();
        StartApp.settle();
        ListView messages = chat.findViewById(R.id.message_list);
        assertEquals(1, messages.getAdapter().getCount() - messages.getHeaderViewsCount() - messages.getFooterViewsCount());
        android.view.ViewGroup input = chat.findViewById(R.id.input_menu);
        for (int i = 0; i < input.getChildCount(); i++) {
            if (input.getChildAt(i) instanceof EditText) {
                ((EditText) input.getChildAt(i)).setText("需要涂药吗？");
                input.getChildAt(i + 1).performClick(); // the send button beside it
            }
        }
        StartApp.settle();
        android.widget.ListAdapter list = messages.getAdapter();
        int first = messages.getHeaderViewsCount();
        assertEquals(first + 2, list.getCount() - messages.getFooterViewsCount());
        assertEquals("湿疹一周", ((com.share.kouxiaoer.model.ChatMessageBean) list.getItem(first)).getContents());
        assertEquals("需要涂药吗？", ((com.share.kouxiaoer.model.ChatMessageBean) list.getItem(first + 1)).getContents());
    }

    /** The first view under the root that shows the text. */
    private static android.view.View withText(android.view.View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                android.view.View found = withText(((android.view.ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void revisitAnswersItsQuestionsShowsTheResultAndOpensTheChat() throws Exception {
        java.util.ArrayList<String> tongue = new java.util.ArrayList<>();
        tongue.add("/sdcard/st1.jpg");
        ReVisitActivity revisit = Robolectric.buildActivity(ReVisitActivity.class, new Intent(app, ReVisitActivity.class)
                .putExtra("templateid", "T1").putExtra("DoctorImid", "doc3102").putExtra("patientno", "P-rv1")
                .putExtra("patientname", "小红").putStringArrayListExtra("ST", tongue)).setup().visible().get();
        StartApp.settle();
        revisit.findViewById(R.id.btn_submit).performClick(); // nothing picked yet: stays on page 1
        assertTrue(StartApp.started() == null);
        withText(revisit.getWindow().getDecorView(), "1.有痰").performClick();
        revisit.findViewById(R.id.btn_submit).performClick();
        withText(revisit.getWindow().getDecorView(), "1.食欲差").performClick();
        revisit.findViewById(R.id.btn_submit).performClick();

        ReVisitResultActivity result = Robolectric.buildActivity(ReVisitResultActivity.class, StartApp.started()).setup().visible().get();
        StringBuilder shown = new StringBuilder();
        StartApp.texts(result.getWindow().getDecorView(), shown);
        assertTrue(shown.toString(), shown.indexOf("1.咳嗽情况\n  有痰：") > 0 && shown.indexOf("2.精神状况（可多选）\n  食欲差：") > 0);
        result.findViewById(R.id.btn_ok).performClick();
        StartApp.settle();
        Intent chat = StartApp.started();
        assertEquals("1", chat.getStringExtra("Revisit"));
        ConsultationRecordNew cr = (ConsultationRecordNew) chat.getSerializableExtra("cr");
        assertEquals("吴医生", cr.getDoctorname());
        assertTrue(cr.getContent(), cr.getContent().contains("食欲差"));
    }
}
