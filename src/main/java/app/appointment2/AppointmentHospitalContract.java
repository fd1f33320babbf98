package app.appointment2;

/**
 * Contract implemented by AppointmentHospitalPresenter; it declares no methods.
 */
public interface AppointmentHospitalContract {
}
