/*
 * Binds AdDetailActivity's views with ButterKnife. The constructor fills ten view fields on the
 * activity, four of which also get click listeners, and unbind() nulls those fields and detaches
 * the four listeners. Each clickable view is also kept in a field of this binding so unbind() can
 * reach it. The constructor must come first, and unbind() works only once.
 */
package com.share.kouxiaoer.ui.web;

import app.detail.AdDetailClickListenerOne;
import app.detail.AdDetailClickListenerTwo;
import app.detail.AdDetailClickListenerThree;
import app.detail.AdDetailClickListenerFour;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.kouxiaoer.view.NotScrollListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.view.NoScrollWebView;

public class AdDetailActivity_ViewBinding implements Unbinder {
  public AdDetailActivity target;

  public View view2131297040;

  public View view2131296606;

  public View view2131296575;

  public View view2131296595;

  @UiThread
  public AdDetailActivity_ViewBinding(final AdDetailActivity target, View source) {
    this.target = target;

    View view;
    // These first six are only looked up and cast into the activity's fields; none of them gets a
    // listener here.
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", NoScrollWebView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.layout_comment = Utils.findRequiredViewAsType(source, R.id.layout_comment, "field 'layout_comment'", LinearLayout.class);
    target.lv_comment = Utils.findRequiredViewAsType(source, R.id.lv_comment, "field 'lv_comment'", NotScrollListView.class);
    target.layout_input = Utils.findRequiredViewAsType(source, R.id.layout_input, "field 'layout_input'", LinearLayout.class);
    // For views that are both a field and a click target, one findRequiredView call serves both.
    // castView then checks and casts that same view to the field's type, while the untyped view is
    // the one that gets the listener and is stored for unbind().
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tv_comment' and method 'onClick'");
    target.tv_comment = Utils.castView(view, R.id.tv_comment, "field 'tv_comment'", TextView.class);
    view2131297040 = view;
    // Each of the four clickable views gets its own listener class, and each is constructed with
    // this binding and the activity.
    view.setOnClickListener(new AdDetailClickListenerOne(this, target));
    view = Utils.findRequiredView(source, R.id.iv_to_comment, "field 'iv_to_comment' and method 'onClick'");
    target.iv_to_comment = Utils.castView(view, R.id.iv_to_comment, "field 'iv_to_comment'", ImageView.class);
    view2131296606 = view;
    view.setOnClickListener(new AdDetailClickListenerTwo(this, target));
    view = Utils.findRequiredView(source, R.id.iv_favorite, "field 'iv_favorite' and method 'onClick'");
    target.iv_favorite = Utils.castView(view, R.id.iv_favorite, "field 'iv_favorite'", ImageView.class);
    view2131296575 = view;
    view.setOnClickListener(new AdDetailClickListenerThree(this, target));
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'onClick'");
    target.iv_share = Utils.castView(view, R.id.iv_share, "field 'iv_share'", ImageView.class);
    view2131296595 = view;
    view.setOnClickListener(new AdDetailClickListenerFour(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling target before anything else makes a repeat call throw. After that, all ten activity
    // fields are cleared, and each stored view has its listener removed before its reference is
    // dropped.
    AdDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh_layout = null;
    target.mWebView = null;
    target.progressbar = null;
    target.layout_comment = null;
    target.lv_comment = null;
    target.layout_input = null;
    target.tv_comment = null;
    target.iv_to_comment = null;
    target.iv_favorite = null;
    target.iv_share = null;

    view2131297040.setOnClickListener(null);
    view2131297040 = null;
    view2131296606.setOnClickListener(null);
    view2131296606 = null;
    view2131296575.setOnClickListener(null);
    view2131296575 = null;
    view2131296595.setOnClickListener(null);
    view2131296595 = null;
  }
}
