/*
 * Bridges nested lists: installed as a content adapter's OnItemClickListener, it turns the inner
 * item index into a call to the outer MedicalRecordTimeAdapter listener's onItemChildClick with
 * both indexes.
 */
package app.click.listeners;

import com.share.kouxiaoer.adapter.my.MedicalRecordTimeAdapter;
import com.share.kouxiaoer.adapter.my.MedicalRecordTimeContentAdapter;

/**
 * 说明:病历时间适配器内容监听器
 */

public class MedicalRecordTimeItemListener implements MedicalRecordTimeContentAdapter.OnItemClickListener {
    public final int position;
    public final MedicalRecordTimeAdapter adapter;

    public MedicalRecordTimeItemListener(MedicalRecordTimeAdapter recordTimeAdapter, int i) {
        this.adapter = recordTimeAdapter;
        this.position = i;
    }

    @Override
    public void onItemClick(int item) {
        // Receives an index, not a view, so there is no ViewClickGuard call here.
        if (MedicalRecordTimeAdapter.getListener(adapter) != null) {
            MedicalRecordTimeAdapter.getListener(adapter).onItemChildClick(position, item);
        }
    }
}
