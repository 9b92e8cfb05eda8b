package welvavex.jssi.interfaces.gnss.positioning;

/**
 * Receives the position observations of the GNSS receiver, registered through ISsiPositioning.
 */
public interface IPositionListener
{
	void onPostitionObservation(PositioningObservationEvent event);
}
