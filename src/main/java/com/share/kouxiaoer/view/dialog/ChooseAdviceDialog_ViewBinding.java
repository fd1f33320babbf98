/*
 * Binds ChooseAdviceDialog's title and list fields, attaches an item-click listener to the list
 * and a click listener to the confirm button, each built from this binding and the dialog. The
 * confirm button has no field in the dialog, so only the binding holds it. unbind nulls the
 * fields, detaches both listeners and may run only once.
 */
package com.share.kouxiaoer.view.dialog;

import app.dialog.ChooseAdviceItemClickListener;
import app.dialog.ChooseAdviceDebounceClickListener;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.kouxiaoer.R;

public class ChooseAdviceDialog_ViewBinding implements Unbinder {
  public ChooseAdviceDialog target;

  /**
   * Kept separately because unbind nulls target.listView before it removes the item-click
   * listener.
   */
  public View listViewRef;

  /**
   * The binding's only reference to the confirm button, used to clear its listener.
   */
  public View confirmView;

  @UiThread
  public ChooseAdviceDialog_ViewBinding(ChooseAdviceDialog target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    View view;
    // Found once and then cast, so that the same view becomes the field, the kept reference and
    // the listener owner.
    view = Utils.findRequiredView(source, R.id.listView, "field 'listView' and method 'onItemClick'");
    target.listView = Utils.castView(view, R.id.listView, "field 'listView'", ListView.class);
    listViewRef = view;
    ((AdapterView<?>) view).setOnItemClickListener(new ChooseAdviceItemClickListener(this, target));
    // The confirm button is looked up without a cast because the dialog declares no field for it.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    confirmView = view;
    view.setOnClickListener(new ChooseAdviceDebounceClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseAdviceDialog target = this.target;
    // Throws if unbind is called a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.listView = null;

    ((AdapterView<?>) listViewRef).setOnItemClickListener(null);
    // After the listener is detached the reference is dropped, so the binding no longer holds the
    // list.
    listViewRef = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
