/*
 * Finishes each switch animation by moving the button's numeric state on and redrawing it. After
 * an animation ends, states 3, 4 and 5 all return to state 0. States 4 and 5 also report a checked
 * change, and state 5 flips the checked flag first. The start, cancel and repeat callbacks do
 * nothing.
 */
package chat.input.listeners;

import android.animation.Animator;

import com.share.kouxiaoer.view.SwitchButton;

/**
 * 开关动画结束监听器
 */
public class SwitchButtonAnimatorListener implements Animator.AnimatorListener {
    public final SwitchButton button;

    public SwitchButtonAnimatorListener(SwitchButton button) {
        this.button = button;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // No operation needed at start
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        int state = com.share.kouxiaoer.view.SwitchButton.getState(button);
        switch (state) {
            // State 1 becomes state 2, and the current drawing values are set to their end point:
            // alpha 0 and the maximum radius.
            case 1:
                com.share.kouxiaoer.view.SwitchButton.setState(button, 2);
                com.share.kouxiaoer.view.SwitchButton.getCurrentState(button).alpha = 0;
                com.share.kouxiaoer.view.SwitchButton.getCurrentState(button).radius = com.share.kouxiaoer.view.SwitchButton.getMaxRadius(button);
                // postInvalidate asks for a redraw and may be called from any thread.
                button.postInvalidate();
                break;
            case 3:
                com.share.kouxiaoer.view.SwitchButton.setState(button, 0);
                button.postInvalidate();
                break;
            // The state is reset before listeners are told, so they see the button at rest.
            case 4:
                com.share.kouxiaoer.view.SwitchButton.setState(button, 0);
                button.postInvalidate();
                com.share.kouxiaoer.view.SwitchButton.notifyCheckedChanged(button);
                break;
            case 5:
                // The checked flag is flipped before notifyCheckedChanged, so listeners read the
                // new value. For example, a switch that was on reads as off.
                com.share.kouxiaoer.view.SwitchButton.setCheckedFlag(button, !com.share.kouxiaoer.view.SwitchButton.isChecked(button));
                com.share.kouxiaoer.view.SwitchButton.setState(button, 0);
                button.postInvalidate();
                com.share.kouxiaoer.view.SwitchButton.notifyCheckedChanged(button);
                break;
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // No operation needed at cancel
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        // No operation needed at repeat
    }
}
