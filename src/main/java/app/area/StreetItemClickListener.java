/*
 * Forwards each item click from an adapter view to StreetActivity.onItemClick with the same
 * parent, view, position and id, so the handling of a chosen street lives in the activity.
 */
package app.area;

import android.view.View;
import android.widget.AdapterView;

import com.share.kouxiaoer.ui.area.StreetActivity;
import com.share.kouxiaoer.ui.area.StreetActivity_ViewBinding;

public class StreetItemClickListener implements AdapterView.OnItemClickListener {

  public final StreetActivity_ViewBinding binding;
  public final StreetActivity activity;

  public StreetItemClickListener(StreetActivity_ViewBinding binding, StreetActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    activity.onItemClick(parent, view, position, id);
  }
}
