/*
 * Binds CommentActivity's refresh layout, list and comment button from the source view into the
 * activity's fields. Clicks on the button go through a CommentClickListener built with this
 * binding and the activity. unbind runs once: it clears the target, the three fields and the click
 * listener. Calling it again throws IllegalStateException.
 */
package com.share.kouxiaoer.ui;

import app.ui.listeners.CommentClickListener;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.share.kouxiaoer.R;

public class CommentActivity_ViewBinding implements Unbinder {
  public CommentActivity target;

  public View view2131297040;

  @UiThread
  public CommentActivity_ViewBinding(final CommentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step. The button takes separate find and cast
    // steps because its view is also kept for unbind.
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.lv_comment = Utils.findRequiredViewAsType(source, R.id.lv_comment, "field 'lv_comment'", ListView.class);
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tv_comment' and method 'onClick'");
    target.tv_comment = Utils.castView(view, R.id.tv_comment, "field 'tv_comment'", TextView.class);
    // Kept so unbind can remove the click listener later.
    view2131297040 = view;
    view.setOnClickListener(new CommentClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw.
    this.target = null;

    target.refresh_layout = null;
    target.lv_comment = null;
    target.tv_comment = null;

    view2131297040.setOnClickListener(null);
    view2131297040 = null;
  }
}
