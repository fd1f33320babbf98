/*
 * Runs a once-per-second countdown. A Handler repeatedly posts a CountdownTicker. The ticker reads
 * and decrements remaining through the static accessors and reports to the listener. The running
 * flag is shared with the ticker and stops the chain. The no-argument Handler binds to the
 * creating thread's Looper, so the object must be built on such a thread, and ticks arrive there.
 */
package app.helper;

import android.os.Handler;

public class Countdown {
    /**
     * Counted in seconds. Set it with setRemaining before start, because the ticker only ever
     * decrements it.
     */
    public long remaining;
    public boolean running = false;
    public CountdownListener listener;

    public Handler handler = new Handler();
    public Runnable tickTask = new CountdownTicker(this);

    /**
     * Kept separately from remaining; the tick loop neither reads nor writes it.
     */
    public int seconds;

    public int getSeconds() {
        return seconds;
    }

    public void setSeconds(int seconds) {
        this.seconds = seconds;
    }

    public void start() {
        startWithDelay(0);
    }

    public void startWithDelay(long delay) {
        // Repeated starts while already running never schedule a second ticker chain.
        if (!running) {
            running = true;
            handler.postDelayed(tickTask, delay);
        }
    }

    public void stop() {
        // Clearing the flag also halts a tick that is already executing, because the ticker checks
        // it before doing anything.
        running = false;
        handler.removeCallbacks(tickTask);
    }

    public void setListener(CountdownListener listener) {
        this.listener = listener;
    }

    public interface CountdownListener {
        void onTick(String formatText);
        void onComplete();
    }

    public static boolean isRunning(Countdown countdown) {
        return countdown.running;
    }

    public static long getRemaining(Countdown countdown) {
        return countdown.remaining;
    }

    public static CountdownListener getListener(Countdown countdown) {
        return countdown.listener;
    }

    public void setRemaining(long remaining)
    {
        this.remaining = remaining;
    }

    public static long decrementRemaining(Countdown countdown) {
        // Post-decrement: it returns the value from before one is subtracted.
        return countdown.remaining--;
    }
}
