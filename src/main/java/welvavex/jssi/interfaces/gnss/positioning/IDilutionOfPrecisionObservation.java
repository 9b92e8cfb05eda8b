/*
 * A member-less IGNSSObservation subtype; only getType is callable on it.
 */
package welvavex.jssi.interfaces.gnss.positioning;

public interface IDilutionOfPrecisionObservation extends IGNSSObservation
{
}
