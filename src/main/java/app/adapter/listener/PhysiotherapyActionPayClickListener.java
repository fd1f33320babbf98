/*
 * Opens PhysiotherapyActionPayActivity for a physiotherapy action row. It builds a Bundle holding
 * type "2" and the row item's id, then starts the activity through ActivityNavigator with the
 * adapter's context. The view goes to ViewClickGuard first.
 */
package app.adapter.listener;

import android.os.Bundle;
import android.view.View;

import app.util.ActivityNavigator;
import app.util.ViewClickGuard;

import com.share.kouxiaoer.adapter.home.PhysiotherapyActionAdapter;
import com.share.kouxiaoer.ui.main.home.physiotherapy.PhysiotherapyActionPayActivity;

public class PhysiotherapyActionPayClickListener implements View.OnClickListener {

    public final PhysiotherapyActionAdapter adapter;
    public final int position;

    public PhysiotherapyActionPayClickListener(PhysiotherapyActionAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ViewClickGuard.disableTemporarily(v);
        Bundle data = new Bundle();
        data.putString("type", "2");
        // The id is read from the adapter's data list at click time, so the item at that index
        // when the tap happens is the one passed.
        data.putString("id", adapter.getData()
                .get(position).getId());
        ActivityNavigator.startActivity(adapter.getContext(),
                PhysiotherapyActionPayActivity.class, data);
    }
}
