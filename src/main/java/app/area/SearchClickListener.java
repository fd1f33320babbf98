/*
 * Routes clicks on the search screen to SearchAddressActivity.onClick with the clicked view.
 * Because it extends the ButterKnife DebouncingOnClickListener, doClick runs only for clicks the
 * debouncer lets through, so rapid repeat taps are dropped.
 */
package app.area;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.share.kouxiaoer.ui.area.SearchAddressActivity;
import com.share.kouxiaoer.ui.area.SearchAddressActivity_ViewBinding;

public class SearchClickListener extends DebouncingOnClickListener {

  public final SearchAddressActivity_ViewBinding binding;
  public final SearchAddressActivity activity;

  public SearchClickListener(SearchAddressActivity_ViewBinding binding, SearchAddressActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onClick(view);
  }
}
