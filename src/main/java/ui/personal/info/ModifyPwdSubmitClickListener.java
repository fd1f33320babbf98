/*
 * Sends a submit click to the same onClick as the SMS listener, so that method must branch on the
 * view; the ButterKnife base runs doClick only while its shared debounce flag allows, so a fast
 * double tap submits once.
 */
package ui.personal.info;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.share.kouxiaoer.ui.main.my.personal_info.ModifyPwdActivity;
import com.share.kouxiaoer.ui.main.my.personal_info.ModifyPwdActivity_ViewBinding;

/**
 * Debounced click handler; the view goes to ModifyPwdActivity.onClick.
 */
public class ModifyPwdSubmitClickListener extends DebouncingOnClickListener {
    public final ModifyPwdActivity_ViewBinding binding;
    public final ModifyPwdActivity activity;

    public ModifyPwdSubmitClickListener(ModifyPwdActivity_ViewBinding binding, ModifyPwdActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
