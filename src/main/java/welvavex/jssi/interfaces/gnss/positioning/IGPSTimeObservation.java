/*
 * Declares nothing beyond IGNSSObservation, leaving getType as its one member.
 */
package welvavex.jssi.interfaces.gnss.positioning;

public interface IGPSTimeObservation extends IGNSSObservation
{
}
