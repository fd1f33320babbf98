/*
 * Binds MyFamilyPackageActivity's four required views by id and sends item clicks on its list to
 * the activity's onItemClick, then undoes all of this on unbind. The list view is also kept in
 * lvContentView, so unbind can remove the click listener after the activity's own field has been
 * cleared. Lookups are required and typed, so a missing or mismatched view fails during binding
 * with the quoted description.
 */
package com.share.kouxiaoer.ui.main.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.share.kouxiaoer.R;

public class MyFamilyPackageActivity_ViewBinding implements Unbinder {
  public MyFamilyPackageActivity target;

  public View lvContentView;

  @UiThread
  public MyFamilyPackageActivity_ViewBinding(final MyFamilyPackageActivity target, View source) {
    this.target = target;

    View view;
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    // The list is looked up once as a plain View and then cast, because the same view also
    // receives the click listener below.
    view = Utils.findRequiredView(source, R.id.lv_content, "field 'lv_content' and method 'onItemClick'");
    target.lv_content = Utils.castView(view, R.id.lv_content, "field 'lv_content'", ListView.class);
    lvContentView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        target.onItemClick(parent, itemView, position, id);
      }
    });
    target.layout_empty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layout_empty'", LinearLayout.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFamilyPackageActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled first; the list's click listener is removed afterwards through the
    // saved lvContentView, since target.lv_content is already null by then.
    target.refresh_layout = null;
    target.lv_content = null;
    target.layout_empty = null;
    target.tv_empty = null;

    ((AdapterView<?>) lvContentView).setOnItemClickListener(null);
    lvContentView = null;
  }
}
