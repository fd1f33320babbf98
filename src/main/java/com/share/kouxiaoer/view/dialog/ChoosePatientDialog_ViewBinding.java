/*
 * Binds ChoosePatientDialog's title, add-link and list fields. It attaches a click listener to the
 * add link, an item-click listener to the list and a separate click listener class to the confirm
 * button, each built from this binding and the dialog. The three views with listeners are held
 * here, so unbind can detach the listeners after nulling the dialog's fields. unbind may run only
 * once.
 */
package com.share.kouxiaoer.view.dialog;

import app.dialog.ChoosePatientClickListener;
import app.dialog.ChoosePatientItemClickListener;
import app.dialog.ChoosePatientDebounceClickListener;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.kouxiaoer.R;

public class ChoosePatientDialog_ViewBinding implements Unbinder {
  public ChoosePatientDialog target;

  /**
   * Held so that the add link's listener can be cleared after target.tv_add_patient is nulled.
   */
  public View addPatientView;

  /**
   * Held for removing the item-click listener, because unbind nulls target.listView first.
   */
  public View listViewRef;

  /**
   * The only reference to the confirm button, since the dialog declares no field for it.
   */
  public View confirmView;

  @UiThread
  public ChoosePatientDialog_ViewBinding(ChoosePatientDialog target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    View view;
    // The add link needs both a field and a listener, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_add_patient, "field 'tv_add_patient' and method 'onClick'");
    target.tv_add_patient = Utils.castView(view, R.id.tv_add_patient, "field 'tv_add_patient'", TextView.class);
    addPatientView = view;
    view.setOnClickListener(new ChoosePatientClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.listView, "field 'listView' and method 'onItemClick'");
    target.listView = Utils.castView(view, R.id.listView, "field 'listView'", ListView.class);
    listViewRef = view;
    ((AdapterView<?>) view).setOnItemClickListener(new ChoosePatientItemClickListener(this, target));
    // The confirm button is found without a cast and gets a listener class different from the add
    // link's.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    confirmView = view;
    view.setOnClickListener(new ChoosePatientDebounceClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoosePatientDialog target = this.target;
    // Throws if unbind is called a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_add_patient = null;
    target.listView = null;

    // Each kept view loses its listener and is then dropped, so that neither side keeps the other
    // alive.
    addPatientView.setOnClickListener(null);
    addPatientView = null;
    ((AdapterView<?>) listViewRef).setOnItemClickListener(null);
    listViewRef = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
