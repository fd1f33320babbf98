package app.account;

/**
 * Contract implemented by UserInfoPresenter; it declares no methods.
 */
public interface UserInfoContract {
}
