package app.valvobex;

/**
 * Empty contract type implemented by RegisterValvoBexPresenter; it declares no methods.
 */
public interface RegisterValvoBexContract {}
