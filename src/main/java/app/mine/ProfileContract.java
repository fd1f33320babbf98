/*
 * Empty interface that the profile presenter implements; it declares no methods.
 */
package app.mine;

public interface ProfileContract {
}
