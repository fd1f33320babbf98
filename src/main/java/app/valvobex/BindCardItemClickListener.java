/*
 * Relays list item clicks on the bind-card screen to the activity's onItemClick, passing the
 * adapter view, clicked view, position and row id in the same order.
 */
package app.valvobex;

import android.view.View;
import android.widget.AdapterView;

import com.share.kouxiaoer.ui.main.my.hospaital_card.BindCardAuthenticationActivity;
import com.share.kouxiaoer.ui.main.my.hospaital_card.BindCardAuthenticationActivity_ViewBinding;

public class BindCardItemClickListener implements AdapterView.OnItemClickListener {
	public final BindCardAuthenticationActivity_ViewBinding binding;
	public final BindCardAuthenticationActivity activity;

	public BindCardItemClickListener(BindCardAuthenticationActivity_ViewBinding binding,
			BindCardAuthenticationActivity activity) {
		this.binding = binding;
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> p1, View p2, int p3, long p4) {
		// Item clicks are not debounced, unlike the click listeners here, so every tap reaches the
		// activity.
		activity.onItemClick(p1, p2, p3, p4);
	}
}
