/*
 * Converts a click in a ConditionCollectTitleContentAdapter4 list into onChildItemClick(outer row,
 * inner index) on the ConditionCollectTitleAdapter4 listener, a call that
 * ConditionCollectTitleTagListener3 can extend with tag coordinates.
 */
package app.adapter.listener;

import com.share.kouxiaoer.adapter.home.ConditionCollectTitleAdapter4;
import com.share.kouxiaoer.adapter.home.ConditionCollectTitleContentAdapter4;

public class ConditionCollectTitle4ContentListener implements ConditionCollectTitleContentAdapter4.OnItemClickListener {

  private final ConditionCollectTitleAdapter4 adapter;
  private final int position;

  public ConditionCollectTitle4ContentListener(ConditionCollectTitleAdapter4 adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public void onItemClick(int viewPosition) {
    if (ConditionCollectTitleAdapter4.getListener(adapter) != null) {
      // For example, a listener built for row 5 that receives inner index 2 calls
      // onChildItemClick(5, 2).
      ConditionCollectTitleAdapter4.getListener(adapter).onChildItemClick(position, viewPosition);
    }
  }
}
