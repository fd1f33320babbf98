package app.area;

/**
 * The presenter contract of the address search screen; it adds nothing to the base presenter.
 */
public interface ISearchAddressPresenter {
}
