/*
 * Finds the icon and delete image views of a pending-upload photo cell and stores them on its
 * holder, then nulls them on unbind; unbind throws if the target is already cleared.
 */
package com.share.kouxiaoer.adapter.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.kouxiaoer.R;

public class ConditionFeedbackWaitUploadPhotoAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ConditionFeedbackWaitUploadPhotoAdapter.ViewHolder target;

  @UiThread
  public ConditionFeedbackWaitUploadPhotoAdapter$ViewHolder_ViewBinding(ConditionFeedbackWaitUploadPhotoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Both lookups throw if the id is missing or the view is not an ImageView, and the quoted text
    // names the field in the error.
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConditionFeedbackWaitUploadPhotoAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_icon = null;
    target.iv_delete = null;
  }
}
