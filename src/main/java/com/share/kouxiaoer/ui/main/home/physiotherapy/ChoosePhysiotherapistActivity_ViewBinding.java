/*
 * Connects the activity's view fields to views found in source and attaches click and item-click
 * listeners for the more link, the list and the start button. The constructor looks up each view
 * by id, fails when one is missing or of the wrong type, stores it on the target, and keeps its
 * own reference to the three clickable views. unbind reverses this once: it clears the target's
 * fields, removes the listeners and drops the references, and a second call throws.
 */
package com.share.kouxiaoer.ui.main.home.physiotherapy;

import app.physiotherapy.ChoosePhysiotherapistFirstClickListener;
import app.physiotherapy.ChoosePhysiotherapistItemClickListener;
import app.physiotherapy.ChoosePhysiotherapistSecondClickListener;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.kouxiaoer.R;

public class ChoosePhysiotherapistActivity_ViewBinding implements Unbinder {
    /**
     * References to the clickable views, kept so unbind can remove the listeners set in the
     * constructor.
     */
    public View listContentView;
    public ChoosePhysiotherapistActivity target;
    public View startButtonView;
    public View moreTechnicianView;

    @UiThread
    public ChoosePhysiotherapistActivity_ViewBinding(ChoosePhysiotherapistActivity target, View source) {
        this.target = target;
        target.layout_empty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layout_empty'", LinearLayout.class);
        target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
        // One lookup serves as both the field and the click target.
        View view = Utils.findRequiredView(source, R.id.tv_more_technician, "field 'tv_more_technician' and method 'onClick'");
        target.tv_more_technician = Utils.castView(view, R.id.tv_more_technician, "field 'tv_more_technician'", TextView.class);
        moreTechnicianView = view;
        view.setOnClickListener(new ChoosePhysiotherapistFirstClickListener(this, target));
        View view2 = Utils.findRequiredView(source, R.id.lv_content, "field 'lv_content' and method 'onItemClick'");
        target.lv_content = Utils.castView(view2, R.id.lv_content, "field 'lv_content'", ListView.class);
        listContentView = view2;
        ((AdapterView) view2).setOnItemClickListener(new ChoosePhysiotherapistItemClickListener(this, target));
        View view3 = Utils.findRequiredView(source, R.id.btn_start, "field 'btn_start' and method 'onClick'");
        target.btn_start = Utils.castView(view3, R.id.btn_start, "field 'btn_start'", Button.class);
        startButtonView = view3;
        view3.setOnClickListener(new ChoosePhysiotherapistSecondClickListener(this, target));
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        ChoosePhysiotherapistActivity choosePhysiotherapistActivity = this.target;
        // target is null only after an earlier unbind, so a second call fails here instead of
        // clearing again.
        if (choosePhysiotherapistActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        choosePhysiotherapistActivity.layout_empty = null;
        choosePhysiotherapistActivity.tv_empty = null;
        choosePhysiotherapistActivity.tv_more_technician = null;
        choosePhysiotherapistActivity.lv_content = null;
        choosePhysiotherapistActivity.btn_start = null;
        // Detaching the listeners stops the views from calling into the target whose fields were
        // just cleared.
        moreTechnicianView.setOnClickListener(null);
        moreTechnicianView = null;
        ((AdapterView) listContentView).setOnItemClickListener(null);
        listContentView = null;
        startButtonView.setOnClickListener(null);
        startButtonView = null;
    }
}
