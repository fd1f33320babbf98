/*
 * Empty presenter contract with no methods, implemented by MyMessagePresenter.
 */
package app.mine;

public interface EmptyPresenterContract {
}
