/*
 * A member-less subtype; callers identify it through the inherited getType.
 */
package welvavex.jssi.interfaces.gnss.positioning;

public interface IVelocityObservation extends IGNSSObservation
{
}
