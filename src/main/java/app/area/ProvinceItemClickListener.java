/*
 * Forwards each item click from an adapter view to ProvinceActivity.onItemClick with the same
 * parent, view, position and id, so the handling of a chosen province lives in the activity.
 */
package app.area;

import android.view.View;
import android.widget.AdapterView;

import com.share.kouxiaoer.ui.area.ProvinceActivity;
import com.share.kouxiaoer.ui.area.ProvinceActivity_ViewBinding;

public class ProvinceItemClickListener implements AdapterView.OnItemClickListener {

  public final ProvinceActivity_ViewBinding binding;
  public final ProvinceActivity activity;

  public ProvinceItemClickListener(ProvinceActivity_ViewBinding binding, ProvinceActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    activity.onItemClick(parent, view, position, id);
  }
}
