/*
 * Declares no members, so TestPresenter takes on no obligations by implementing it.
 */
package app.testui;

public interface TestContract {
}
