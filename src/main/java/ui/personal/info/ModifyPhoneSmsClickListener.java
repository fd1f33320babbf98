/*
 * Hands a click to the activity's onClick, which the submit listener also calls, so that method
 * tells the two controls apart by the view it receives; the ButterKnife base runs doClick only
 * when its debounce allows, dropping quick repeat taps.
 */
package ui.personal.info;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.share.kouxiaoer.ui.main.my.personal_info.ModifyPhoneActivity;
import com.share.kouxiaoer.ui.main.my.personal_info.ModifyPhoneActivity_ViewBinding;

/**
 * Debounced click handler; the view goes to ModifyPhoneActivity.onClick.
 */
public class ModifyPhoneSmsClickListener extends DebouncingOnClickListener {
    public final ModifyPhoneActivity_ViewBinding binding;
    public final ModifyPhoneActivity activity;

    public ModifyPhoneSmsClickListener(ModifyPhoneActivity_ViewBinding binding, ModifyPhoneActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
