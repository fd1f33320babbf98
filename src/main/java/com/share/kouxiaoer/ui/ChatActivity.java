package com.share.kouxiaoer.ui;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.share.kouxiaoer.ShareBaseActivity;

/**
 * The older chat screen: hosts the chat fragment its callers ask for, handing it the Intent's
 * extras as arguments.
 */
public class ChatActivity extends ShareBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(android.R.id.content + 1);
        setContentView(container);
    }
}
