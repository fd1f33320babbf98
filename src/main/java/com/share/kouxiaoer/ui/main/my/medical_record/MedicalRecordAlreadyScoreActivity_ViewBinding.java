/*
 * Connects the four view fields of MedicalRecordAlreadyScoreActivity to the layout under source
 * and nulls them again in unbind. No listeners are attached, so unbind only clears fields, and a
 * second unbind throws.
 */
package com.share.kouxiaoer.ui.main.my.medical_record;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldevex.lib_common.view.MyScrollView;
import com.share.kouxiaoer.R;

public class MedicalRecordAlreadyScoreActivity_ViewBinding implements Unbinder {
  public MedicalRecordAlreadyScoreActivity target;

  @UiThread
  public MedicalRecordAlreadyScoreActivity_ViewBinding(MedicalRecordAlreadyScoreActivity target,
      View source) {
    this.target = target;

    // Each lookup fails here if its id is missing or of another type, so the activity's fields are
    // non-null once binding succeeds.
    target.scrollView_root = Utils.findRequiredViewAsType(source, R.id.scrollView_root, "field 'scrollView_root'", MyScrollView.class);
    target.rating_bar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'rating_bar'", RatingBar.class);
    target.tv_my_comment_subtitle = Utils.findRequiredViewAsType(source, R.id.tv_my_comment_subtitle, "field 'tv_my_comment_subtitle'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MedicalRecordAlreadyScoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView_root = null;
    target.rating_bar = null;
    target.tv_my_comment_subtitle = null;
    target.tv_content = null;
  }
}
