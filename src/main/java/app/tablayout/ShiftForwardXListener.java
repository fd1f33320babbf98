/*
 * Copies each frame's animated value into the indicator via d_2.b, then invalidates it to show the
 * change. It serves the first step of a positive-direction shift.
 */
package app.tablayout;

import android.animation.ValueAnimator;

import q.rorbin.verticaltablayout.VerticalTabLayout;

public class ShiftForwardXListener implements ValueAnimator.AnimatorUpdateListener {
  public final IndicatorShiftRunnable owner;

  public ShiftForwardXListener(IndicatorShiftRunnable owner) {
    this.owner = owner;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    // The animator was built with ofFloat, so the toString and parseFloat round trip returns the
    // same float.
    VerticalTabLayout.d_2.b(this.owner.owner, Float.parseFloat(animation
            .getAnimatedValue().toString()));
    this.owner.owner.invalidate();
  }
}
