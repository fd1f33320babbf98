package app.area;

/**
 * The presenter contract of the street picker; it adds nothing to the base presenter.
 */
public interface IStreetPresenter {
}
