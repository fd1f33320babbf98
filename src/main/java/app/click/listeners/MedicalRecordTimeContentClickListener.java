/*
 * Reports a tap on one entry of a medical record timeline's content list to that adapter's
 * registered OnItemClickListener, passing the position captured at construction.
 */
package app.click.listeners;

import android.view.View;

import app.util.ViewClickGuard;
import com.share.kouxiaoer.adapter.my.MedicalRecordTimeContentAdapter;

/**
 * 说明:个人病历时间轴内容点击
 */

public class MedicalRecordTimeContentClickListener implements View.OnClickListener {
    public final int position;
    public final MedicalRecordTimeContentAdapter adapter;

    public MedicalRecordTimeContentClickListener(MedicalRecordTimeContentAdapter contentAdapter, int i) {
        this.adapter = contentAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View v) {
        ViewClickGuard.disableTemporarily(v);

        // With no listener registered, the tap goes no further than ViewClickGuard.
        if (MedicalRecordTimeContentAdapter.getListener(adapter) != null) {
            MedicalRecordTimeContentAdapter.getListener(adapter).onItemClick(position);
        }
    }
}
