/*
 * Declares an empty interface with no methods for implementers to provide.
 */
package app.mine;

public interface MineEmptyView {
}
