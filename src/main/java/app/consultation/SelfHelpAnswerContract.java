/*
 * Marker contract type with no methods; implementing it adds no obligations.
 */
package app.consultation;

public interface SelfHelpAnswerContract {
}
