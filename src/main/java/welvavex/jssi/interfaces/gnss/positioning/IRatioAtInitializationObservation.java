/*
 * A member-less subtype of IGNSSObservation, exposing only getType.
 */
package welvavex.jssi.interfaces.gnss.positioning;

public interface IRatioAtInitializationObservation extends IGNSSObservation
{
}
