/*
 * Defers VerticalTabLayout.a(layout).b() until the runnable is executed. The layout is the only
 * value it captures.
 */
package app.tablayout;

import q.rorbin.verticaltablayout.VerticalTabLayout;

public class TabSizeRunnable implements Runnable {
  public final VerticalTabLayout layout;

  public TabSizeRunnable(VerticalTabLayout layout) {
    this.layout = layout;
  }

  @Override
  public void run() {
    VerticalTabLayout.a(this.layout).b();
  }
}
