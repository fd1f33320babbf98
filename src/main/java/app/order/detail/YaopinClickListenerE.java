/*
 * A debounced click bridge into OrderDetailYaopinActivity.onClick. DebouncingOnClickListener
 * passes one click to doClick, then ignores clicks until a task it posts turns clicking back on.
 */
package app.order.detail;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.share.kouxiaoer.ui.main.my.order.OrderDetailYaopinActivity;
import com.share.kouxiaoer.ui.main.my.order.OrderDetailYaopinActivity_ViewBinding;

public class YaopinClickListenerE extends DebouncingOnClickListener {
  public final OrderDetailYaopinActivity activity;
  public final OrderDetailYaopinActivity_ViewBinding binding;

  public YaopinClickListenerE(OrderDetailYaopinActivity_ViewBinding binding, OrderDetailYaopinActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View v) {
    activity.onClick(v);
  }
}
