/*
 * Lifts a click inside a ConditionCollectTitleContentAdapter3 list to the outer
 * ConditionCollectTitleAdapter3 listener as onSelect(outer row, inner index); when that listener
 * is a ConditionCollectTitleTagListener2, the pair is further prefixed with tag coordinates.
 */
package app.adapter.listener;

import com.share.kouxiaoer.adapter.home.ConditionCollectTitleAdapter3;
import com.share.kouxiaoer.adapter.home.ConditionCollectTitleContentAdapter3;

public class ConditionCollectTitle3ContentListener
  implements com.share.kouxiaoer.adapter.home.ConditionCollectTitleContentAdapter3.OnItemClickListener {

  private final com.share.kouxiaoer.adapter.home.ConditionCollectTitleAdapter3 adapter;
  private final int position;

  public ConditionCollectTitle3ContentListener(ConditionCollectTitleAdapter3 adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public void onItemClick(int viewPosition) {
    // The outer row is the value given at construction; for example, row 1 with inner index 0
    // gives onSelect(1, 0).
    if (ConditionCollectTitleAdapter3.getListener(adapter) != null) {
      ConditionCollectTitleAdapter3.getListener(adapter).onSelect(position, viewPosition);
    }
  }
}
