/*
 * Empty marker interface with no members; RegistrationPresenter implements it.
 */
package app.account;

public interface PlaceholderContract {


}
