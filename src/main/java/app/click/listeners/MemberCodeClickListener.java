/*
 * Opens MemberCodeActivity for one hospital card row, putting that row's getLxdh value under key
 * phone and its getCardno value under key memberCode in the launch Bundle.
 */
package app.click.listeners;

import android.os.Bundle;
import android.view.View;

import app.util.ActivityNavigator;
import app.util.ViewClickGuard;
import com.share.kouxiaoer.adapter.my.ValvoBexAdapter;
import com.share.kouxiaoer.ui.main.my.hospaital_card.MemberCodeActivity;

/**
 * 说明:就诊卡-查看会员码
 */

public class MemberCodeClickListener implements View.OnClickListener {
    /**
     * Index read through getItem at tap time.
     */
    public final int position;
    public final ValvoBexAdapter adapter;

    public MemberCodeClickListener(ValvoBexAdapter adapter, int position) {

        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ViewClickGuard.disableTemporarily(v);

        Bundle bundle = new Bundle();
        bundle.putString("phone", adapter.getItem(position).getLxdh());
        bundle.putString("memberCode", adapter.getItem(position).getCardno());
        // Plain start with no request code, so nothing is returned to the adapter's context.
        ActivityNavigator.startActivity(adapter.getContext(), MemberCodeActivity.class, bundle);
    }
}
