/*
 * Forwards debounced clicks on the bind-card screen to the activity's onClick, so one activity
 * handler serves the bound view while DebouncingOnClickListener filters rapid repeat taps.
 */
package app.valvobex;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.share.kouxiaoer.ui.main.my.hospaital_card.BindCardAuthenticationActivity;
import com.share.kouxiaoer.ui.main.my.hospaital_card.BindCardAuthenticationActivity_ViewBinding;

public class BindCardButtonClickListener extends DebouncingOnClickListener {
	public final BindCardAuthenticationActivity_ViewBinding binding;
	public final BindCardAuthenticationActivity activity;

	public BindCardButtonClickListener(BindCardAuthenticationActivity_ViewBinding binding,
			BindCardAuthenticationActivity activity) {
		this.binding = binding;
		this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		// The clicked View is passed on unchanged, so the activity receives the same view it would
		// get from a plain listener.
		activity.onClick(view);
	}
}
