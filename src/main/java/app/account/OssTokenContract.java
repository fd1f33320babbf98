package app.account;

/**
 * Empty contract type implemented by OssTokenPresenter; it declares no methods.
 */
public interface OssTokenContract {}
