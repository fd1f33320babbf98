/*
 * Binds the six view fields of PhysiqueResultActivity from a root view and later clears them. The
 * constructor looks each view up by id and casts it to the field's type with
 * Utils.findRequiredViewAsType, so a missing view or a view of the wrong type stops construction
 * with an exception. unbind sets every field and the stored target to null, and it can succeed
 * only once.
 */
package com.share.kouxiaoer.ui.main.home.physique_test;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldevex.lib_common.view.MyScrollView;
import com.share.kouxiaoer.view.NotScrollListView;
import com.share.kouxiaoer.R;
import com.stx.xhb.xbanner.XBanner;

public class PhysiqueResultActivity_ViewBinding implements Unbinder {
    public PhysiqueResultActivity target;

    @UiThread
    public PhysiqueResultActivity_ViewBinding(PhysiqueResultActivity target, View source) {
        // The target is kept so that unbind can reach the same activity and can detect a second
        // call.
        this.target = target;

        target.scrollView_root = Utils.findRequiredViewAsType(source, R.id.scrollView_root, "field 'scrollView_root'", MyScrollView.class);
        target.tv_no_test_constitution = Utils.findRequiredViewAsType(source, R.id.tv_no_test_constitution, "field 'tv_no_test_constitution'", TextView.class);
        target.xbanner = Utils.findRequiredViewAsType(source, R.id.xbanner, "field 'xbanner'", XBanner.class);
        target.tv_report_detail = Utils.findRequiredViewAsType(source, R.id.tv_report_detail, "field 'tv_report_detail'", TextView.class);
        target.iv_consult_doctor = Utils.findRequiredViewAsType(source, R.id.iv_consult_doctor, "field 'iv_consult_doctor'", ImageView.class);
        target.lv_constitution_type_score = Utils.findRequiredViewAsType(source, R.id.lv_constitution_type_score, "field 'lv_constitution_type_score'", NotScrollListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PhysiqueResultActivity target = this.target;
        // A null target means unbind has already run, so a repeated call throws instead of quietly
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so any later unbind call fails the check above.
        this.target = null;

        target.scrollView_root = null;
        target.tv_no_test_constitution = null;
        target.xbanner = null;
        target.tv_report_detail = null;
        target.iv_consult_doctor = null;
        target.lv_constitution_type_score = null;
    }
}
