package app.consultation;

/**
 * Empty contract type implemented by AppraisePresenter; it declares no methods.
 */
public interface AppraiseContract {}
