/*
 * Handles a tap on a message entry by passing the tapped view to
 * ViewClickGuard.disableTemporarily; the constructor keeps the adapter in a final field.
 */
package app.click.listeners;

import android.view.View;

import app.util.ViewClickGuard;
import com.share.kouxiaoer.adapter.my.MyMessageAdapter;

/**
 * 说明:我的消息-子项点击
 */

public class MyMessageClickListener implements View.OnClickListener {
    public final MyMessageAdapter adapter;

    public MyMessageClickListener(MyMessageAdapter messageAdapter) {
        this.adapter = messageAdapter;
    }

    @Override
    public void onClick(View v) {
        ViewClickGuard.disableTemporarily(v);
    }
}
