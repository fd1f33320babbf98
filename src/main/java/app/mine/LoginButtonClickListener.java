/*
 * Click listener built on ButterKnife's DebouncingOnClickListener, which filters rapid repeat
 * clicks, forwarding each accepted click's view to LoginActivity.onClick; it also keeps the view
 * binding given at construction.
 */
package app.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.share.kouxiaoer.ui.main.my.LoginActivity;
import com.share.kouxiaoer.ui.main.my.LoginActivity_ViewBinding;

public class LoginButtonClickListener extends DebouncingOnClickListener {

    public final LoginActivity_ViewBinding binding;
    public final LoginActivity activity;

    public LoginButtonClickListener(LoginActivity_ViewBinding binding, LoginActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
