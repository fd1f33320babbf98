package com.share.kouxiaoer.util.tencent_im;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The Tencent IM link: a login without a signature stays logged out (a text sent in the chat, after a login on the app's screen: ConsultationRecordJobsTest). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TencentUtilsTest {
    @After
    public void tearDown() {
        TencentUtils.removeIMEventListener(null);
        TencentUtils.logout();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loginWithoutUserSigStaysLoggedOut() {
        TencentUtils.initIM(RuntimeEnvironment.getApplication(), 1400000001);
        TencentUtils.login("patient_1", "");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(TencentUtils.isIsLoginTencentIM());
    }
}
