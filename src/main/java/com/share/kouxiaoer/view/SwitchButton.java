/*
 * Draws a toggle from currentState alone: a track in the current colour, an on-coloured fill whose
 * size and alpha vary, and a white knob. Every change runs one 250 ms animator from startState
 * toward endState. Its update and lifecycle listeners are classes in chat.input.listeners that are
 * given this view. The static accessors let outside code read and set state, checked, the three
 * ViewState objects and the bounds. Touch input picks a target state, animateTo or startAnimation
 * records where the animation starts, and a drag writes currentState directly.
 */
package com.share.kouxiaoer.view;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import chat.input.listeners.SwitchButtonAnimatorListener;
import chat.input.listeners.SwitchButtonAnimatorUpdate;
import chat.input.listeners.SwitchButtonCheckTask;

/**
 * 开关: a tap toggles it with an animation; holding and dragging the knob moves it and letting go
 * settles it on the nearer side. The listener hears each change of the checked state.
 * Animation states: 0 none, 1 pending drag, 2 drag, 3 pending reset, 4 pending settle, 5 switch.
 */
public class SwitchButton extends View {

    public interface OnSwitchChangedListener {
        void onSwitchChanged(SwitchButton button, boolean checked);
    }

    /** What is drawn: knob centre x, fill radius, fill alpha, track colour. */
    public static class ViewState {
        public float x;
        public float radius;
        public int alpha;
        public int color;

        /**
         * Copies the values field by field, so a snapshot does not change when its source moves
         * on.
         */
        void copy(ViewState other) {
            x = other.x;
            radius = other.radius;
            alpha = other.alpha;
            color = other.color;
        }
    }

    private static final int STATE_NONE = 0, STATE_PENDING_DRAG = 1, STATE_DRAG = 2, STATE_PENDING_RESET = 3,
            STATE_PENDING_SETTLE = 4, STATE_SWITCH = 5;

    /**
     * onDraw shows currentState; startState and endState are the two ends of the current
     * animation.
     */
    private final ViewState currentState = new ViewState(), startState = new ViewState(), endState = new ViewState();
    private final ArgbEvaluator evaluator = new ArgbEvaluator();
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Posted on touch down and removed on up or cancel, so it runs only when a finger stays down
     * for 100 ms.
     */
    private final Runnable checkTask = new SwitchButtonCheckTask(this);
    private int state = STATE_NONE;
    private boolean checked;
    private int onColor = 0xFF51D367, offColor = 0xFFDDDDDD;
    private float minX, maxX, maxRadius;
    private int maxAlpha = 255;
    private OnSwitchChangedListener listener;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        animator.setDuration(250);
        animator.addUpdateListener(new SwitchButtonAnimatorUpdate(this));
        animator.addListener(new SwitchButtonAnimatorListener(this));
        setClickable(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Defaults to 50 x 28 dp. resolveSize caps this by an AT_MOST limit and replaces it with
        // an EXACTLY size.
        setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec), resolveSize((int) (28 * density), heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Knob centres sit half a height in from each end. With w = 100 and h = 56, minX = 28 and
        // maxX = 72.
        minX = h / 2f;
        maxX = w - h / 2f;
        maxRadius = h / 2f;
        // Placing the resting state again keeps the knob at the correct end after a resize.
        setRestState(currentState, checked);
    }

    private void setRestState(ViewState viewState, boolean on) {
        viewState.x = on ? maxX : minX;
        viewState.radius = on ? maxRadius : 0;
        viewState.alpha = on ? maxAlpha : 0;
        viewState.color = on ? onColor : offColor;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        rect.set(0, 0, getWidth(), h);
        paint.setColor(currentState.color);
        canvas.drawRoundRect(rect, h / 2, h / 2, paint);
        paint.setColor(onColor);
        // setColor also sets the alpha, so the fill alpha must be applied after it.
        paint.setAlpha(currentState.alpha);
        float r = currentState.radius;
        // The fill grows out from the track's centre line. r = 0 gives a bar of zero height, and r
        // = h / 2 covers the whole track: h = 56 and r = 28 give 0, 0, w, 56.
        rect.set(h / 2 - r, h / 2 - r, getWidth() - h / 2 + r, h / 2 + r);
        canvas.drawRoundRect(rect, r, r, paint);
        paint.setColor(0xFFFFFFFF);
        canvas.drawCircle(currentState.x, h / 2, h / 2 - 2, paint);
    }

