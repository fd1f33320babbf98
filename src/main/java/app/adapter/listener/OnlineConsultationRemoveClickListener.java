/*
 * Reports a click as onMoreClick on OnlineConsultationAdapterV2's consult listener with the
 * captured row position. There is no ViewClickGuard call, so repeated taps each dispatch.
 */
package app.adapter.listener;

import android.view.View;

import com.share.kouxiaoer.adapter.home.OnlineConsultationAdapterV2;

public class OnlineConsultationRemoveClickListener implements View.OnClickListener {

    public final OnlineConsultationAdapterV2 adapter;
    public final int position;

    public OnlineConsultationRemoveClickListener(OnlineConsultationAdapterV2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // When no consult listener is set, the click does nothing.
        if (OnlineConsultationAdapterV2.getConsultListener(adapter) != null) {
            OnlineConsultationAdapterV2.getConsultListener(adapter).onMoreClick(position);
        }
    }
}
