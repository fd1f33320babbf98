package app.account;

/**
 * Empty contract type implemented by MenuPresenter; it declares no methods.
 */
public interface MenuContract {}
