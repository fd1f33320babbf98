/*
 * Declares no members, so implementing it adds no required methods.
 */
package app.consultation;

public interface ChatEventMarker {
}
