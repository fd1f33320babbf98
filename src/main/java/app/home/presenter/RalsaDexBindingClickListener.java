/*
 * Holds the view binding and the activity passed at construction, and hands each debounced click,
 * with its view, to the activity.
 */
package app.home.presenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.share.kouxiaoer.ui.main.home.RalsaDexActivity;
import com.share.kouxiaoer.ui.main.home.RalsaDexActivity_ViewBinding;

/**
 * A second debounced listener for RalsaDexActivity. It routes to the same onClick as
 * RalsaDexClickListener.
 */
public class RalsaDexBindingClickListener extends DebouncingOnClickListener {
   public final RalsaDexActivity_ViewBinding binding;
   public final RalsaDexActivity activity;

   public RalsaDexBindingClickListener(RalsaDexActivity_ViewBinding binding, RalsaDexActivity activity) {
      this.binding = binding;
      this.activity = activity;
   }

   /**
    * RalsaDexActivity.onClick must tell clicked views apart, because both listeners give it the
    * same input.
    */
   @Override
   public void doClick(View v) {
      activity.onClick(v);
   }
}
