/*
 * Debounced click handler that forwards each click to ConsultationRecordFragment.onClick, where
 * the clicked view decides the action. DebouncingOnClickListener drops repeated clicks in quick
 * succession, so a double tap reaches the fragment once. The binding is only held.
 */
package app.consultation;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.share.kouxiaoer.ui.main.home.consultation.ConsultationRecordFragment;
import com.share.kouxiaoer.ui.main.home.consultation.ConsultationRecordFragment_ViewBinding;

public class RecordPrimaryClickListener extends DebouncingOnClickListener {
  public final ConsultationRecordFragment_ViewBinding binding;
  public final ConsultationRecordFragment fragment;

  public RecordPrimaryClickListener(ConsultationRecordFragment_ViewBinding binding,
      ConsultationRecordFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}
