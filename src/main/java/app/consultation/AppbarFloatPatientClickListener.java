/*
 * Click handler for another control of the Appbar consultation records fragment.
 * DebouncingOnClickListener filters out rapid repeat taps and hands each remaining click to
 * doClick, which forwards it to the fragment.
 */
package app.consultation;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.share.kouxiaoer.ui.main.home.consultation.ConsultationRecordFragment_Appbar;
import com.share.kouxiaoer.ui.main.home.consultation.ConsultationRecordFragment_Appbar_ViewBinding;

/**
 * Debounced click on the Appbar records tab, passed to the fragment's onClick.
 */
public class AppbarFloatPatientClickListener extends DebouncingOnClickListener {
    public final ConsultationRecordFragment_Appbar_ViewBinding binding;
    public final ConsultationRecordFragment_Appbar fragment;

    public AppbarFloatPatientClickListener(ConsultationRecordFragment_Appbar_ViewBinding binding, ConsultationRecordFragment_Appbar fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    /**
     * The fragment's onClick receives the tapped view as it is; this class adds no logic of its
     * own.
     */
    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}
