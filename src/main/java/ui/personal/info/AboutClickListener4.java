/*
 * Sends debounced clicks from one more about-screen view into AboutActivity.onClick, so a burst of
 * taps produces a single call.
 */
package ui.personal.info;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.share.kouxiaoer.ui.main.my.personal_info.AboutActivity;
import com.share.kouxiaoer.ui.main.my.personal_info.AboutActivity_ViewBinding;

public class AboutClickListener4 extends DebouncingOnClickListener {
    public final AboutActivity activity;
    public final AboutActivity_ViewBinding binding;

    public AboutClickListener4(AboutActivity_ViewBinding binding, AboutActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * The clicked view goes through as given, so the activity's onClick can branch on it.
     */
    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }
}
