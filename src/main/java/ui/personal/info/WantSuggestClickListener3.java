/*
 * Sends debounced clicks from a third suggestion screen view into MyWantSuggestActivity.onClick,
 * so a burst of taps produces a single call.
 */
package ui.personal.info;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.share.kouxiaoer.ui.main.my.personal_info.MyWantSuggestActivity;
import com.share.kouxiaoer.ui.main.my.personal_info.MyWantSuggestActivity_ViewBinding;

public class WantSuggestClickListener3 extends DebouncingOnClickListener {
    public final MyWantSuggestActivity activity;
    public final MyWantSuggestActivity_ViewBinding binding;

    public WantSuggestClickListener3(MyWantSuggestActivity_ViewBinding binding, MyWantSuggestActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * The clicked view is forwarded as given, so the activity can branch on which control was
     * pressed.
     */
    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }
}
