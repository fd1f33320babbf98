/*
 * Empty marker interface; MyPresenter implements it without gaining any members.
 */
package app.appointment;

public interface PlaceholderContract {
}
