/*
 * Debounced click listener. Butter Knife's base class filters out rapid repeat clicks, and doClick
 * passes each remaining click to TipGuahaoDetailActivity.onClick. The stored view binding is not
 * read.
 */
package app.appointment2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.share.kouxiaoer.ui.main.appointment.TipGuahaoDetailActivity;
import com.share.kouxiaoer.ui.main.appointment.TipGuahaoDetailActivity_ViewBinding;

public class TipGuahaoDetailTapListener extends DebouncingOnClickListener {

    public final TipGuahaoDetailActivity_ViewBinding viewBinding;
    public final TipGuahaoDetailActivity activity;

    public TipGuahaoDetailTapListener(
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
