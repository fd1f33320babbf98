/*
 * Marker interface with no methods; AppointmentTabPresenter implements it.
 */
package app.mine;

public interface AppointmentContract2 {
}
