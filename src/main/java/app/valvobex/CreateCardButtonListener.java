/*
 * Sends debounced button clicks on the card-creation screen to the activity's onClick, so that
 * handler decides what each view does, based on the view it receives.
 */
package app.valvobex;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.share.kouxiaoer.ui.main.my.hospaital_card.CreateValvoBexActivity;
import com.share.kouxiaoer.ui.main.my.hospaital_card.CreateValvoBexActivity_ViewBinding;

public class CreateCardButtonListener extends DebouncingOnClickListener {
	public final CreateValvoBexActivity_ViewBinding binding;
	public final CreateValvoBexActivity activity;

	public CreateCardButtonListener(CreateValvoBexActivity_ViewBinding binding, CreateValvoBexActivity activity) {
		this.binding = binding;
		this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		// The view is forwarded unchanged.
		activity.onClick(view);
	}
}
