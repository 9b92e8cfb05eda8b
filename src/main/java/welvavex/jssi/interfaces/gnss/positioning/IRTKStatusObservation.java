/*
 * Adds no members of its own; instances offer only getType.
 */
package welvavex.jssi.interfaces.gnss.positioning;

public interface IRTKStatusObservation extends IGNSSObservation
{
}
