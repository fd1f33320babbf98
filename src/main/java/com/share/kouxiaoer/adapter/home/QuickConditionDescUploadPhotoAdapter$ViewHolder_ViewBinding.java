/*
 * Connects the image and delete views of an upload-photo row to its view holder. The constructor
 * finds both by id. unbind nulls them and the target, and it can run only once.
 */
package com.share.kouxiaoer.adapter.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.kouxiaoer.R;

public class QuickConditionDescUploadPhotoAdapter$ViewHolder_ViewBinding implements Unbinder {
  public QuickConditionDescUploadPhotoAdapter.ViewHolder target;

  @UiThread
  public QuickConditionDescUploadPhotoAdapter$ViewHolder_ViewBinding(final QuickConditionDescUploadPhotoAdapter.ViewHolder target, View source) {
    this.target = target;

    // Both lookups throw, naming the field, if the row has no such ImageView.
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuickConditionDescUploadPhotoAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_icon = null;
    target.iv_delete = null;
  }
}
