package app.area;

/**
 * The presenter contract of the city picker; it adds nothing to the base presenter.
 */
public interface ICityPresenter {
}
