/*
 * Extends the confirm callback with a second hook for the negative answer.
 */
package app.dialog;

public interface ConfirmCancelListener extends ConfirmListener {
    void onClickNo();
}
