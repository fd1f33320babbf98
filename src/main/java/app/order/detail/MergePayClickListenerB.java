/*
 * Passes a click to MyOrderMergePayContentActivity.onClick with the clicked View. The butterknife
 * debouncing base drops repeat clicks that arrive before its posted re-enable task runs, so a
 * quick double tap triggers one call.
 */
package app.order.detail;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.share.kouxiaoer.ui.main.my.order.MyOrderMergePayContentActivity;
import com.share.kouxiaoer.ui.main.my.order.MyOrderMergePayContentActivity_ViewBinding;

public class MergePayClickListenerB extends DebouncingOnClickListener {
  public final MyOrderMergePayContentActivity activity;
  public final MyOrderMergePayContentActivity_ViewBinding binding;

  public MergePayClickListenerB(MyOrderMergePayContentActivity_ViewBinding binding, MyOrderMergePayContentActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View v) {
    activity.onClick(v);
  }
}
