/*
 * Wires TestActivity's views with ButterKnife. The constructor looks up three views into fields of
 * the activity and attaches click listeners to thirty-seven buttons, three of which also get a
 * long-click listener. Each button is kept in its own field of this binding so that unbind() can
 * later detach its listeners, drop the view and null the activity's fields. The constructor runs
 * first, on the UI thread, and unbind() may run only once, since a second call throws. Most
 * buttons share the TestActivityClickListenerP class while a few get their own, and every listener
 * is built with this binding and the activity.
 */
package com.share.kouxiaoer.ui.test;

import app.testui.TestActivityClickListener22;
import app.testui.TestActivityClickListener23;
import app.testui.TestActivityClickListenerL;
import app.testui.TestActivityClickListenerM;
import app.testui.TestActivityClickListenerN;
import app.testui.TestActivityClickListenerO;
import app.testui.TestActivityClickListenerP;
import app.testui.TestActivityClickListenerY;
import app.testui.TestActivityClickListenerZ;
import app.testui.TestActivityLongClickListener;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldevex.lib_common.util.htmltextview.HtmlTextView;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.view.SwitchButton;

/**
 * Holds the bound activity in target and one field per button; a null target is the marker that
 * unbind() has already run.
 */
public class TestActivity_ViewBinding implements Unbinder {
  public TestActivity target;

  /**
   * This and each following view field hold one button found by the constructor, written once
   * there and set back to null in unbind(); they exist only so unbind() can reach each view again
   * to clear its listeners.
   */
  public View view2131296355;

  public View view2131296356;

  public View view2131296357;

  public View view2131296368;

  public View view2131296369;

  public View view2131296370;

  public View view2131296381;

  public View view2131296386;

  public View view2131296387;

  public View view2131296388;

  public View view2131296389;

  public View view2131296390;

  public View view2131296391;

  public View view2131296358;

  public View view2131296359;

  public View view2131296360;

  public View view2131296361;

  public View view2131296362;

  public View view2131296363;

  public View view2131296364;

  public View view2131296365;

  public View view2131296366;

  public View view2131296367;

  public View view2131296371;

  public View view2131296372;

  public View view2131296373;

  public View view2131296374;

  public View view2131296375;

  public View view2131296376;

  public View view2131296377;

  public View view2131296378;

  public View view2131296379;

  public View view2131296380;

  public View view2131296382;

  public View view2131296383;

  public View view2131296384;

  public View view2131296385;

