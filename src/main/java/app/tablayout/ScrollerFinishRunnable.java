/*
 * Defers the call VerticalTabLayout.a(layout).b() until the runnable is executed. It is the same
 * call that TabSizeRunnable and AdapterRefreshRunnable make.
 */
package app.tablayout;

import q.rorbin.verticaltablayout.VerticalTabLayout;

public class ScrollerFinishRunnable implements Runnable {
  public final VerticalTabLayout layout;

  public ScrollerFinishRunnable(VerticalTabLayout p_owner) {
    this.layout = p_owner;
  }

  @Override
  public void run() {
    VerticalTabLayout.a(this.layout).b();
  }
}
