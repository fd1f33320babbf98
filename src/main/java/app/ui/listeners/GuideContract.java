package app.ui.listeners;

/**
 * Contract implemented by GuidePresenter; it declares no methods.
 */
public interface GuideContract {
}
