/*
 * Declares no members of its own, so it offers only getType.
 */
package welvavex.jssi.interfaces.gnss.positioning;

public interface IMotionStateObservation extends IGNSSObservation
{
}
