/*
 * Finds the total text view and the list in the source view, stores them in the activity's fields
 * and gives the list an item-click listener built from this binding and the activity. The list is
 * also kept in contentView so unbind can remove that listener after clearing the activity's
 * fields. A second unbind throws.
 */
package com.share.kouxiaoer.ui.main.home.child_health;

import app.ralsadex.DeductionRecordItemClickListener;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.kouxiaoer.R;

public class DeductionRecordActivity_ViewBinding implements Unbinder {
  public DeductionRecordActivity target;

  public View contentView;

  @UiThread
  public DeductionRecordActivity_ViewBinding(final DeductionRecordActivity target, View source) {
    this.target = target;

    View view;
    target.tv_total_amount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tv_total_amount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lv_content, "field 'lv_content' and method 'onItemClick'");
    // The list is found once and then cast, so the same view both fills the field and receives the
    // listener.
    target.lv_content = Utils.castView(view, R.id.lv_content, "field 'lv_content'", ListView.class);
    contentView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new DeductionRecordItemClickListener(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    DeductionRecordActivity target = this.target;
    // target is nulled below on the first call, so any repeat call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_total_amount = null;
    target.lv_content = null;

    ((AdapterView<?>) contentView).setOnItemClickListener(null);
    contentView = null;
  }
}
