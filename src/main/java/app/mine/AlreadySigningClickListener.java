package app.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.share.kouxiaoer.ui.main.my.AlreadySigningActivity;
import com.share.kouxiaoer.ui.main.my.AlreadySigningActivity_ViewBinding;

/**
 * Passes clicks from the generated view binding to the activity's onClick; the debouncing base
 * class drops repeat clicks.
 */
public class AlreadySigningClickListener extends DebouncingOnClickListener {
    public final AlreadySigningActivity_ViewBinding binding;
    public final AlreadySigningActivity activity;

    public AlreadySigningClickListener(AlreadySigningActivity_ViewBinding binding, AlreadySigningActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
