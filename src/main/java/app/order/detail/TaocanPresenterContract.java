package app.order.detail;

/**
 * Marker interface with no methods; TaocanPresenter implements it.
 */
public interface TaocanPresenterContract {
}
