/*
 * Fills the fragment's four view fields by looking up each id in the inflated source view, and
 * clears them again on unbind. findRequiredViewAsType throws if a view is missing or of the wrong
 * type; the field-name text is used in that error message.
 */
package com.share.kouxiaoer.ui.main.home.consultation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.kouxiaoer.view.NotScrollListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.share.kouxiaoer.R;

public class OnlineConsultationFragmentV2_Appbar_ViewBinding implements Unbinder {
  public OnlineConsultationFragmentV2_Appbar target;

  @UiThread
  public OnlineConsultationFragmentV2_Appbar_ViewBinding(OnlineConsultationFragmentV2_Appbar target,
      View source) {
    this.target = target;

    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.lv_remote_consultation = Utils.findRequiredViewAsType(source, R.id.lv_remote_consultation, "field 'lv_remote_consultation'", NotScrollListView.class);
    target.layout_empty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layout_empty'", LinearLayout.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineConsultationFragmentV2_Appbar target = this.target;
    // The binding can be cleared only once; a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh_layout = null;
    target.lv_remote_consultation = null;
    target.layout_empty = null;
    target.tv_empty = null;
  }
}
