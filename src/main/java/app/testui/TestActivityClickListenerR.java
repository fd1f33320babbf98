/*
 * Click adapter built from the ButterKnife view binding and the test activity. Its debouncing base
 * class filters rapid repeat clicks before doClick runs.
 */
package app.testui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.share.kouxiaoer.ui.test.TestActivity;
import com.share.kouxiaoer.ui.test.TestActivity_ViewBinding;

/**
 * Forwards debounced clicks to the activity's {@code onClick}.
 */
public class TestActivityClickListenerR extends DebouncingOnClickListener {
  public final TestActivity_ViewBinding binding;

  public final TestActivity activity;

  public TestActivityClickListenerR(TestActivity_ViewBinding binding, TestActivity activity) {

    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // Runs only for clicks the base class lets through, and passes the view on exactly as
    // received.
    activity.onClick(view);
  }
}
