/*
 * A member-less IGNSSObservation subtype; callers identify it through getType.
 */
package welvavex.jssi.interfaces.gnss.positioning;

public interface IGeoidUndulationObservation extends IGNSSObservation
{
}
