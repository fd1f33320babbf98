/*
 * Forwards debounced taps on a nickname screen view to NickNameActivity.onClick, so a rapid double
 * tap reaches the activity only once.
 */
package ui.personal.info;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.share.kouxiaoer.ui.main.my.personal_info.NickNameActivity;
import com.share.kouxiaoer.ui.main.my.personal_info.NickNameActivity_ViewBinding;

public class NickNameClickListener extends DebouncingOnClickListener {
    public final NickNameActivity activity;
    public final NickNameActivity_ViewBinding binding;

    public NickNameClickListener(NickNameActivity_ViewBinding binding, NickNameActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * The tapped view is passed through unchanged for the activity to branch on.
     */
    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }
}
