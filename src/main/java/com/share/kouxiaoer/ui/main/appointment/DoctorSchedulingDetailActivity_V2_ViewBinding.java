/*
 * Connects the activity's fields to views in its layout. The constructor finds each required view
 * by id, stores it in the matching activity field and puts a DateListItemClickListener on the date
 * list. unbind clears those fields and removes the listener, and throws if the bindings were
 * already cleared.
 */
package com.share.kouxiaoer.ui.main.appointment;

import app.appointment2.DateListItemClickListener;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldevex.lib_common.view.MyScrollView;
import com.share.kouxiaoer.view.NotScrollListView;
import com.share.kouxiaoer.R;

public class DoctorSchedulingDetailActivity_V2_ViewBinding implements Unbinder {
    public DoctorSchedulingDetailActivity_V2 target;
    /**
     * The date list view is kept here as well so that unbind can still remove its listener after
     * the activity field has been nulled.
     */
    public View dateListView;

    @UiThread
    public DoctorSchedulingDetailActivity_V2_ViewBinding(final DoctorSchedulingDetailActivity_V2 target, View source) {
        this.target = target;

        View view;
        target.scrollView_root = Utils.findRequiredViewAsType(source, R.id.scrollView_root, "field 'scrollView_root'", MyScrollView.class);
        target.layout_titlebar = Utils.findRequiredViewAsType(source, R.id.layout_titlebar, "field 'layout_titlebar'", LinearLayout.class);
        target.iv_doctor_head = Utils.findRequiredViewAsType(source, R.id.iv_doctor_head, "field 'iv_doctor_head'", ImageView.class);
        target.tv_doctor_name = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tv_doctor_name'", TextView.class);
        target.tv_doctor_group = Utils.findRequiredViewAsType(source, R.id.tv_doctor_group, "field 'tv_doctor_group'", TextView.class);
        target.tv_doctor_star = Utils.findRequiredViewAsType(source, R.id.tv_doctor_star, "field 'tv_doctor_star'", TextView.class);
        target.tv_doctor_introduction = Utils.findRequiredViewAsType(source, R.id.tv_doctor_introduction, "field 'tv_doctor_introduction'", TextView.class);
        // The message names both the field and onItemClick, so a missing view reports both uses;
        // castView then checks its type.
        view = Utils.findRequiredView(source, R.id.lv_doctor_scheduling_detail_date, "field 'lv_doctor_scheduling_detail_date' and method 'onItemClick'");
        target.lv_doctor_scheduling_detail_date = Utils.castView(view, R.id.lv_doctor_scheduling_detail_date, "field 'lv_doctor_scheduling_detail_date'", NotScrollListView.class);
        dateListView = view;
        ((AdapterView<?>)view).setOnItemClickListener(new DateListItemClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        DoctorSchedulingDetailActivity_V2 target = this.target;
        // A second call to unbind fails here instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.scrollView_root = null;
        target.layout_titlebar = null;
        target.iv_doctor_head = null;
        target.tv_doctor_name = null;
        target.tv_doctor_group = null;
        target.tv_doctor_star = null;
        target.tv_doctor_introduction = null;
        target.lv_doctor_scheduling_detail_date = null;

        ((AdapterView<?>)dateListView).setOnItemClickListener(null);
        dateListView = null;
    }
}
