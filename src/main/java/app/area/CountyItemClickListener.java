/*
 * Forwards each item click from an adapter view to CountyActivity.onItemClick with the same
 * parent, view, position and id, so the handling of a chosen county lives in the activity.
 */
package app.area;

import android.view.View;
import android.widget.AdapterView;

import com.share.kouxiaoer.ui.area.CountyActivity;
import com.share.kouxiaoer.ui.area.CountyActivity_ViewBinding;

public class CountyItemClickListener implements AdapterView.OnItemClickListener {

  public final CountyActivity_ViewBinding binding;
  public final CountyActivity activity;

  public CountyItemClickListener(CountyActivity_ViewBinding binding, CountyActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    activity.onItemClick(parent, view, position, id);
  }
}
