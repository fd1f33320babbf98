/*
 * Checks that AlipayPayHelper.pay, given an order string, ends in the failure callback under
 * Robolectric, where no payment can happen. The callback records each outcome in a list, so the
 * test can prove exactly one answer arrives and check its code and message.
 */
package app.pay;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** An Alipay payment through app.pay: no payment happens here, so it answers unpaid. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AlipayPayHelperTest {
    @Test
    public void paymentAnswersUnpaid() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> outcome = new ArrayList<>();
        AlipayPayHelper.pay(activity, "app_id=2021&biz_content={\"out_trade_no\":\"GH1001\"}&sign=x",
                new AlipayPayHelper.AlipayPayCallback() {
                    @Override
                    public void onSuccess(String code, String msg, String result) {
                        outcome.add("paid " + code);
                    }

                    @Override
                    public void onFailure(String code, String msg, String result) {
                        outcome.add("unpaid " + code + " " + msg);
                    }
                });
        // The answer is delivered through the main looper, so the looper is idled before
        // asserting; otherwise the list could still be empty.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, outcome.size());
        // 6001 appears twice: once as the code and again inside the message text.
        assertEquals("unpaid 6001 支付失败！错误码：6001", outcome.get(0));
    }
}
