/*
 * Debounced click handler for SelfHelpYuzhenActivity. Taps that pass DebouncingOnClickListener's
 * repeat filter reach doClick, which forwards the clicked view to the activity's onClick.
 */
package app.physiotherapy;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.share.kouxiaoer.ui.main.home.physiotherapy.SelfHelpYuzhenActivity;
import com.share.kouxiaoer.ui.main.home.physiotherapy.SelfHelpYuzhenActivity_ViewBinding;

public class SelfHelpYuzhenClickListener extends DebouncingOnClickListener {
  public final SelfHelpYuzhenActivity_ViewBinding binding;
  public final SelfHelpYuzhenActivity activity;

  public SelfHelpYuzhenClickListener(final SelfHelpYuzhenActivity_ViewBinding binding, final SelfHelpYuzhenActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(final View view) {
    this.activity.onClick(view);
  }
}
