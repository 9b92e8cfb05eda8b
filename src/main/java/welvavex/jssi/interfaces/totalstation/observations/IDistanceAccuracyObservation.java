/*
 * Distance accuracy observation kind that declares nothing beyond ITSObservation's getType.
 */
package welvavex.jssi.interfaces.totalstation.observations;

public interface IDistanceAccuracyObservation extends ITSObservation {
}
