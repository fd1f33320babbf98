/*
 * Passes long presses on list items to the activity and returns the activity's answer.
 */
package app.mine;

import android.view.View;
import android.widget.AdapterView;

import com.share.kouxiaoer.ui.main.my.ValvoBexActivity;
import com.share.kouxiaoer.ui.main.my.ValvoBexActivity_ViewBinding;

public class ValvoBexItemLongClickListener implements AdapterView.OnItemLongClickListener {
  public final ValvoBexActivity_ViewBinding binding;

  public final ValvoBexActivity activity;

  public ValvoBexItemLongClickListener(ValvoBexActivity_ViewBinding binding,
      ValvoBexActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
    // The boolean comes from the activity, so the activity decides whether the long press is
    // consumed; when it is, no normal item click follows.
    return activity.onItemLongClick(parent, view, position, id);
  }
}
