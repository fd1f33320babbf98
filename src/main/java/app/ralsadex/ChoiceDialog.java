package app.ralsadex;

/**
 * Empty interface; it declares no methods for implementers to provide.
 */
public interface ChoiceDialog {}
