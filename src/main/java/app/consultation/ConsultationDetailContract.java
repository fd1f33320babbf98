/*
 * Empty marker interface. It declares no methods, so implementing it adds no obligations.
 */
package app.consultation;

public interface ConsultationDetailContract {
}
