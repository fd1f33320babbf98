/*
 * Empty interface that ContractPresenter implements; it adds no methods.
 */
package ui.personal.info;

public interface PresenterContract {

}
