/*
 * Gets and sets the track light state, either blocking or through an AsyncCallback, and tells
 * which TrackLightState values the instrument accepts.
 */
package welvavex.jssi.interfaces.totalstation;

import java.util.Collection;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISsiInterface;

/**
 * Reads and sets the state of the instrument's track light.
 */
public interface ISsiTrackLight extends ISsiInterface
{
	void beginGetTrackLightState(AsyncCallback<TrackLightState> paramAsyncCallback);

	void beginSetTrackLightState(TrackLightState paramTrackLightState, AsyncCallback<Void> paramAsyncCallback);

	TrackLightState getTrackLightState();

	/**
	 * Tests one state, while listSupportedTrackLightStates gives all accepted states at once.
	 */
	boolean isTrackLightStateSupported(TrackLightState paramTrackLightState);

	Collection<TrackLightState> listSupportedTrackLightStates();

	void setTrackLightState(TrackLightState paramTrackLightState);
}
