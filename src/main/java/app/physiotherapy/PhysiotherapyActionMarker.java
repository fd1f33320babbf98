/*
 * Empty interface with no members; it can only serve as a type marker.
 */
package app.physiotherapy;

public interface PhysiotherapyActionMarker {
}
