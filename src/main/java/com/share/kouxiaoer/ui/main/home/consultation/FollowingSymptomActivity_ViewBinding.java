/*
 * Binds FollowingSymptomActivity's web view, progress bar, clause and next button, and undoes this
 * in unbind. The web view and progress bar are only stored. The clause and next views are also
 * kept here and given listeners built from this binding and the activity. unbind may run once; it
 * clears the activity's fields and detaches those listeners.
 */
package com.share.kouxiaoer.ui.main.home.consultation;

import app.consultation.FollowingSymptomAltClickListener;
import app.consultation.FollowingSymptomClickListener;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.kouxiaoer.R;

public class FollowingSymptomActivity_ViewBinding implements Unbinder {
  public FollowingSymptomActivity target;

  public View viewClause;
  public View viewNext;

  @UiThread
  public FollowingSymptomActivity_ViewBinding(final FollowingSymptomActivity target, View source) {
    this.target = target;

    View view;
    // Any missing id throws at bind time, with the description string naming the field.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", WebView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.tv_clause, "field 'tv_clause' and method 'onClick'");
    target.tv_clause = Utils.castView(view, R.id.tv_clause, "field 'tv_clause'", TextView.class);
    viewClause = view;
    view.setOnClickListener(new FollowingSymptomClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onClick'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", TextView.class);
    viewNext = view;
    view.setOnClickListener(new FollowingSymptomAltClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowingSymptomActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw at the check above.
    this.target = null;

    target.mWebView = null;
    target.progressbar = null;
    target.tv_clause = null;
    target.btn_next = null;

    // viewClause and viewNext are kept so these listeners can be removed here.
    viewClause.setOnClickListener(null);
    viewClause = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}
