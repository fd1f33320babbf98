/*
 * Hands each long click to the test activity and returns its answer; true marks the long click as
 * consumed, so the view does not also treat it as a click.
 */
package app.testui;

import android.view.View;

import com.share.kouxiaoer.ui.test.TestActivity;
import com.share.kouxiaoer.ui.test.TestActivity_ViewBinding;

/**
 * Forwards long clicks to the activity's {@code onLongClick}.
 */
public class TestActivityLongClickListener implements View.OnLongClickListener {
  public final TestActivity_ViewBinding binding;

  public final TestActivity activity;

  public TestActivityLongClickListener(TestActivity_ViewBinding binding, TestActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public boolean onLongClick(View view) {
    return activity.onLongClick(view);
  }
}
