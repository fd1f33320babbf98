package app.order.detail;

/** Marker interface. */
public interface OrderActionMarker {
}
