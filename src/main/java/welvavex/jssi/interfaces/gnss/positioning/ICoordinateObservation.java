/*
 * Declares no members beyond IGNSSObservation, so instances expose only getType.
 */
package welvavex.jssi.interfaces.gnss.positioning;

public interface ICoordinateObservation extends IGNSSObservation
{
}
