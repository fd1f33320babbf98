/*
 * Marker interface with no members, so it puts no requirement on the classes that implement it.
 */
package app.mine;

public interface EmptyContract2 {
}
