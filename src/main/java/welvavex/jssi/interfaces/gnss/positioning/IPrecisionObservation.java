/*
 * Adds no members to IGNSSObservation; its instances expose only getType.
 */
package welvavex.jssi.interfaces.gnss.positioning;

public interface IPrecisionObservation extends IGNSSObservation
{
}
