/*
 * Connects the content layout, title and go views of a physiotherapy action row to its recycler
 * view holder. The constructor looks up each view by id. unbind nulls them and the target, and it
 * works only once.
 */
package com.share.kouxiaoer.adapter.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.kouxiaoer.R;

public class PhysiotherapyActionAdapter$ViewHolder_ViewBinding implements Unbinder {
  public PhysiotherapyActionAdapter.ViewHolder target;

  @UiThread
  public PhysiotherapyActionAdapter$ViewHolder_ViewBinding(final PhysiotherapyActionAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the row lacks this id or the view is not a LinearLayout, naming the field in the
    // message.
    target.layout_content = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layout_content'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_go = Utils.findRequiredViewAsType(source, R.id.tv_go, "field 'tv_go'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhysiotherapyActionAdapter.ViewHolder target = this.target;
    // A repeated unbind throws here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_content = null;
    target.tv_title = null;
    target.tv_go = null;
  }
}
