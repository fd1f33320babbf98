/*
 * Copies each frame's animated value into the indicator via d_2.c, then invalidates it to show the
 * change. It serves the second step of a positive-direction shift.
 */
package app.tablayout;

import android.animation.ValueAnimator;

import q.rorbin.verticaltablayout.VerticalTabLayout;

public class ShiftForwardYListener implements ValueAnimator.AnimatorUpdateListener {
  public final IndicatorShiftRunnable owner;

  public ShiftForwardYListener(IndicatorShiftRunnable owner) {
    this.owner = owner;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    VerticalTabLayout.d_2.c(this.owner.owner, Float.parseFloat(animation
            .getAnimatedValue().toString()));
    this.owner.owner.invalidate();
  }
}
