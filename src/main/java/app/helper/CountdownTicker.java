/*
 * Performs one tick of a Countdown. While running with time left, it decrements remaining, reports
 * the formatted remaining time to the listener and reposts itself one second later. At zero it
 * stops the countdown and reports completion instead.
 */
package app.helper;

import app.util.DateUtil;

public class CountdownTicker implements Runnable {
    public final Countdown countdown;

    public CountdownTicker(Countdown countdown) {
        this.countdown = countdown;
    }

    @Override
    public void run() {
        if (Countdown.isRunning(countdown)) {
            // Example: with remaining 3, the ticks show 2, 1 and 0, and onComplete follows one
            // second after the 0 tick.
            if (Countdown.getRemaining(countdown) > 0) {
                Countdown.decrementRemaining(countdown);
                if (Countdown.getListener(countdown) != null) {
                    Countdown.getListener(countdown).onTick(DateUtil.formatDuration(Countdown.getRemaining(countdown), true));
                }
                countdown.handler.postDelayed(this, 1000);
            } else {
                countdown.stop();
                if (Countdown.getListener(countdown) != null) {
                    Countdown.getListener(countdown).onComplete();
                }
            }
        }
    }
}
