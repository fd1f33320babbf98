/*
 * Shows the soft keyboard for the row's famous-doctor search field on every touch event. It
 * returns false so the field still receives the touch for focus and cursor handling.
 */
package app.adapter.listener;

import android.view.MotionEvent;
import android.view.View;

import app.util.KeyboardUtils;

import com.share.kouxiaoer.adapter.home.OnlineConsultationAdapterV2;

public class OnlineConsultationSearchTouchListener implements View.OnTouchListener {

    public final OnlineConsultationAdapterV2 adapter;
    public final OnlineConsultationAdapterV2.ViewHolder holder;

    public OnlineConsultationSearchTouchListener(OnlineConsultationAdapterV2 adapter, OnlineConsultationAdapterV2.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Runs for each MotionEvent of a gesture, such as down, move and up, so the show request
        // repeats within one touch.
        KeyboardUtils.showSoftInput(adapter.getContext(), holder.et_famous_doctor_search);
        return false;
    }
}
