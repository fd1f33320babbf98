package app.physique;

/**
 * Empty interface; it declares no methods for implementers to provide.
 */
public interface ChildPhysiqueTableContract {}
