/*
 * Item click handler for the list of the Appbar consultation records fragment. Unlike the sibling
 * click listeners it is not debounced, so every item tap reaches the fragment.
 */
package app.consultation;

import android.view.View;
import android.widget.AdapterView;

import com.share.kouxiaoer.ui.main.home.consultation.ConsultationRecordFragment_Appbar;
import com.share.kouxiaoer.ui.main.home.consultation.ConsultationRecordFragment_Appbar_ViewBinding;

/**
 * Passes record list item clicks unchanged to the Appbar records fragment.
 */
public class AppbarItemClickListener implements AdapterView.OnItemClickListener {
    public final ConsultationRecordFragment_Appbar_ViewBinding binding;
    public final ConsultationRecordFragment_Appbar fragment;

    public AppbarItemClickListener(ConsultationRecordFragment_Appbar_ViewBinding binding, ConsultationRecordFragment_Appbar fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    /**
     * All four arguments pass through unchanged, so the fragment sees the adapter position and row
     * id exactly as the list reported them.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.onItemClick(parent, view, position, id);
    }
}
