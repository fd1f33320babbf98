package com.peldevex.lib_common.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * SMS-code button: start() disables it and shows the seconds left, then restores its text.
 */
public class TimerButton extends Button {

    public interface OnTimerListener {
        void onTick(long millis);

        void onComplete();
    }

    private int countdownSeconds = 60;
    private OnTimerListener onTimerListener;
    private CountDownTimer timer;
    private CharSequence normalText;
    private long remainingMillis;

    public TimerButton(Context context) {
        super(context);
    }

    public TimerButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimerButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TimerButton setCountdownSeconds(int seconds) {
        countdownSeconds = seconds;
        return this;
    }

    public TimerButton setCountdown(int seconds) {
        return setCountdownSeconds(seconds);
    }

    public TimerButton setOnTimerListener(OnTimerListener listener) {
        onTimerListener = listener;
        return this;
    }

    public boolean isCounting() {
        return timer != null;
    }

    public void start() {
        if (timer != null) timer.cancel();
        else if (remainingMillis == 0) normalText = getText();
        setEnabled(false);
        setText(countdownSeconds + "s");
        remainingMillis = countdownSeconds * 1000L;
        runTimer(remainingMillis);
    }

    private void runTimer(long millis) {
        timer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                remainingMillis = millisUntilFinished;
                setText((millisUntilFinished + 999) / 1000 + "s");
                if (onTimerListener != null) onTimerListener.onTick(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                timer = null;
                remainingMillis = 0;
                setText(normalText);
                setEnabled(true);
                if (onTimerListener != null) onTimerListener.onComplete();
            }
        }.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (timer == null && remainingMillis > 0) runTimer(remainingMillis);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (timer != null) timer.cancel();
        timer = null;
        super.onDetachedFromWindow();
    }
}
