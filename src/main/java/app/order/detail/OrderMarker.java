package app.order.detail;

/**
 * An empty interface with no methods; implementing it adds no behaviour.
 */
public interface OrderMarker {
}
