/*
 * Empty contract type; it declares no methods for an implementer.
 */
package app.mine;

public interface MyFavoriteContract {}
