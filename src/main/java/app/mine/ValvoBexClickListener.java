/*
 * Debounced ButterKnife click listener that passes accepted clicks on the ValvoBex screen to the
 * activity's onClick.
 */
package app.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.share.kouxiaoer.ui.main.my.ValvoBexActivity;
import com.share.kouxiaoer.ui.main.my.ValvoBexActivity_ViewBinding;

public class ValvoBexClickListener extends DebouncingOnClickListener {
  public final ValvoBexActivity_ViewBinding binding;

  public final ValvoBexActivity activity;

  public ValvoBexClickListener(ValvoBexActivity_ViewBinding binding,
      ValvoBexActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // Only clicks let through by the debouncing superclass arrive here.
    activity.onClick(view);
  }
}
