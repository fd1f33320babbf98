/*
 * Routes clicks on a register-screen view to RegisterActivity.onClick. The ButterKnife
 * DebouncingOnClickListener base suppresses repeated clicks within a burst, so the activity
 * handles each tap only once.
 */
package app.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.share.kouxiaoer.ui.main.my.RegisterActivity;
import com.share.kouxiaoer.ui.main.my.RegisterActivity_ViewBinding;

public class RegisterClickListener2 extends DebouncingOnClickListener {
  public final RegisterActivity_ViewBinding binding;
  public final RegisterActivity activity;

  public RegisterClickListener2(RegisterActivity_ViewBinding p_binding, RegisterActivity p_activity) {
    this.binding = p_binding;
    this.activity = p_activity;
  }

  @Override
  public void doClick(View p_view) {
    this.activity.onClick(p_view);
  }
}
