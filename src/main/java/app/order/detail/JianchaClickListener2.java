/*
 * Passes clicks to OrderDetailJianchaActivity.onClick. butterknife's DebouncingOnClickListener
 * lets one click through and ignores further clicks on any such listener until a posted task
 * re-enables them.
 */
package app.order.detail;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.share.kouxiaoer.ui.main.my.order.OrderDetailJianchaActivity;
import com.share.kouxiaoer.ui.main.my.order.OrderDetailJianchaActivity_ViewBinding;

public class JianchaClickListener2 extends DebouncingOnClickListener {
  public final OrderDetailJianchaActivity activity;
  public final OrderDetailJianchaActivity_ViewBinding binding;

  public JianchaClickListener2(OrderDetailJianchaActivity_ViewBinding binding, OrderDetailJianchaActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View v) {
    activity.onClick(v);
  }
}
