/*
 * Empty interface that NickNamePresenter implements; it declares no methods.
 */
package ui.personal.info;

public interface NickNameContract {

}
