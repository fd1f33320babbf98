/*
 * Updates indicator values according to the value the layout returns from f, then invalidates the
 * indicator so it redraws. Gravities other than RIGHT and FILL only trigger the redraw.
 */
package app.tablayout;

import android.view.Gravity;

import q.rorbin.verticaltablayout.VerticalTabLayout;

public class IndicatorAnimRunnable implements Runnable {

  public final VerticalTabLayout.d_2 indicator;

  public IndicatorAnimRunnable(VerticalTabLayout.d_2 p_indicator) {

    this.indicator = p_indicator;
  }

  @Override
  public void run() {
    if (VerticalTabLayout.f(this.indicator.this$0) == Gravity.RIGHT) {
      // For example, an indicator 100 wide with g returning 6 passes 94 to d_2.a.
      VerticalTabLayout.d_2.a(this.indicator, (float) (this.indicator.getWidth() - VerticalTabLayout.g(this.indicator.this$0)));
    } else if (VerticalTabLayout.f(this.indicator.this$0) == Gravity.FILL) {
      VerticalTabLayout.d_2.a(this.indicator, VerticalTabLayout.g(this.indicator.this$0));
      VerticalTabLayout.b(this.indicator.this$0, this.indicator.getWidth());
    }
    this.indicator.invalidate();
  }
}
