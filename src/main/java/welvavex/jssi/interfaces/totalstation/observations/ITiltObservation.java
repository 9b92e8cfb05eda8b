package welvavex.jssi.interfaces.totalstation.observations;

import welvavex.jssi.interfaces.totalstation.tilt.TiltState;

/**
 * Measurement result type that indicates if the measurements are make by instruments tilt able to compensate.
 */
public interface ITiltObservation extends ITSObservation  {
	
	/**
	 * Gets the trunnion.
	 * Double containing the angle in radians. 0 = horizontal. Negative = transit left. Positive = transit right.
	 */
	 double getTrunnion();
	
	/**
	 * Gets the sighting.
	 * Double containing the angle in radians. 0 = vertical. Negative = tilt towards user. Positive = tilt away from user.
	 */
	 double getSighting();
	
	/**
	 * Gets the tilt state.
	 * A {@link TiltState} indicating if the tilt is within the allowed range.
	 */
	 TiltState getState();
}
