/*
 * Opens MemberCodeActivity for the hospital card at one position of MyFragment's banner. The
 * card's getLxdh value goes into the bundle as phone and getCardno as memberCode. The position is
 * fixed when MyBannerAdapter binds the page, and hospitalCards is read at click time.
 */
package app.appointment;

import android.os.Bundle;
import android.view.View;

import com.share.kouxiaoer.ui.main.my.hospaital_card.MemberCodeActivity;

import app.util.ActivityNavigator;
import app.util.ViewClickGuard;

/*
 * 会员码图片的点击事件处理器
 */
public class MemberCodeClickListener implements View.OnClickListener {
    public final MyBannerAdapter adapter;
    public final int position;

    public MemberCodeClickListener(MyBannerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ViewClickGuard.disableTemporarily(v);
        Bundle bundle = new Bundle();
        bundle.putString("phone", adapter.fragment.hospitalCards.get(position).getLxdh());
        bundle.putString("memberCode", adapter.fragment.hospitalCards.get(position).getCardno());
        ActivityNavigator.startActivity(adapter.fragment.getContext(), MemberCodeActivity.class, bundle);
    }
}
