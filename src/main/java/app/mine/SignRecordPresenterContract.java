/*
 * Marker interface for the sign record presenter; declares no methods.
 */
package app.mine;

public interface SignRecordPresenterContract {
}
