/*
 * Forwards each item click on the search results to SearchAddressActivity.onItemClick with the
 * same parent, view, position and id, so choosing a found address is handled in the activity.
 */
package app.area;

import android.view.View;
import android.widget.AdapterView;

import com.share.kouxiaoer.ui.area.SearchAddressActivity;
import com.share.kouxiaoer.ui.area.SearchAddressActivity_ViewBinding;

public class SearchItemClickListener implements AdapterView.OnItemClickListener {

  public final SearchAddressActivity_ViewBinding binding;
  public final SearchAddressActivity activity;

  public SearchItemClickListener(SearchAddressActivity_ViewBinding binding,
      SearchAddressActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    activity.onItemClick(parent, view, position, id);
  }
}
