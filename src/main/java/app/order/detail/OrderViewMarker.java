/*
 * Marker interface with no methods; implementing it adds no behaviour.
 */
package app.order.detail;

public interface OrderViewMarker {}
