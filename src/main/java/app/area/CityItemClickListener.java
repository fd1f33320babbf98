/*
 * Forwards each item click from an adapter view to CityActivity.onItemClick with the same parent,
 * view, position and id, so the handling of a chosen city lives in the activity.
 */
package app.area;

import android.view.View;
import android.widget.AdapterView;

import com.share.kouxiaoer.ui.area.CityActivity;
import com.share.kouxiaoer.ui.area.CityActivity_ViewBinding;

public class CityItemClickListener implements AdapterView.OnItemClickListener {

  public final CityActivity_ViewBinding binding;
  public final CityActivity activity;

  public CityItemClickListener(CityActivity_ViewBinding binding, CityActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    activity.onItemClick(parent, view, position, id);
  }
}
