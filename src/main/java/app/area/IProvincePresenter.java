package app.area;

/**
 * The presenter contract of the province picker; it adds nothing to the base presenter.
 */
public interface IProvincePresenter {
}
