/*
 * Forwards a tap on one entry of a ConditionCollectTitleContentAdapter2 list to that adapter's
 * OnItemClickListener as onItemClick(position); ConditionCollectTitle2ContentListener implements
 * that interface and can lift the index to the outer list.
 */
package app.adapter.listener;

import android.view.View;

import app.util.ViewClickGuard;
import com.share.kouxiaoer.adapter.home.ConditionCollectTitleContentAdapter2;

public class ConditionCollectContent2ClickListener implements View.OnClickListener {

  private final ConditionCollectTitleContentAdapter2 adapter;
  private final int position;

  public ConditionCollectContent2ClickListener(ConditionCollectTitleContentAdapter2 adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    ViewClickGuard.disableTemporarily(v);
    // The null test covers the case where no listener is registered at tap time; the tap is then
    // dropped.
    if (ConditionCollectTitleContentAdapter2.getListener(adapter) != null) {
      ConditionCollectTitleContentAdapter2.getListener(adapter).onItemClick(position);
    }
  }
}
