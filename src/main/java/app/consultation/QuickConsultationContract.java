/*
 * Empty marker interface. It declares no methods for QuickConsultationPresenter to implement.
 */
package app.consultation;

public interface QuickConsultationContract {
}
