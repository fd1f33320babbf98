/*
 * Binds PhysiqueTestActivity's views from a source view through ButterKnife and releases them
 * again. The constructor looks up each required view by id and type, keeps the start button's
 * view, and gives it a PhysiqueClickListener built from this binding and the activity. unbind
 * nulls the same fields, detaches that listener, and throws if it is called twice.
 */
package com.share.kouxiaoer.ui.main.home;

import app.home.presenter.PhysiqueClickListener;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldevex.lib_common.view.MyScrollView;
import com.share.kouxiaoer.view.NotScrollListView;
import com.share.kouxiaoer.R;
import com.stx.xhb.xbanner.XBanner;

public class PhysiqueTestActivity_ViewBinding implements Unbinder {
  public PhysiqueTestActivity target;

  /**
   * Kept so unbind can still reach the button after the activity's btn_to_test field has been
   * cleared.
   */
  public View btnToTestView;

  @UiThread
  public PhysiqueTestActivity_ViewBinding(final PhysiqueTestActivity target, View source) {
    this.target = target;

    View view;
    target.scrollView_root = Utils.findRequiredViewAsType(source, R.id.scrollView_root, "field 'scrollView_root'", MyScrollView.class);
    target.tv_no_test_constitution = Utils.findRequiredViewAsType(source, R.id.tv_no_test_constitution, "field 'tv_no_test_constitution'", TextView.class);
    target.xbanner = Utils.findRequiredViewAsType(source, R.id.xbanner, "field 'xbanner'", XBanner.class);
    target.tv_report_detail = Utils.findRequiredViewAsType(source, R.id.tv_report_detail, "field 'tv_report_detail'", TextView.class);
    target.iv_consult_doctor = Utils.findRequiredViewAsType(source, R.id.iv_consult_doctor, "field 'iv_consult_doctor'", ImageView.class);
    target.lv_constitution_type_score = Utils.findRequiredViewAsType(source, R.id.lv_constitution_type_score, "field 'lv_constitution_type_score'", NotScrollListView.class);
    // The button is first looked up as a plain View, so one reference can be cast into btn_to_test
    // and also receive the listener; the description names both the field and onClick for error
    // messages.
    view = Utils.findRequiredView(source, R.id.btn_to_test, "field 'btn_to_test' and method 'onClick'");
    target.btn_to_test = Utils.castView(view, R.id.btn_to_test, "field 'btn_to_test'", Button.class);
    btnToTestView = view;
    view.setOnClickListener(new PhysiqueClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    PhysiqueTestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView_root = null;
    target.tv_no_test_constitution = null;
    target.xbanner = null;
    target.tv_report_detail = null;
    target.iv_consult_doctor = null;
    target.lv_constitution_type_score = null;
    target.btn_to_test = null;

    // The listener was built with this binding and the activity, so it is detached here along with
    // the stored view reference.
    btnToTestView.setOnClickListener(null);
    btnToTestView = null;
  }
}
