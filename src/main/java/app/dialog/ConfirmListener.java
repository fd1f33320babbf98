/*
 * Single-method callback run when the affirmative choice is made.
 */
package app.dialog;

public interface ConfirmListener {
    void onClickYes();
}
