/*
 * Defers the call VerticalTabLayout.a(layout).b(0.0F) until the runnable is executed, always
 * passing zero as the argument.
 */
package app.tablayout;

import q.rorbin.verticaltablayout.VerticalTabLayout;

public class ScrollResetRunnable implements Runnable {
  public final VerticalTabLayout layout;

  public ScrollResetRunnable(VerticalTabLayout layout) {

    this.layout = layout;
  }

  @Override
  public void run() {
    VerticalTabLayout.a(this.layout).b(0.0F);
  }
}
