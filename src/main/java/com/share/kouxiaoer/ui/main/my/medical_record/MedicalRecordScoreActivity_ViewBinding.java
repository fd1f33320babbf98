/*
 * Wires a score screen's views into the activity's fields through ButterKnife's Utils lookups, and
 * forwards submit-button clicks to the activity's onClick. The constructor must run on the UI
 * thread after the layout is inflated. Every lookup is required, so an id missing from source
 * makes binding fail. unbind() may run only once: it clears this.target first, so a second call
 * throws, and then it nulls the activity fields and detaches the click listener.
 */
package com.share.kouxiaoer.ui.main.my.medical_record;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldevex.lib_common.view.MyScrollView;
import com.share.kouxiaoer.R;

/**
 * Binds MedicalRecordScoreActivity's views by id and routes btn_submit clicks to target.onClick.
 * unbind() undoes both.
 */
public class MedicalRecordScoreActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first in unbind(). A null value is what marks this binding
   * as already cleared.
   */
  public MedicalRecordScoreActivity target;

  public View btnPushView;

  @UiThread
  public MedicalRecordScoreActivity_ViewBinding(final MedicalRecordScoreActivity target,
      View source) {
    this.target = target;

    View view;
    target.scrollView_root = Utils.findRequiredViewAsType(source, R.id.scrollView_root, "field 'scrollView_root'", MyScrollView.class);
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rating_bar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'rating_bar'", RatingBar.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    // btn_submit has no field on the activity, so the view is kept here only so unbind() can detach
    // its listener.
    btnPushView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has run again after the
    // first one, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MedicalRecordScoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView_root = null;
    target.iv_icon = null;
    target.tv_title = null;
    target.rating_bar = null;
    target.et_content = null;

    btnPushView.setOnClickListener(null);
    btnPushView = null;
  }
}