  /**
   * Must be called on the UI thread with the activity and the root view of its layout, which is
   * searched for every id. A missing id or a view of the wrong type makes the ButterKnife lookup
   * throw, with the quoted description in the message, and leaves the activity only partly bound.
   */
  @UiThread
  public TestActivity_ViewBinding(final TestActivity target, View source) {
    this.target = target;

    // One local is reused for every button: each lookup is stored into its field before its
    // listener is set, so the field and the listener always refer to the same view.
    View view;
    // These three are plain field bindings with no listener, so unbind() only nulls them on the
    // activity.
    target.et_test = Utils.findRequiredViewAsType(source, R.id.et_test, "field 'et_test'", EditText.class);
    target.tv_test = Utils.findRequiredViewAsType(source, R.id.tv_test, "field 'tv_test'", HtmlTextView.class);
    target.switch_button_push = Utils.findRequiredViewAsType(source, R.id.switch_button_push, "field 'switch_button_push'", SwitchButton.class);
    // Each button lookup carries the name of the bound method in its description, which is what
    // the error names if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.btn_preview, "method 'onClick'");
    view2131296355 = view;
    // A new listener instance is made per button even where the class repeats. Each one is given
    // this binding and the activity, so it keeps both reachable until unbind() removes it from the
    // view.
    view.setOnClickListener(new TestActivityClickListenerP(this, target));
    view = Utils.findRequiredView(source, R.id.btn_preview_1, "method 'onClick'");
    view2131296356 = view;
    view.setOnClickListener(new TestActivityClickListenerP(this, target));
    view = Utils.findRequiredView(source, R.id.btn_request_permissions, "method 'onClick'");
    view2131296357 = view;
    view.setOnClickListener(new TestActivityClickListenerP(this, target));
    view = Utils.findRequiredView(source, R.id.btn_select_date_1, "method 'onClick'");
    view2131296368 = view;
    view.setOnClickListener(new TestActivityClickListenerP(this, target));
    view = Utils.findRequiredView(source, R.id.btn_test_selectdate_2, "method 'onClick'");
    view2131296369 = view;
    view.setOnClickListener(new TestActivityClickListenerP(this, target));
    view = Utils.findRequiredView(source, R.id.btn_open_new_page_3, "method 'onClick'");
    view2131296370 = view;
    view.setOnClickListener(new TestActivityClickListenerP(this, target));
    view = Utils.findRequiredView(source, R.id.btn_my_apppointment, "method 'onClick'");
    view2131296381 = view;
    view.setOnClickListener(new TestActivityClickListenerP(this, target));
    view = Utils.findRequiredView(source, R.id.btn_map_navigation, "method 'onClick'");
    view2131296386 = view;
    // From here to btn_auto_renew each button gets a listener class of its own instead of
    // TestActivityClickListenerP. unbind() clears any listener with setOnClickListener(null), so
    // swapping the class a button uses only touches this one constructor call.
    view.setOnClickListener(new TestActivityClickListenerY(this, target));
    view = Utils.findRequiredView(source, R.id.btn_show_hospital_card, "method 'onClick'");
    view2131296387 = view;
    view.setOnClickListener(new TestActivityClickListenerZ(this, target));
    view = Utils.findRequiredView(source, R.id.btn_show_patient_list, "method 'onClick'");
    view2131296388 = view;
    view.setOnClickListener(new TestActivityClickListenerL(this, target));
    view = Utils.findRequiredView(source, R.id.btn_unbind_hospital_card, "method 'onClick'");
    view2131296389 = view;
    view.setOnClickListener(new TestActivityClickListenerM(this, target));
    view = Utils.findRequiredView(source, R.id.btn_choose_hospital_card, "method 'onClick'");
    view2131296390 = view;
    view.setOnClickListener(new TestActivityClickListenerN(this, target));
    view = Utils.findRequiredView(source, R.id.btn_auto_renew, "method 'onClick'");
    view2131296391 = view;
    view.setOnClickListener(new TestActivityClickListenerO(this, target));
    view = Utils.findRequiredView(source, R.id.btn_signing_product, "method 'onClick'");
    view2131296358 = view;
    // Fields are assigned in the order of the lookups, not the order they are declared; unbind()
    // clears each one by name, so that order has no effect.
    view.setOnClickListener(new TestActivityClickListenerP(this, target));
    view = Utils.findRequiredView(source, R.id.btn_bankcards, "method 'onClick'");
    view2131296359 = view;
    view.setOnClickListener(new TestActivityClickListenerP(this, target));
    view = Utils.findRequiredView(source, R.id.btn_already_signing, "method 'onClick'");
    view2131296360 = view;
    view.setOnClickListener(new TestActivityClickListenerP(this, target));
    view = Utils.findRequiredView(source, R.id.btn_smscode, "method 'onClick'");
    view2131296361 = view;
    view.setOnClickListener(new TestActivityClickListenerP(this, target));
    view = Utils.findRequiredView(source, R.id.btn_sign, "method 'onClick'");
    view2131296362 = view;
    view.setOnClickListener(new TestActivityClickListenerP(this, target));
    view = Utils.findRequiredView(source, R.id.btn_sms_code_2, "method 'onClick'");
    view2131296363 = view;
    view.setOnClickListener(new TestActivityClickListenerP(this, target));
    view = Utils.findRequiredView(source, R.id.btn_symptom, "method 'onClick'");
    view2131296364 = view;
    view.setOnClickListener(new TestActivityClickListenerP(this, target));
    view = Utils.findRequiredView(source, R.id.btn_test_4, "method 'onClick'");
    view2131296365 = view;
    view.setOnClickListener(new TestActivityClickListenerP(this, target));
    view = Utils.findRequiredView(source, R.id.btn_chulu, "method 'onClick'");
    view2131296366 = view;
    view.setOnClickListener(new TestActivityClickListenerP(this, target));
    view = Utils.findRequiredView(source, R.id.btn_health_headlines, "method 'onClick'");
    view2131296367 = view;
    view.setOnClickListener(new TestActivityClickListenerP(this, target));
    view = Utils.findRequiredView(source, R.id.btn_body_check, "method 'onClick'");
    view2131296371 = view;
    view.setOnClickListener(new TestActivityClickListenerP(this, target));
    view = Utils.findRequiredView(source, R.id.btn_notification, "method 'onClick'");
    view2131296372 = view;
    view.setOnClickListener(new TestActivityClickListenerP(this, target));
    view = Utils.findRequiredView(source, R.id.btn_lock_screen, "method 'onClick'");
    view2131296373 = view;
    // The two lock-screen buttons are the last ones with a listener class of their own; every
    // button after them goes back to TestActivityClickListenerP.
    view.setOnClickListener(new TestActivityClickListener22(this, target));
    view = Utils.findRequiredView(source, R.id.btn_lock_screen_2, "method 'onClick'");
    view2131296374 = view;
    view.setOnClickListener(new TestActivityClickListener23(this, target));
    view = Utils.findRequiredView(source, R.id.btn_home, "method 'onClick'");
    view2131296375 = view;
    view.setOnClickListener(new TestActivityClickListenerP(this, target));
    view = Utils.findRequiredView(source, R.id.btn_test_ip, "method 'onClick'");
    view2131296376 = view;
    view.setOnClickListener(new TestActivityClickListenerP(this, target));
    view = Utils.findRequiredView(source, R.id.btn_check_condition, "method 'onClick'");
    view2131296377 = view;
    view.setOnClickListener(new TestActivityClickListenerP(this, target));
    view = Utils.findRequiredView(source, R.id.btn_already_evaluated, "method 'onClick'");
    view2131296378 = view;
    view.setOnClickListener(new TestActivityClickListenerP(this, target));
    view = Utils.findRequiredView(source, R.id.btn_need_evaluate, "method 'onClick'");
    view2131296379 = view;
    view.setOnClickListener(new TestActivityClickListenerP(this, target));
    view = Utils.findRequiredView(source, R.id.btn_wx_login, "method 'onClick'");
    view2131296380 = view;
    view.setOnClickListener(new TestActivityClickListenerP(this, target));
    // btn_add_new_3dtouch, btn_delete_3dtouch and btn_add_calendar get a click listener and a long-click listener on the same view.
    // unbind() has to clear both of them, or the long-click listener keeps the target reachable.
    view = Utils.findRequiredView(source, R.id.btn_add_new_3dtouch, "method 'onClick' and method 'onLongClick'");
    view2131296382 = view;
    view.setOnClickListener(new TestActivityClickListenerP(this, target));
    view.setOnLongClickListener(new TestActivityLongClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_delete_3dtouch, "method 'onClick' and method 'onLongClick'");
    view2131296383 = view;
    view.setOnClickListener(new TestActivityClickListenerP(this, target));
    view.setOnLongClickListener(new TestActivityLongClickListener(this, target));
    // btn_test_ossststoken sits between the long-click buttons but has only a click listener, so
    // unbind() clears only its click listener.
    view = Utils.findRequiredView(source, R.id.btn_test_ossststoken, "method 'onClick'");
    view2131296384 = view;
    view.setOnClickListener(new TestActivityClickListenerP(this, target));
    view = Utils.findRequiredView(source, R.id.btn_add_calendar, "method 'onClick' and method 'onLongClick'");
    view2131296385 = view;
    view.setOnClickListener(new TestActivityClickListenerP(this, target));
    view.setOnLongClickListener(new TestActivityLongClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    TestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's three field bindings are dropped first; the views stay in the layout, and
    // only the references held here are removed.
    target.et_test = null;
    target.tv_test = null;
    target.switch_button_push = null;

    // Each listener is set to null before its field, because the field is this binding's only
    // route back to the view. Clearing the field first would leave the listener, and through it
    // this binding and the activity, attached to the view.
    view2131296355.setOnClickListener(null);
    view2131296355 = null;
    view2131296356.setOnClickListener(null);
    view2131296356 = null;
    view2131296357.setOnClickListener(null);
    view2131296357 = null;
    view2131296368.setOnClickListener(null);
    view2131296368 = null;
    view2131296369.setOnClickListener(null);
    view2131296369 = null;
    view2131296370.setOnClickListener(null);
    view2131296370 = null;
    view2131296381.setOnClickListener(null);
    view2131296381 = null;
    view2131296386.setOnClickListener(null);
    view2131296386 = null;
    view2131296387.setOnClickListener(null);
    view2131296387 = null;
    view2131296388.setOnClickListener(null);
    view2131296388 = null;
    view2131296389.setOnClickListener(null);
    view2131296389 = null;
    view2131296390.setOnClickListener(null);
    view2131296390 = null;
    view2131296391.setOnClickListener(null);
    view2131296391 = null;
    view2131296358.setOnClickListener(null);
    view2131296358 = null;
    view2131296359.setOnClickListener(null);
    view2131296359 = null;
    view2131296360.setOnClickListener(null);
    view2131296360 = null;
    view2131296361.setOnClickListener(null);
    view2131296361 = null;
    view2131296362.setOnClickListener(null);
    view2131296362 = null;
    view2131296363.setOnClickListener(null);
    view2131296363 = null;
    view2131296364.setOnClickListener(null);
    view2131296364 = null;
    view2131296365.setOnClickListener(null);
    view2131296365 = null;
    view2131296366.setOnClickListener(null);
    view2131296366 = null;
    view2131296367.setOnClickListener(null);
    view2131296367 = null;
    view2131296371.setOnClickListener(null);
    view2131296371 = null;
    view2131296372.setOnClickListener(null);
    view2131296372 = null;
    view2131296373.setOnClickListener(null);
    view2131296373 = null;
    view2131296374.setOnClickListener(null);
    view2131296374 = null;
    view2131296375.setOnClickListener(null);
    view2131296375 = null;
    view2131296376.setOnClickListener(null);
    view2131296376 = null;
    view2131296377.setOnClickListener(null);
    view2131296377 = null;
    view2131296378.setOnClickListener(null);
    view2131296378 = null;
    view2131296379.setOnClickListener(null);
    view2131296379 = null;
    view2131296380.setOnClickListener(null);
    view2131296380 = null;
    // The three buttons given both listeners in the constructor clear both here; a long-click
    // listener added to any other button needs a matching setOnLongClickListener(null) in this
    // method as well.
    view2131296382.setOnClickListener(null);
    view2131296382.setOnLongClickListener(null);
    view2131296382 = null;
    view2131296383.setOnClickListener(null);
    view2131296383.setOnLongClickListener(null);
    view2131296383 = null;
    view2131296384.setOnClickListener(null);
    view2131296384 = null;
    view2131296385.setOnClickListener(null);
    view2131296385.setOnLongClickListener(null);
    view2131296385 = null;
  }
}
