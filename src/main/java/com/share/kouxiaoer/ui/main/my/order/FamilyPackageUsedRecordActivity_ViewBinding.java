/*
 * Binds FamilyPackageUsedRecordActivity's list, empty layout and empty text by id, and forwards
 * row taps on lv_content to the activity's onItemClick with all four arguments unchanged. unbind()
 * clears this.target first, so calling it twice throws; it then nulls the three fields and removes
 * the item-click listener.
 */
package com.share.kouxiaoer.ui.main.my.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.kouxiaoer.R;

public class FamilyPackageUsedRecordActivity_ViewBinding implements Unbinder {
  public FamilyPackageUsedRecordActivity target;

  /**
   * The same view as target.lv_content, held here so unbind() can still remove its listener after
   * the activity field is nulled.
   */
  public View lvContentView;

  @UiThread
  public FamilyPackageUsedRecordActivity_ViewBinding(final FamilyPackageUsedRecordActivity target,
      View source) {
    this.target = target;

    View view;
    // Found once as a plain View and then cast, because it serves both as a field and as the
    // source of item clicks.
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
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FamilyPackageUsedRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_content = null;
    target.layout_empty = null;
    target.tv_empty = null;

    ((AdapterView<?>) lvContentView).setOnItemClickListener(null);
    lvContentView = null;
  }
}
