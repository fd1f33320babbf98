/*
 * Forwards debounced view clicks on the bind-card screen to the activity's single onClick handler;
 * DebouncingOnClickListener filters rapid repeat taps before doClick runs.
 */
package app.valvobex;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.share.kouxiaoer.ui.main.my.hospaital_card.BindCardAuthenticationActivity;
import com.share.kouxiaoer.ui.main.my.hospaital_card.BindCardAuthenticationActivity_ViewBinding;

public class BindCardViewClickListener extends DebouncingOnClickListener {
	public final BindCardAuthenticationActivity_ViewBinding binding;
	public final BindCardAuthenticationActivity activity;

	public BindCardViewClickListener(BindCardAuthenticationActivity_ViewBinding binding,
			BindCardAuthenticationActivity activity) {
		this.binding = binding;
		this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		// The activity receives the original View, so its handler can tell which bound view was
		// tapped.
		activity.onClick(view);
	}
}
