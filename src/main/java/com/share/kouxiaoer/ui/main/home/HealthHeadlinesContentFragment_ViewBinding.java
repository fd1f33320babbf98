/*
 * Binds the content fragment's refresh layout, list and empty view, and installs an item-click
 * listener on the list that holds this binding and the fragment. unbind clears the fields and
 * removes that listener.
 */
package com.share.kouxiaoer.ui.main.home;

import app.home.presenter.HeadlinesItemClickListener;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.share.kouxiaoer.R;

public class HealthHeadlinesContentFragment_ViewBinding implements Unbinder {
  public HealthHeadlinesContentFragment target;

  public View contentListView;

  @UiThread
  public HealthHeadlinesContentFragment_ViewBinding(HealthHeadlinesContentFragment target,
      View source) {
    this.target = target;

    View view;
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    // One lookup serves both the lv_content field and the click listener; castView checks that the
    // view is a ListView.
    view = Utils.findRequiredView(source, R.id.lv_content, "field 'lv_content' and method 'onItemClick'");
    target.lv_content = Utils.castView(view, R.id.lv_content, "field 'lv_content'", ListView.class);
    // Cached for unbind, because target.lv_content is set to null before the listener is removed.
    contentListView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new HeadlinesItemClickListener(this, target));
    target.layout_empty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layout_empty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthHeadlinesContentFragment target = this.target;
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh_layout = null;
    target.lv_content = null;
    target.layout_empty = null;

    ((AdapterView<?>) contentListView).setOnItemClickListener(null);
    contentListView = null;
  }
}
