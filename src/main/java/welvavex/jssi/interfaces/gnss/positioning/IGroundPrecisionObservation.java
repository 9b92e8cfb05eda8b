/*
 * Declares no members beyond IGNSSObservation, so only getType is callable.
 */
package welvavex.jssi.interfaces.gnss.positioning;

public interface IGroundPrecisionObservation extends IGNSSObservation
{
}
