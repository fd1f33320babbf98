/*
 * Writes each animated frame value into the indicator through d_2.c and invalidates it so the
 * change is drawn. It serves the first step of a negative-direction shift.
 */
package app.tablayout;

import android.animation.ValueAnimator;

import q.rorbin.verticaltablayout.VerticalTabLayout;

public class ShiftBackYListener implements ValueAnimator.AnimatorUpdateListener {

  public final IndicatorShiftRunnable owner;

  public ShiftBackYListener(IndicatorShiftRunnable owner) {
    this.owner = owner;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    VerticalTabLayout.d_2.c(this.owner.owner, Float.parseFloat(animation
            .getAnimatedValue().toString()));
    this.owner.owner.invalidate();
  }
}