    private void animateTo(int newState, boolean on) {
        // Cancelling first stops the previous run before its ends are reset. Copying currentState
        // makes the new animation start wherever the knob is, even in the middle of a drag or
        // another animation.
        animator.cancel();
        state = newState;
        startState.copy(currentState);
        setRestState(endState, on);
        animator.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled switch consumes no touch, so the event goes to its parent.
        if (!isEnabled()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                postDelayed(checkTask, 100);
                return true;
            case MotionEvent.ACTION_MOVE:
                // The knob follows the finger only once the state is pending drag or drag. x is
                // clamped to the track and the colour is blended by position: x = 50 on 28..72
                // gives fraction 0.5.
                if (state == STATE_PENDING_DRAG || state == STATE_DRAG) {
                    currentState.x = Math.max(minX, Math.min(maxX, event.getX()));
                    float fraction = (currentState.x - minX) / (maxX - minX);
                    currentState.color = (int) evaluator.evaluate(fraction, offColor, onColor);
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                removeCallbacks(checkTask);
                // A quick tap. performClick runs any click listener; checked is not changed here
                // while the knob animates toward the opposite side.
                if (state == STATE_NONE) {
                    performClick();
                    animateTo(STATE_SWITCH, !checked);
                } else if (state == STATE_DRAG) {
                    // A release past the midpoint means on. With minX 28 and maxX 72, x = 60 is on
                    // and x = 45 is off.
                    boolean on = currentState.x > (minX + maxX) / 2;
                    if (on == checked) {
                        animateTo(STATE_PENDING_RESET, checked);
                    } else {
                        checked = on;
                        animateTo(STATE_PENDING_SETTLE, on);
                    }
                } else if (state == STATE_PENDING_DRAG) {
                    // The knob was held but not dragged, so it returns to its current side.
                    animateTo(STATE_PENDING_RESET, checked);
                }
                // In any other state, such as a running switch animation, the release is consumed
                // and does nothing.
                return true;
            case MotionEvent.ACTION_CANCEL:
                removeCallbacks(checkTask);
                if (state == STATE_PENDING_DRAG || state == STATE_DRAG) animateTo(STATE_PENDING_RESET, checked);
                return true;
        }
        return super.onTouchEvent(event);
    }

    public boolean isChecked() {
        return checked;
    }

    /** Animates to the new state when the view is on screen; the listener hears the change. */
    public void setChecked(boolean checked) {
        // When the value does not change, there is no animation and no listener call.
        if (checked == this.checked) return;
        // Before layout or off screen there is nothing to animate, so the state jumps and the
        // listener hears it at once. On screen this method does not set checked itself.
        if (getWidth() > 0 && isAttachedToWindow()) {
            animateTo(STATE_SWITCH, checked);
        } else {
            this.checked = checked;
            setRestState(currentState, checked);
            invalidate();
            notifyCheckedChanged(this);
        }
    }

    public void setOnCheckedChangeListener(OnSwitchChangedListener listener) {
        this.listener = listener;
    }

    // Accessors for the animator listeners in chat.input.listeners.

    public static int getState(SwitchButton button) {
        return button.state;
    }

    public static void setState(SwitchButton button, int state) {
        button.state = state;
    }

    public static ViewState getCurrentState(SwitchButton button) {
        return button.currentState;
    }

    public static ViewState getStartState(SwitchButton button) {
        return button.startState;
    }

    public static ViewState getEndState(SwitchButton button) {
        return button.endState;
    }

    public static ArgbEvaluator getEvaluator(SwitchButton button) {
        return button.evaluator;
    }

    public static float getMinX(SwitchButton button) {
        return button.minX;
    }

    public static float getMaxX(SwitchButton button) {
        return button.maxX;
    }

    public static int getOnColor(SwitchButton button) {
        return button.onColor;
    }

    public static int getOffColor(SwitchButton button) {
        return button.offColor;
    }

    public static float getMaxRadius(SwitchButton button) {
        return button.maxRadius;
    }

    public static int getMaxAlpha(SwitchButton button) {
        return button.maxAlpha;
    }

    public static boolean isChecked(SwitchButton button) {
        return button.checked;
    }

    public static void setCheckedFlag(SwitchButton button, boolean checked) {
        button.checked = checked;
    }

    /** True while an animation runs. */
    public static boolean isReady(SwitchButton button) {
        return button.animator.isRunning();
    }

    /** Starts the pending drag: the knob is held and the fill fades out before it can be dragged. */
    public static void startAnimation(SwitchButton button) {
        button.animator.cancel();
        button.state = STATE_PENDING_DRAG;
        button.startState.copy(button.currentState);
        // The end keeps the knob's position and colour, so only the fill's radius and alpha
        // change.
        button.endState.copy(button.currentState);
        button.endState.alpha = 0;
        button.endState.radius = button.maxRadius;
        button.animator.start();
    }

    public static void notifyCheckedChanged(SwitchButton button) {
        // Reports the value checked holds at the time of the call; without a listener nothing
        // happens.
        if (button.listener != null) button.listener.onSwitchChanged(button, button.checked);
    }
}
