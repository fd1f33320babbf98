/*
 * Binds AlreadySigningActivity's five view fields and a click handler on the view with the numeric
 * id, and later undoes both. That view is not stored in any activity field. It is kept in
 * bankCardView and given an AlreadySigningClickListener built from this binding and the target.
 * unbind nulls the fields and the target, removes the listener, and throws IllegalStateException
 * on a second call.
 */
package com.share.kouxiaoer.ui.main.my;

import app.mine.AlreadySigningClickListener;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.kouxiaoer.view.NotScrollListView;
import com.share.kouxiaoer.R;

public class AlreadySigningActivity_ViewBinding implements Unbinder {
    public AlreadySigningActivity target;

    /**
     * Kept because no activity field holds this view, so unbind has no other way to reach it to
     * remove its listener.
     */
    public View bankCardView;

    @UiThread
    public AlreadySigningActivity_ViewBinding(final AlreadySigningActivity target, View source) {
        this.target = target;

        View view;
        target.scrollView_root = Utils.findRequiredViewAsType(source, R.id.scrollView_root, "field 'scrollView_root'", ScrollView.class);
        target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
        target.lv_already_signing_patient = Utils.findRequiredViewAsType(source, R.id.lv_already_signing_patient, "field 'lv_already_signing_patient'", NotScrollListView.class);
        target.tv_bank_card_no = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_no, "field 'tv_bank_card_no'", TextView.class);
        target.layout_auto_renew = Utils.findRequiredViewAsType(source, R.id.layout_auto_renew, "field 'layout_auto_renew'", LinearLayout.class);
        // Uses the same raw id value that AlreadySigningActivity.onClick checks, so the click
        // reaches the branch that opens AutoRenewActivity.
        view = Utils.findRequiredView(source, 2131296632, "method 'onClick'");
        bankCardView = view;
        view.setOnClickListener(new AlreadySigningClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        AlreadySigningActivity target = this.target;
        // The target is the marker for a live binding, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.scrollView_root = null;
        target.tv_status = null;
        target.lv_already_signing_patient = null;
        target.tv_bank_card_no = null;
        target.layout_auto_renew = null;

        // Detached after the fields are cleared. This works because the listener's view is held
        // here rather than in the activity.
        bankCardView.setOnClickListener(null);
        bankCardView = null;
    }
}
