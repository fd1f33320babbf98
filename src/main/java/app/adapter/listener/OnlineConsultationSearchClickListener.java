/*
 * Runs a famous-doctor search from a search button. It hides the soft keyboard for the row's
 * search field, then passes the row position and the field's current text to the search listener's
 * onSearch.
 */
package app.adapter.listener;

import android.view.View;

import app.util.KeyboardUtils;

import com.share.kouxiaoer.adapter.home.OnlineConsultationAdapterV2;

public class OnlineConsultationSearchClickListener implements View.OnClickListener {

    public final OnlineConsultationAdapterV2 adapter;
    public final OnlineConsultationAdapterV2.ViewHolder holder;
    public final int position;

    public OnlineConsultationSearchClickListener(OnlineConsultationAdapterV2 adapter, OnlineConsultationAdapterV2.ViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Without a search listener, the keyboard is not hidden and no search is made.
        if (OnlineConsultationAdapterV2.getSearchListener(adapter) != null) {
            KeyboardUtils.hideSoftInput(adapter.getContext(), holder.et_famous_doctor_search);
            // The text is read from the holder's field at click time, so it is whatever is typed
            // when the tap happens.
            OnlineConsultationAdapterV2.getSearchListener(adapter).onSearch(position, holder.et_famous_doctor_search.getText().toString());
        }
    }
}
