/*
 * Wraps the call VerticalTabLayout.a(layout).b() in a Runnable, so it happens when the runnable is
 * executed rather than immediately.
 */
package app.tablayout;

import q.rorbin.verticaltablayout.VerticalTabLayout;

public class AdapterRefreshRunnable implements Runnable {

  public final VerticalTabLayout layout;

  public AdapterRefreshRunnable(VerticalTabLayout layout) {
    this.layout = layout;
  }

  @Override
  public void run() {
    VerticalTabLayout.a(this.layout).b();
  }
}
