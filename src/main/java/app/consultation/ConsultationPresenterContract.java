/*
 * Marker interface for the consultation presenter that declares no methods.
 */
package app.consultation;

public interface ConsultationPresenterContract {
}
