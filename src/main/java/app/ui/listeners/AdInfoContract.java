/*
 * Marker interface with no members, implemented by AdInfoPresenter.
 */
package app.ui.listeners;

public interface AdInfoContract {
}
