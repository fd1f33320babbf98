/*
 * Forwards long clicks to OrderDetailWuliuActivity.onLongClick.
 */
package app.order.detail;

import android.view.View;

import com.share.kouxiaoer.ui.main.my.order.OrderDetailWuliuActivity;
import com.share.kouxiaoer.ui.main.my.order.OrderDetailWuliuActivity_ViewBinding;

public class WuliuLongClickListener implements View.OnLongClickListener {
  public final OrderDetailWuliuActivity activity;
  public final OrderDetailWuliuActivity_ViewBinding binding;

  public WuliuLongClickListener(OrderDetailWuliuActivity_ViewBinding binding, OrderDetailWuliuActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public boolean onLongClick(View v) {
    // The activity's boolean is returned as is; true marks the long click as consumed, so Android
    // does not also deliver a normal click.
    return this.activity.onLongClick(v);
  }
}
