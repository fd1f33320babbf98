/*
 * Relays item clicks in the favorites list straight to the favorites activity, which does the
 * actual handling.
 */
package app.mine;

import android.view.View;
import android.widget.AdapterView;

import com.share.kouxiaoer.ui.main.my.MyFavoriteActivity;
import com.share.kouxiaoer.ui.main.my.MyFavoriteActivity_ViewBinding;

public class FavoriteItemClickListener implements AdapterView.OnItemClickListener {
  public final MyFavoriteActivity_ViewBinding binding;

  public final MyFavoriteActivity activity;

  public FavoriteItemClickListener(MyFavoriteActivity_ViewBinding binding, MyFavoriteActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // No filtering or debouncing happens here, so every click reaches the activity.
    activity.onItemClick(parent, view, position, id);
  }
}
