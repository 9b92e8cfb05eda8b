/*
 * A caller checks isSupported or listSupportedPositioningParameterTypes and makes parameters with
 * createPositioningParameter. It gathers them in PositioningSettings and passes those to
 * startPositioning, after which observations reach each registered IPositionListener through
 * onPostitionObservation. stopPositioning ends the run, and start and stop also have begin forms
 * that report through an AsyncCallback.
 */
package welvavex.jssi.interfaces.gnss.positioning;

import java.util.Collection;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISsiInterface;
import welvavex.jssi.interfaces.IStreamingStateChangedListener;
import welvavex.jssi.interfaces.StreamingState;

/**
 * Positions with the GNSS receiver: starts and stops positioning with given settings and passes on the position observations and the streaming state.
 */
public interface ISsiPositioning extends ISsiInterface
{
	void addPositionListener(IPositionListener listener);

	void removePositionListener(IPositionListener listener);

	void addStreamingStateChangedListener(IStreamingStateChangedListener listener);

	void removeStreamingStateChangedListener(IStreamingStateChangedListener listener);

	void beginStartPositioning(PositioningSettings settings, AsyncCallback<Void> asyncCallback);

	void beginStopPositioning(AsyncCallback<Void> asyncCallback);

	IPositioningParameter createPositioningParameter(PositioningParameterType positioningParameterType);

	boolean isSupported(PositioningParameterType positioningParameterType);

	Collection<PositioningParameterType> listSupportedPositioningParameterTypes();

	void startPositioning(PositioningSettings settings);

	void stopPositioning();

	/**
	 * This is the only member here that declares checked exceptions, NoSuchFieldException and
	 * IllegalAccessException, so callers must handle them.
	 */
	StreamingState getStreamingState() throws NoSuchFieldException, IllegalAccessException;
}
