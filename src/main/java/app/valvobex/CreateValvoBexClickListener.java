/*
 * Routes debounced clicks, with the clicked view, to CreateValvoBexActivity.onClick, so the
 * activity tells its views apart itself. ButterKnife's DebouncingOnClickListener runs doClick only
 * for the first tap of a quick burst and drops the repeats.
 */
package app.valvobex;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.share.kouxiaoer.ui.main.my.hospaital_card.CreateValvoBexActivity;
import com.share.kouxiaoer.ui.main.my.hospaital_card.CreateValvoBexActivity_ViewBinding;

public class CreateValvoBexClickListener extends DebouncingOnClickListener {
    public final CreateValvoBexActivity_ViewBinding binding;
    public final CreateValvoBexActivity activity;

    public CreateValvoBexClickListener(CreateValvoBexActivity_ViewBinding binding, CreateValvoBexActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p) {
        activity.onClick(p);
    }
}
