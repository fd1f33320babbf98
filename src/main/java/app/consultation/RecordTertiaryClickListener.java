/*
 * Debounced click handler that sends each accepted click to ConsultationRecordFragment.onClick
 * with the clicked view, so one fragment method serves several buttons. Repeated quick taps are
 * filtered by DebouncingOnClickListener. The binding field is only held.
 */
package app.consultation;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.share.kouxiaoer.ui.main.home.consultation.ConsultationRecordFragment;
import com.share.kouxiaoer.ui.main.home.consultation.ConsultationRecordFragment_ViewBinding;

public class RecordTertiaryClickListener extends DebouncingOnClickListener {
  public final ConsultationRecordFragment_ViewBinding binding;
  public final ConsultationRecordFragment fragment;

  public RecordTertiaryClickListener(ConsultationRecordFragment_ViewBinding binding,
      ConsultationRecordFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}
