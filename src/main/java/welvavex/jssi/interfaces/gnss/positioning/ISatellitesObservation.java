/*
 * Adds nothing to IGNSSObservation; callers tell it apart through getType.
 */
package welvavex.jssi.interfaces.gnss.positioning;

public interface ISatellitesObservation extends IGNSSObservation
{
}
