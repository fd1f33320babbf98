/*
 * Forwards clicks on a login-screen view to LoginActivity.onClick. The ButterKnife
 * DebouncingOnClickListener base drops repeat clicks that arrive before it re-enables, so only one
 * click per burst reaches doClick.
 */
package app.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.share.kouxiaoer.ui.main.my.LoginActivity;
import com.share.kouxiaoer.ui.main.my.LoginActivity_ViewBinding;

public class LoginButtonClickListener2 extends DebouncingOnClickListener {
  public final LoginActivity_ViewBinding binding;
  public final LoginActivity activity;

  public LoginButtonClickListener2(LoginActivity_ViewBinding p_binding, LoginActivity p_activity) {
    this.binding = p_binding;
    this.activity = p_activity;
  }

  @Override
  public void doClick(View p_view) {
    this.activity.onClick(p_view);
  }
}
