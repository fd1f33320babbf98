/*
 * Relays every TextWatcher callback from a row's search field to OnlineConsultationAdapterV2's
 * search listener, with the row position placed in front of the usual arguments. One search
 * listener can therefore tell which row's field changed. Each callback checks for the listener on
 * its own.
 */
package app.adapter.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.share.kouxiaoer.adapter.home.OnlineConsultationAdapterV2;

public class OnlineConsultationSearchTextWatcher implements TextWatcher {

    public final OnlineConsultationAdapterV2 adapter;
    public final int position;

    public OnlineConsultationSearchTextWatcher(OnlineConsultationAdapterV2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Arguments are passed unchanged apart from the added position.
        if (OnlineConsultationAdapterV2.getSearchListener(adapter) != null) {
            OnlineConsultationAdapterV2.getSearchListener(adapter).beforeTextChanged(position, s, start, count, after);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // For example, typing one character at index 4 arrives as onTextChanged(position, s, 4, 0,
        // 1).
        if (OnlineConsultationAdapterV2.getSearchListener(adapter) != null) {
            OnlineConsultationAdapterV2.getSearchListener(adapter).onTextChanged(position, s, start, before, count);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The Editable is the live field content, not a copy.
        if (OnlineConsultationAdapterV2.getSearchListener(adapter) != null) {
            OnlineConsultationAdapterV2.getSearchListener(adapter).afterTextChanged(position, s);
        }
    }
}
