/*
 * Empty interface that the family-package presenter implements; it declares no methods.
 */
package app.mine;

public interface FamilyPackageContract {
}
