package app.order.detail;

/**
 * Empty interface; it declares no methods for implementers to provide.
 */
public interface FamilyPackagePresenterContract {}
