/*
 * Converts a child click from ConditionCollectTitleAdapter4 into an onSelectRange call on the
 * ConditionCollectTitleAdapter3 listener, prefixing the row and column with the pair stored as the
 * RecyclerView's comma-separated String tag.
 */
package app.adapter.listener;

import android.support.v7.widget.RecyclerView;

import app.util.TextFormatUtils;
import com.share.kouxiaoer.adapter.home.ConditionCollectTitleAdapter3;
import com.share.kouxiaoer.adapter.home.ConditionCollectTitleAdapter4;

public class ConditionCollectTitleTagListener3
  implements ConditionCollectTitleAdapter4.OnChildItemClickListener {

  private final ConditionCollectTitleAdapter3 adapter;
  private final RecyclerView recyclerView;

  public ConditionCollectTitleTagListener3(ConditionCollectTitleAdapter3 adapter, RecyclerView recyclerView) {
    this.adapter = adapter;
    this.recyclerView = recyclerView;
  }

  @Override
  public void onChildItemClick(int row, int column) {
    if (ConditionCollectTitleAdapter3.getListener(adapter) != null) {
      String tag = (String) recyclerView.getTag();
      if (!TextFormatUtils.isEmpty(tag)) {
        String[] split = tag.split(",");
        // For example, tag "0,6" with a child click (2, 1) gives onSelectRange(0, 6, 2, 1); a
        // non-numeric part makes Integer.valueOf throw NumberFormatException.
        ConditionCollectTitleAdapter3.getListener(adapter).onSelectRange(Integer.valueOf(split[0]), Integer.valueOf(split[1]), row, column);
      }
    }
  }
}
