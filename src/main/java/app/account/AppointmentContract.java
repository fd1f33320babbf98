package app.account;

/**
 * Contract implemented by VersionPresenter; it declares no methods.
 */
public interface AppointmentContract {
}
