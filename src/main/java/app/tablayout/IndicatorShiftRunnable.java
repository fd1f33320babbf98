/*
 * Builds and starts a two-step indicator animation. Two 100 ms ValueAnimators run one after the
 * other in an AnimatorSet. One drives the value read by d_2.b toward startShift, the other drives
 * the value read by d_2.c toward endShift, and listeners write each frame back.
 */
package app.tablayout;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;

import q.rorbin.verticaltablayout.VerticalTabLayout;

public class IndicatorShiftRunnable implements Runnable {
  public final VerticalTabLayout.d_2 owner;
  public final int direction;
  public final float startShift;
  public final float endShift;

  public IndicatorShiftRunnable(VerticalTabLayout.d_2 owner, int direction,
                                float startShift, float endShift) {
    this.owner = owner;
    this.direction = direction;
    this.startShift = startShift;
    this.endShift = endShift;
  }

  @Override
  public void run() {
    ValueAnimator shift2, shift;
    // Start values are read when run executes. A positive direction moves the b value first and
    // the c value second, and a negative direction reverses that order.
    if (direction > 0) {
      shift = ValueAnimator.ofFloat(
              VerticalTabLayout.d_2.b(owner), this.startShift)
              .setDuration(100);
      shift.addUpdateListener(new ShiftForwardXListener(this));
      shift2 = ValueAnimator.ofFloat(
              VerticalTabLayout.d_2.c(owner), this.endShift).setDuration(
              100);
      shift2.addUpdateListener(new ShiftForwardYListener(this));
    } else if (direction < 0) {
      shift = ValueAnimator.ofFloat(
              VerticalTabLayout.d_2.c(owner), this.endShift)
              .setDuration(100);
      shift.addUpdateListener(new ShiftBackYListener(this));
      shift2 = ValueAnimator.ofFloat(
              VerticalTabLayout.d_2.b(owner), this.startShift).setDuration(
              100);
      shift2.addUpdateListener(new ShiftBackXListener(this));
    } else {
      shift2 = null;
      shift = null;
    }

    if (shift != null) {


      VerticalTabLayout.d_2.a(this.owner, new AnimatorSet());
      // play(shift2).after(shift) runs shift first, so the whole move takes 200 ms.
      VerticalTabLayout.d_2.a(this.owner).play(shift2).after(shift);
      VerticalTabLayout.d_2.a(this.owner).start();
    }
  }
}
