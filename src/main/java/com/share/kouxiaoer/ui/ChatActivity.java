package com.share.kouxiaoer.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.FrameLayout;

import com.share.kouxiaoer.ShareBaseActivity;
import com.share.kouxiaoer.chat.MyEaseChatFragment;
import com.share.kouxiaoer.chat.MyOnlineEaseChatFragment;
import com.share.kouxiaoer.chat.MyRevisitEaseChatFragment;

/**
 * The older chat screen: hosts the chat fragment its callers ask for, handing it the Intent's
 * extras as arguments. "Revisit" "1" is a revisit, "2" an online consultation; without it, the
 * consultation with the doctor of "userId" (consultation centre, reminders).
 */
public class ChatActivity extends ShareBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(android.R.id.content + 1);
        setContentView(container);
        if (savedInstanceState == null) {
            String revisit = getIntent().getStringExtra("Revisit");
            Fragment chat = "1".equals(revisit) ? new MyRevisitEaseChatFragment()
                    : "2".equals(revisit) ? new MyOnlineEaseChatFragment() : new MyEaseChatFragment();
            chat.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(container.getId(), chat).commit();
        }
    }
}
