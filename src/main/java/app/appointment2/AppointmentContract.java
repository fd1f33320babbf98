package app.appointment2;

/**
 * Contract implemented by DoctorListPresenter; it declares no methods.
 */
public interface AppointmentContract {
}
