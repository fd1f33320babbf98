/*
 * Binds the icon and delete image views of a replenish-upload photo cell to its holder fields, and
 * on unbind drops the holder reference before nulling those fields.
 */
package com.share.kouxiaoer.adapter.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.kouxiaoer.R;

public class ConditionReplenishUploadPhotoAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ConditionReplenishUploadPhotoAdapter.ViewHolder target;

  @UiThread
  public ConditionReplenishUploadPhotoAdapter$ViewHolder_ViewBinding(ConditionReplenishUploadPhotoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view that is not an ImageView, makes this throw with the field name in
    // the message.
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConditionReplenishUploadPhotoAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind hits the already-cleared check above.
    this.target = null;

    target.iv_icon = null;
    target.iv_delete = null;
  }
}
