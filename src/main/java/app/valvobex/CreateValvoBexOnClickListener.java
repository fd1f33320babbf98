package app.valvobex;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.share.kouxiaoer.ui.main.my.hospaital_card.CreateValvoBexActivity;
import com.share.kouxiaoer.ui.main.my.hospaital_card.CreateValvoBexActivity_ViewBinding;

/**
 * This is the same as CreateValvoBexClickListener: a debounced click forwards the view to the
 * activity's onClick. The binding reference is held but is never read here.
 */
public class CreateValvoBexOnClickListener extends DebouncingOnClickListener {
    public final CreateValvoBexActivity_ViewBinding createValvoBexActivityViewBinding;
    public final CreateValvoBexActivity createValvoBexActivity;

    public CreateValvoBexOnClickListener(CreateValvoBexActivity_ViewBinding createValvoBexActivityViewBinding, CreateValvoBexActivity createValvoBexActivity) {
        this.createValvoBexActivityViewBinding = createValvoBexActivityViewBinding;
        this.createValvoBexActivity = createValvoBexActivity;
    }

    @Override
    public void doClick(View view) {
        createValvoBexActivity.onClick(view);
    }
}
