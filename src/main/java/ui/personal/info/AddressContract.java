package ui.personal.info;

/**
 * Contract implemented by AddressPresenter; it declares no methods.
 */
public interface AddressContract {
}
