package app.appointment;

/**
 * Contract implemented by HomePresenter; it declares no methods.
 */
public interface HomePresenterContract {
}
