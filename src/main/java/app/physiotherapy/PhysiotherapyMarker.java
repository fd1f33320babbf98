/*
 * Empty marker interface that declares no methods.
 */
package app.physiotherapy;

public interface PhysiotherapyMarker
{
}
