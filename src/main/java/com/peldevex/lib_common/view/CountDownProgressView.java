package com.peldevex.lib_common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round "跳过" (skip) button with a ring that fills (COUNT) or empties (COUNT_BACK) over the
 * countdown time. The listener gets the progress 0..100 on every step; its last call (100 for
 * COUNT, 0 for COUNT_BACK) is the end of the countdown.
 */
public class CountDownProgressView extends View {

    public enum ProgressType {
        COUNT, COUNT_BACK
    }

    public interface OnProgressListener {
        void onProgress(int progress);
    }

    private static final int STEPS = 100;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();
    private long countDownMillis = 3000;
    private ProgressType progressType = ProgressType.COUNT_BACK;
    private OnProgressListener progressListener;
    private int progress;

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            boolean count = progressType == ProgressType.COUNT;
            progress += count ? 1 : -1;
            invalidate();
            boolean end = count ? progress >= STEPS : progress <= 0;
            if (!end) handler.postDelayed(this, countDownMillis / STEPS);
            if (progressListener != null) progressListener.onProgress(progress);
        }
    };

    public CountDownProgressView(Context context) {
        this(context, null);
    }

    public CountDownProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountDownProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /** @param second length of the countdown in seconds */
    public void setCountDownTime(int second) {
        countDownMillis = second * 1000L;
    }

    public void setProgressType(ProgressType type) {
        progressType = type;
    }

    public void setProgressListener(OnProgressListener listener) {
        progressListener = listener;
    }

    public void start() {
        stop();
        progress = progressType == ProgressType.COUNT ? 0 : STEPS;
        handler.postDelayed(step, countDownMillis / STEPS);
    }

    public void stop() {
        handler.removeCallbacks(step);
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 15f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x99000000);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, size / 2f - stroke, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(0xFFFF5A51);
        ring.set(getWidth() / 2f - size / 2f + stroke / 2, getHeight() / 2f - size / 2f + stroke / 2,
                getWidth() / 2f + size / 2f - stroke / 2, getHeight() / 2f + size / 2f - stroke / 2);
        canvas.drawArc(ring, -90, 360f * progress / STEPS, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFFFFFFFF);
        paint.setTextSize(size / 4f);
        canvas.drawText("跳过", getWidth() / 2f, getHeight() / 2f - (paint.descent() + paint.ascent()) / 2, paint);
    }
}
