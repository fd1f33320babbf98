/*
 * Adapts ButterKnife's debounced listener to RalsaDexActivity. The constructor stores the binding
 * and the activity, and doClick passes the clicked view straight on.
 */
package app.home.presenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.share.kouxiaoer.ui.main.home.RalsaDexActivity;
import com.share.kouxiaoer.ui.main.home.RalsaDexActivity_ViewBinding;

/**
 * Debounced click listener that forwards each accepted click to RalsaDexActivity.onClick.
 */
public class RalsaDexClickListener extends DebouncingOnClickListener {
   public final RalsaDexActivity_ViewBinding binding;
   public final RalsaDexActivity activity;

   public RalsaDexClickListener(RalsaDexActivity_ViewBinding binding, RalsaDexActivity activity) {
      this.binding = binding;
      this.activity = activity;
   }

   /**
    * Runs only for the clicks that the debouncing base class lets through.
    */
   @Override
   public void doClick(View v) {
      activity.onClick(v);
   }
}
