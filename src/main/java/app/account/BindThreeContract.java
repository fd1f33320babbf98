package app.account;

/**
 * Contract implemented by BindThreePresenter; it declares no methods.
 */
public interface BindThreeContract {
}
