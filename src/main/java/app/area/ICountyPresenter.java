package app.area;

/**
 * The presenter contract of the county picker; it adds nothing to the base presenter.
 */
public interface ICountyPresenter {
}
