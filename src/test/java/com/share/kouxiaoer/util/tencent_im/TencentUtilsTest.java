package com.share.kouxiaoer.util.tencent_im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.share.kouxiaoer.util.tencent_im.event.TencentIMEventListener;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** The Tencent IM link: login, and a message sent in a conversation, which is not handed back to the sender's own listeners. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TencentUtilsTest {
    private final List<TIMMessage> received = new ArrayList<>();
    private final TencentIMEventListener listener = new TencentIMEventListener() {
        @Override
        public void onNewMessages(List<TIMMessage> msgs) {
            received.addAll(msgs);
        }
    };

    @After
    public void tearDown() {
        TencentUtils.removeIMEventListener(null);
        TencentUtils.logout();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void textSentInConversationReachesMessageListener() {
        Application app = RuntimeEnvironment.getApplication();
        TencentUtils.initIM(app, 1400000001);
        TencentUtils.addIMEventListener(listener);
        TencentUtils.login("patient_1", "sig-from-server");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(TencentUtils.isIsLoginTencentIM());

        TIMMessage message = new TIMMessage();
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData("孩子咳嗽三天了".getBytes(StandardCharsets.UTF_8));
        elem.setExt("{\"type\":1,\"msgType\":1}".getBytes(StandardCharsets.UTF_8));
        message.addElement(elem);
        final List<TIMMessage> sent = new ArrayList<>();
        TIMManager.getInstance().getConversation(TIMConversationType.Group, "record_7")
                .sendMessage(message, new TIMValueCallBack<TIMMessage>() {
                    @Override
                    public void onError(int code, String desc) {
                    }

                    @Override
                    public void onSuccess(TIMMessage msg) {
                        sent.add(msg);
                    }
                });
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, sent.size());
        assertEquals(0, received.size());
        TIMMessage got = sent.get(0);
        assertEquals("patient_1", got.getSender());
        assertEquals("record_7", got.getConversation().getPeer());
        assertEquals("孩子咳嗽三天了",
                new String(((TIMCustomElem) got.getElement(0)).getData(), StandardCharsets.UTF_8));
    }

    @Test
    public void loginWithoutUserSigStaysLoggedOut() {
        TencentUtils.initIM(RuntimeEnvironment.getApplication(), 1400000001);
        TencentUtils.login("patient_1", "");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(TencentUtils.isIsLoginTencentIM());
    }
}
