package app.valvobex;

/**
 * Empty contract type implemented by BindCardPresenter; it declares no methods.
 */
public interface BindCardContract {}
