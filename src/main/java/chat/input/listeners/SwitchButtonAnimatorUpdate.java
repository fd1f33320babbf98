/*
 * Moves the switch button's current drawing values along each animation frame, from the start
 * state towards the end state. Most values are mixed linearly with the animated fraction, or
 * through the button's evaluator. States 1, 3 and 4 fade alpha and color and grow the radius.
 * State 5 moves the knob and derives the other values from its position. The button is redrawn
 * after every frame.
 */
package chat.input.listeners;

import android.animation.ValueAnimator;

import com.share.kouxiaoer.view.SwitchButton;

/**
 * 开关动画更新监听器
 */
public class SwitchButtonAnimatorUpdate implements ValueAnimator.AnimatorUpdateListener {
    public final SwitchButton button;

    public SwitchButtonAnimatorUpdate(SwitchButton button) {
        this.button = button;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Float values, or this cast fails.
        float value = (float) animation.getAnimatedValue();
        int state = com.share.kouxiaoer.view.SwitchButton.getState(button);
        switch (state) {
            case 1:
            case 3:
            case 4:
                // Alpha goes through the button's evaluator between the start and end alpha.
                com.share.kouxiaoer.view.SwitchButton.getCurrentState(button).alpha = (int) com.share.kouxiaoer.view.SwitchButton.getEvaluator(button).evaluate(value, com.share.kouxiaoer.view.SwitchButton.getStartState(button).alpha, com.share.kouxiaoer.view.SwitchButton.getEndState(button).alpha);
                // Linear mix, for example start radius 0, end radius 10 and value 0.3 give 3.
                com.share.kouxiaoer.view.SwitchButton.getCurrentState(button).radius = com.share.kouxiaoer.view.SwitchButton.getStartState(button).radius + (com.share.kouxiaoer.view.SwitchButton.getEndState(button).radius - com.share.kouxiaoer.view.SwitchButton.getStartState(button).radius) * value;
                // In state 1 the knob stays where it is; only states 3 and 4 move x.
                if (com.share.kouxiaoer.view.SwitchButton.getState(button) != 1) {
                    com.share.kouxiaoer.view.SwitchButton.getCurrentState(button).x = com.share.kouxiaoer.view.SwitchButton.getStartState(button).x + (com.share.kouxiaoer.view.SwitchButton.getEndState(button).x - com.share.kouxiaoer.view.SwitchButton.getStartState(button).x) * value;
                }

                // Color uses the evaluator as well, mixing the start and end colors.
                com.share.kouxiaoer.view.SwitchButton.getCurrentState(button).color = (int) com.share.kouxiaoer.view.SwitchButton.getEvaluator(button).evaluate(value, com.share.kouxiaoer.view.SwitchButton.getStartState(button).color, com.share.kouxiaoer.view.SwitchButton.getEndState(button).color);
                break;
            case 5:
                // State 5 moves x linearly, then bases color, radius and alpha on x's share of the
                // minX to maxX range, rather than on the animation value.
                float newX = com.share.kouxiaoer.view.SwitchButton.getStartState(button).x + (com.share.kouxiaoer.view.SwitchButton.getEndState(button).x - com.share.kouxiaoer.view.SwitchButton.getStartState(button).x) * value;
                com.share.kouxiaoer.view.SwitchButton.getCurrentState(button).x = newX;
                // For example, minX 10, maxX 50 and newX 30 give a fraction of 0.5.
                float fraction = (newX - com.share.kouxiaoer.view.SwitchButton.getMinX(button)) / (com.share.kouxiaoer.view.SwitchButton.getMaxX(button) - com.share.kouxiaoer.view.SwitchButton.getMinX(button));
                // With a fraction of 0.5, color is halfway from off to on, radius is half the
                // maximum, and alpha is halfway from 0 to the maximum alpha.
                com.share.kouxiaoer.view.SwitchButton.getCurrentState(button).color = (int) com.share.kouxiaoer.view.SwitchButton.getEvaluator(button).evaluate(fraction, com.share.kouxiaoer.view.SwitchButton.getOffColor(button), com.share.kouxiaoer.view.SwitchButton.getOnColor(button));
                com.share.kouxiaoer.view.SwitchButton.getCurrentState(button).radius = com.share.kouxiaoer.view.SwitchButton.getMaxRadius(button) * fraction;
                com.share.kouxiaoer.view.SwitchButton.getCurrentState(button).alpha = (int) com.share.kouxiaoer.view.SwitchButton.getEvaluator(button).evaluate(fraction, 0, com.share.kouxiaoer.view.SwitchButton.getMaxAlpha(button));
                break;
        }

        // A redraw is asked for even in states that no case handles.
        button.postInvalidate();
    }
}
