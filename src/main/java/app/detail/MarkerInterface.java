/*
 * An empty interface with no methods; AdDetailPresenter implements it only as a tag.
 */
package app.detail;

public interface MarkerInterface {
}
