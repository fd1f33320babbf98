/*
 * Empty interface that ConstitutionPresenter implements; it declares no methods.
 */
package app.home.presenter;

public interface ConstitutionContract {
}
