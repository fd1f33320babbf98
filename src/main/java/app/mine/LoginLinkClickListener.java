/*
 * Sends a click on a login-screen view to LoginActivity.onClick. Its DebouncingOnClickListener
 * base ignores further clicks until it re-enables, so a fast double tap is handled once.
 */
package app.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.share.kouxiaoer.ui.main.my.LoginActivity;
import com.share.kouxiaoer.ui.main.my.LoginActivity_ViewBinding;

public class LoginLinkClickListener extends DebouncingOnClickListener {
  public final LoginActivity_ViewBinding binding;
  public final LoginActivity activity;

  public LoginLinkClickListener(LoginActivity_ViewBinding p_binding, LoginActivity p_activity) {
    this.binding = p_binding;
    this.activity = p_activity;
  }

  @Override
  public void doClick(View p_view) {
    this.activity.onClick(p_view);
  }
}
