/*
 * Reports a default card toggle for one hospital card row, calling the adapter listener's
 * onCheckedChanged with the row position and the current checked state of the holder's
 * cbox_checked box.
 */
package app.click.listeners;

import android.view.View;

import app.util.ViewClickGuard;
import com.share.kouxiaoer.adapter.my.ValvoBexAdapter;

/**
 * 说明:医院就诊卡,设为默认卡/取消默认卡
 */

public class ValvoBexCheckListener implements View.OnClickListener {
    public final int position;
    public final ValvoBexAdapter.ViewHolder holder;
    public final ValvoBexAdapter adapter;

    public ValvoBexCheckListener(ValvoBexAdapter adapter, int position, ValvoBexAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        ViewClickGuard.disableTemporarily(v);

        if (ValvoBexAdapter.getListener(adapter) != null) {
            // The checked state is read at click time, not captured at construction.
            ValvoBexAdapter.getListener(adapter).onCheckedChanged(position, holder.cbox_checked.isChecked());
        }
    }
}
