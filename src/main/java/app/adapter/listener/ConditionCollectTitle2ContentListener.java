/*
 * Bridges an inner ConditionCollectTitleContentAdapter2 click to the outer
 * ConditionCollectTitleAdapter2: the inner index arrives as viewPosition and is sent on with this
 * row's position as onSelect(row, column).
 */
package app.adapter.listener;

import com.share.kouxiaoer.adapter.home.ConditionCollectTitleAdapter2;
import com.share.kouxiaoer.adapter.home.ConditionCollectTitleContentAdapter2;

public class ConditionCollectTitle2ContentListener
  implements ConditionCollectTitleContentAdapter2.OnItemClickListener {

  private final ConditionCollectTitleAdapter2 adapter;
  private final int position;

  public ConditionCollectTitle2ContentListener(ConditionCollectTitleAdapter2 adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public void onItemClick(int viewPosition) {
    // For example, a listener built for row 2 that receives inner item 4 yields onSelect(2, 4);
    // nothing is sent if no outer listener is set.
    if (ConditionCollectTitleAdapter2.getListener(adapter) != null) {
      ConditionCollectTitleAdapter2.getListener(adapter).onSelect(position, viewPosition);
    }
  }
}
