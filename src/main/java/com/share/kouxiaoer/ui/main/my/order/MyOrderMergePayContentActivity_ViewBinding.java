/*
 * Binds the merge-pay screen's six fields by id and attaches four listeners. Row taps on
 * lv_content go to the activity's onItemClick. Clicks on iv_all_checked, tv_all_checked and
 * tv_btn_pay all go to its single onClick, which tells them apart by view id. Each listener view
 * is also kept in a field here, so unbind() can detach it after the activity's fields are nulled.
 * unbind() clears target first, so a second call throws.
 */
package com.share.kouxiaoer.ui.main.my.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.share.kouxiaoer.R;

public class MyOrderMergePayContentActivity_ViewBinding implements Unbinder {
  public MyOrderMergePayContentActivity target;

  /**
   * These views are kept only so unbind() can remove their listeners. tv_all_checked and
   * tv_btn_pay have no field on the activity, so these are their only references here.
   */
  public View lvContentView;

  public View ivAllCheckedView;

  public View tvAllCheckedView;

  public View tvBtnPayView;

  @UiThread
  public MyOrderMergePayContentActivity_ViewBinding(
      final MyOrderMergePayContentActivity target, View source) {
    this.target = target;

    View view;
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    // Found as a plain View and then cast, because the same view feeds both the lv_content field
    // and the item-click listener. iv_all_checked uses the same two steps.
    view = Utils.findRequiredView(source, R.id.lv_content, "field 'lv_content' and method 'onItemClick'");
    target.lv_content = Utils.castView(view, R.id.lv_content, "field 'lv_content'", ListView.class);
    lvContentView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClick(p0, p1, p2, p3);
      }
    });
    target.layout_empty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layout_empty'", LinearLayout.class);
    target.layout_bottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layout_bottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_all_checked, "field 'iv_all_checked' and method 'onClick'");
    target.iv_all_checked = Utils.castView(view, R.id.iv_all_checked, "field 'iv_all_checked'", ImageView.class);
    ivAllCheckedView = view;
    // Debounced listeners drop further clicks until the main thread has run again, so a quick
    // double tap on pay reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_all_total = Utils.findRequiredViewAsType(source, R.id.tv_all_total, "field 'tv_all_total'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_all_checked, "method 'onClick'");
    tvAllCheckedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_pay, "method 'onClick'");
    tvBtnPayView = view;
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
    MyOrderMergePayContentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh_layout = null;
    target.lv_content = null;
    target.layout_empty = null;
    target.layout_bottom = null;
    target.iv_all_checked = null;
    target.tv_all_total = null;

    ((AdapterView<?>) lvContentView).setOnItemClickListener(null);
    lvContentView = null;
    // Each click listener is set to null before its field is dropped, so the views no longer hold
    // listeners that reference the activity.
    ivAllCheckedView.setOnClickListener(null);
    ivAllCheckedView = null;
    tvAllCheckedView.setOnClickListener(null);
    tvAllCheckedView = null;
    tvBtnPayView.setOnClickListener(null);
    tvBtnPayView = null;
  }
}
