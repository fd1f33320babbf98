package app.mine;

/**
 * Contract implemented by RegisterPresenter; it declares no methods.
 */
public interface RegisterContract {
}
