package app.order.detail;

/**
 * An empty marker interface; it declares no methods.
 */
public interface RefundEventMarker {
}
