/*
 * Forwards item clicks in the family-package list to the activity's own onItemClick, with the
 * arguments unchanged.
 */
package app.mine;

import android.view.View;
import android.widget.AdapterView;

import com.share.kouxiaoer.ui.main.my.MyFamilyPackageActivity;
import com.share.kouxiaoer.ui.main.my.MyFamilyPackageActivity_ViewBinding;

public class FamilyPackageItemClickListener implements AdapterView.OnItemClickListener {
  public final MyFamilyPackageActivity_ViewBinding binding;

  public final MyFamilyPackageActivity activity;

  public FamilyPackageItemClickListener(MyFamilyPackageActivity_ViewBinding binding,
      MyFamilyPackageActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // Nothing is checked or filtered here, so every click reaches the activity, which decides what
    // it does.
    activity.onItemClick(parent, view, position, id);
  }
}
