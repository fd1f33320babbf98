/*
 * Applies the same prefixing one level deeper: events from a ConditionCollectTitleAdapter3 are
 * re-sent to the ConditionCollectTitleAdapter2 listener with the two ints from the RecyclerView's
 * String tag placed first. onSelect becomes onSelectRange and onSelectRange becomes onSelectAll,
 * so each nesting level adds one coordinate pair.
 */
package app.adapter.listener;

import android.support.v7.widget.RecyclerView;

import app.util.TextFormatUtils;
import com.share.kouxiaoer.adapter.home.ConditionCollectTitleAdapter2;
import com.share.kouxiaoer.adapter.home.ConditionCollectTitleAdapter3;

public class ConditionCollectTitleTagListener2
  implements ConditionCollectTitleAdapter3.OnSelectListener {

  private final com.share.kouxiaoer.adapter.home.ConditionCollectTitleAdapter2 adapter;
  private final RecyclerView recyclerView;

  public ConditionCollectTitleTagListener2(ConditionCollectTitleAdapter2 adapter, RecyclerView recyclerView) {
    this.adapter = adapter;
    this.recyclerView = recyclerView;
  }

  @Override
  public void onSelect(int row, int column) {
    if (ConditionCollectTitleAdapter2.getListener(adapter) != null) {
      String tag = (String) recyclerView.getTag();
      if (!TextFormatUtils.isEmpty(tag)) {
        String[] split = tag.split(",");
        ConditionCollectTitleAdapter2.getListener(adapter).onSelectRange(Integer.valueOf(split[0]), Integer.valueOf(split[1]), row, column);
      }
    }
  }

  @Override
  public void onSelectRange(int startRow, int startColumn, int endRow, int endColumn) {
    if (ConditionCollectTitleAdapter2.getListener(adapter) != null) {
      String tag = (String) recyclerView.getTag();
      if (!TextFormatUtils.isEmpty(tag)) {
        String[] split = tag.split(",");
        // For example, tag "1,4" with onSelectRange(0, 2, 5, 3) yields onSelectAll(1, 4, 0, 2, 5,
        // 3); an empty tag drops the event with no callback.
        ConditionCollectTitleAdapter2.getListener(adapter).onSelectAll(Integer.valueOf(split[0]), Integer.valueOf(split[1]), startRow, startColumn, endRow, endColumn);
      }
    }
  }
}
