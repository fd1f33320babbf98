/*
 * Writes each animated frame value into the indicator through d_2.b and invalidates it so the
 * change is drawn. It serves the second step of a negative-direction shift.
 */
package app.tablayout;

import android.animation.ValueAnimator;

import q.rorbin.verticaltablayout.VerticalTabLayout;

public class ShiftBackXListener implements ValueAnimator.AnimatorUpdateListener {
  public final IndicatorShiftRunnable owner;

  public ShiftBackXListener(IndicatorShiftRunnable owner) {
    this.owner = owner;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    VerticalTabLayout.d_2.b(this.owner.owner, Float.parseFloat(animation
            .getAnimatedValue().toString()));
    this.owner.owner.invalidate();
  }
}
