/*
 * Declares no members, so ConsultationOrderPresenter implements it without adding methods.
 */
package app.consultation;

public interface ConsultationCallbacks {
}
