/*
 * Captures a tab index and the smooth and notify flags, so VerticalTabLayout.a(layout, index,
 * smooth, notify) can be called later, when run executes, with the values fixed at construction.
 */
package app.tablayout;

import q.rorbin.verticaltablayout.VerticalTabLayout;

public class ScrollToTabRunnable implements Runnable {
  public final int index;
  public final boolean smooth;
  public final boolean notify;
  public final VerticalTabLayout layout;

  public ScrollToTabRunnable(VerticalTabLayout layout, int index, boolean smooth, boolean notify) {
    this.layout = layout;
    this.index = index;
    this.smooth = smooth;
    this.notify = notify;
  }

  @Override
  public void run() {
    VerticalTabLayout.a(this.layout, this.index, this.smooth, this.notify);
  }
}
