/*
 * ButterKnife debounced click listener that hands each accepted click on the register screen to
 * the activity's onClick.
 */
package app.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.share.kouxiaoer.ui.main.my.RegisterActivity;
import com.share.kouxiaoer.ui.main.my.RegisterActivity_ViewBinding;

public class RegisterClickListener extends DebouncingOnClickListener {
  public final RegisterActivity_ViewBinding binding;

  public final RegisterActivity activity;

  public RegisterClickListener(RegisterActivity_ViewBinding binding, RegisterActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // The debouncing superclass decides which clicks get here; this method only forwards them.
    activity.onClick(view);
  }
}
