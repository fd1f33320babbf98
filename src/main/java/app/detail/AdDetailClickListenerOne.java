/*
 * Forwards a click from a view bound by the generated ad detail binding to the activity's shared
 * onClick, which gets the clicked view and must tell the views apart itself.
 */
package app.detail;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.share.kouxiaoer.ui.web.AdDetailActivity;
import com.share.kouxiaoer.ui.web.AdDetailActivity_ViewBinding;

public class AdDetailClickListenerOne extends DebouncingOnClickListener {

    public final AdDetailActivity_ViewBinding binding;
    public final AdDetailActivity activity;

    public AdDetailClickListenerOne(AdDetailActivity_ViewBinding binding, AdDetailActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * The base listener calls this only for clicks that pass its debounce, so rapid repeated taps
     * reach the activity once.
     */
    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
