/*
 * Debounced click handler that forwards each click to ConditionCollectActivity.onClick, which
 * decides what to do for the clicked view. Extending ButterKnife's DebouncingOnClickListener drops
 * repeated clicks that arrive in quick succession, so rapid taps reach doClick once. The binding
 * is only held and is not read here.
 */
package app.consultation;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.share.kouxiaoer.ui.main.home.consultation.ConditionCollectActivity;
import com.share.kouxiaoer.ui.main.home.consultation.ConditionCollectActivity_ViewBinding;

public class ConditionCollectClickListener extends DebouncingOnClickListener {
  public final ConditionCollectActivity_ViewBinding binding;
  public final ConditionCollectActivity activity;

  public ConditionCollectClickListener(ConditionCollectActivity_ViewBinding binding,
      ConditionCollectActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
