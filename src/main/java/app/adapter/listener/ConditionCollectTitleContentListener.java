/*
 * Lifts a click in a ConditionCollectTitleContentAdapter list to the ConditionCollectTitleAdapter
 * listener as onSelect(row, column), with the row fixed at construction and the column taken from
 * the inner click.
 */
package app.adapter.listener;

import com.share.kouxiaoer.adapter.home.ConditionCollectTitleAdapter;
import com.share.kouxiaoer.adapter.home.ConditionCollectTitleContentAdapter;

public class ConditionCollectTitleContentListener
  implements ConditionCollectTitleContentAdapter.OnItemClickListener {

  private final ConditionCollectTitleAdapter adapter;
  private final int position;

  public ConditionCollectTitleContentListener(ConditionCollectTitleAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public void onItemClick(int viewPosition) {
    if (ConditionCollectTitleAdapter.getListener(adapter) != null) {
      // For example, row 0 with inner index 3 gives onSelect(0, 3); with no outer listener the
      // click is dropped.
      ConditionCollectTitleAdapter.getListener(adapter).onSelect(position, viewPosition);
    }
  }
}
