/*
 * Runs the same famous-doctor search as OnlineConsultationSearchClickListener, triggered by the
 * keyboard's search action on the row's field. It hides the keyboard and calls onSearch with the
 * row position and the field's text.
 */
package app.adapter.listener;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.util.KeyboardUtils;

import com.share.kouxiaoer.adapter.home.OnlineConsultationAdapterV2;

public class OnlineConsultationSearchEditorActionListener implements TextView.OnEditorActionListener {

    public final OnlineConsultationAdapterV2 adapter;
    public final OnlineConsultationAdapterV2.ViewHolder holder;
    public final int position;

    public OnlineConsultationSearchEditorActionListener(OnlineConsultationAdapterV2 adapter, OnlineConsultationAdapterV2.ViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only IME_ACTION_SEARCH is handled. Other action ids return false so the TextView applies
        // its default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (OnlineConsultationAdapterV2.getSearchListener(adapter) != null) {
                // The field is taken from the holder, not from v, so the search reads that row's
                // search field.
                KeyboardUtils.hideSoftInput(adapter.getContext(), holder.et_famous_doctor_search);
                OnlineConsultationAdapterV2.getSearchListener(adapter).onSearch(position, holder.et_famous_doctor_search.getText().toString());
            }
            // Returns true even with no search listener, so the search action is always consumed.
            return true;
        }
        return false;
    }
}
