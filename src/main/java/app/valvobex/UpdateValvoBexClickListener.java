/*
 * Sends debounced clicks, with the clicked view, to UpdateValvoBexActivity.onClick, where the
 * activity tells views apart. DebouncingOnClickListener runs doClick only for the first tap of a
 * quick burst.
 */
package app.valvobex;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.share.kouxiaoer.ui.main.my.hospaital_card.UpdateValvoBexActivity;
import com.share.kouxiaoer.ui.main.my.hospaital_card.UpdateValvoBexActivity_ViewBinding;

public class UpdateValvoBexClickListener extends DebouncingOnClickListener {
    public final UpdateValvoBexActivity_ViewBinding binding;
    public final UpdateValvoBexActivity activity;

    public UpdateValvoBexClickListener(UpdateValvoBexActivity_ViewBinding binding, UpdateValvoBexActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
