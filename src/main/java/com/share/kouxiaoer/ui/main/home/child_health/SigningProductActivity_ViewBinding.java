/*
 * Binds the activity's views in ButterKnife's generated style. The constructor looks up each
 * required view by id in the given root and stores it in the matching activity field. It also
 * attaches click listeners to the two clause texts and the submit button, and keeps those three
 * views so unbind can detach their listeners. unbind then nulls every field, and a second call
 * throws.
 */
package com.share.kouxiaoer.ui.main.home.child_health;

import app.ralsadex.SigningProductViewClickListener;
import app.ralsadex.SigningProductButtonClickListener;
import app.ralsadex.SigningProductItemClickListener;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldevex.lib_common.view.MyScrollView;
import com.peldevex.lib_common.view.NotScrollGridView;
import com.share.kouxiaoer.R;

public class SigningProductActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a later unbind sees null and throws.
     */
    public SigningProductActivity activity;
    public View productClauseView;
    public View autoRenewClauseView;
    public View submitView;

    @UiThread
    public SigningProductActivity_ViewBinding(final SigningProductActivity activity, View view) {
        this.activity = activity;
        activity.layout_titlebar = Utils.findRequiredViewAsType(view, R.id.layout_titlebar, "field 'layout_titlebar'", LinearLayout.class);
        activity.scrollView_root = Utils.findRequiredViewAsType(view, R.id.scrollView_root, "field 'scrollView_root'", MyScrollView.class);
        activity.tv_title = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tv_title'", TextView.class);
        activity.tv_content = Utils.findRequiredViewAsType(view, R.id.tv_content, "field 'tv_content'", TextView.class);
        activity.tv_price = Utils.findRequiredViewAsType(view, R.id.tv_price, "field 'tv_price'", TextView.class);
        activity.recyclerview_hospital = Utils.findRequiredViewAsType(view, R.id.recyclerview_hospital, "field 'recyclerview_hospital'", RecyclerView.class);
        activity.gv_patient = Utils.findRequiredViewAsType(view, R.id.gv_patient, "field 'gv_patient'", NotScrollGridView.class);
        // Found first as a plain View because it gets a click listener as well as a typed field;
        // the error text names both uses if the id is missing.
        View tv_product_clause = Utils.findRequiredView(view, R.id.tv_product_clause, "field 'tv_product_clause' and method 'onClick'");
        activity.tv_product_clause = Utils.castView(tv_product_clause, R.id.tv_product_clause, "field 'tv_product_clause'", TextView.class);
        productClauseView = tv_product_clause;
        // Each listener receives both this binding and the activity, so it can reach either.
        tv_product_clause.setOnClickListener(new SigningProductViewClickListener(this, activity));
        View tv_auto_renew_clause_view = Utils.findRequiredView(view, R.id.tv_auto_renew_clause, "field 'tv_auto_renew_clause' and method 'onClick'");
        activity.tv_auto_renew_clause = Utils.castView(tv_auto_renew_clause_view, R.id.tv_auto_renew_clause, "field 'tv_auto_renew_clause'", TextView.class);
        autoRenewClauseView = tv_auto_renew_clause_view;
        tv_auto_renew_clause_view.setOnClickListener(new SigningProductButtonClickListener(this, activity));
        activity.layout_already_signing_bank = Utils.findRequiredViewAsType(view, R.id.layout_already_signing_bank, "field 'layout_already_signing_bank'", LinearLayout.class);
        activity.tv_already_signing_bank = Utils.findRequiredViewAsType(view, R.id.tv_already_signing_bank, "field 'tv_already_signing_bank'", TextView.class);
        activity.tv_bank_card_no = Utils.findRequiredViewAsType(view, R.id.tv_bank_card_no, "field 'tv_bank_card_no'", TextView.class);
        // The submit button has no activity field, only a click binding, so it is kept only here.
        submitView = Utils.findRequiredView(view, R.id.btn_submit, "method 'onClick'");
        submitView.setOnClickListener(new SigningProductItemClickListener(this, activity));
    }

    @Override
    @CallSuper
    public void unbind() {
        SigningProductActivity activity = this.activity;
        // Guards against unbinding twice.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        activity.layout_titlebar = null;
        activity.scrollView_root = null;
        activity.tv_title = null;
        activity.tv_content = null;
        activity.tv_price = null;
        activity.recyclerview_hospital = null;
        activity.gv_patient = null;
        activity.tv_product_clause = null;
        activity.tv_auto_renew_clause = null;
        activity.layout_already_signing_bank = null;
        activity.tv_already_signing_bank = null;
        activity.tv_bank_card_no = null;
        // Listeners are detached before the stored views are released, so the views no longer
        // reference the listeners after unbind.
        productClauseView.setOnClickListener(null);
        productClauseView = null;
        autoRenewClauseView.setOnClickListener(null);
        autoRenewClauseView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
