/*
 * Butter Knife's DebouncingOnClickListener drops clicks that come too close together and calls
 * doClick for the rest. doClick hands the clicked view to TipGuahaoDetailActivity.onClick. The
 * view binding is stored but not used.
 */
package app.appointment2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.share.kouxiaoer.ui.main.appointment.TipGuahaoDetailActivity;
import com.share.kouxiaoer.ui.main.appointment.TipGuahaoDetailActivity_ViewBinding;

public class TipGuahaoDetailClickListener extends DebouncingOnClickListener {

    public final TipGuahaoDetailActivity_ViewBinding viewBinding;
    public final TipGuahaoDetailActivity activity;

    public TipGuahaoDetailClickListener(
            TipGuahaoDetailActivity_ViewBinding viewBinding,
            TipGuahaoDetailActivity activity) {
        this.viewBinding = viewBinding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }

}
