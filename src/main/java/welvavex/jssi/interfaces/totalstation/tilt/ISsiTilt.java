/*
 * Reads the instrument's LevelTilt once, either blocking or through an AsyncCallback, or streams
 * tilt values between a start call and a stop call. Listeners register separately for tilt values
 * and for tilt state changes. The supported TiltState values can be listed or tested one by one.
 */
package welvavex.jssi.interfaces.totalstation.tilt;

import java.util.Collection;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISsiInterface;

/**
 * Reads the tilt of the instrument, once or as a stream, and reports tilt and tilt state changes.
 */
public interface ISsiTilt extends ISsiInterface
{
	void addTiltChangedListener(ITiltChangedListener paramITiltChangedListener);

	void addTiltStateChangedListener(ITiltStateChangedListener paramITiltStateChangedListener);

	void beginGetTilt(AsyncCallback<LevelTilt> paramAsyncCallback);

	void beginStartStreamingTiltValues(AsyncCallback<Void> paramAsyncCallback);

	void beginStopStreamingTiltValues(AsyncCallback<Void> paramAsyncCallback);

	LevelTilt getTilt();

	boolean isTiltStateSupported(TiltState paramTiltState);

	Collection<TiltState> listSupportedTiltStates();

	void removeTiltChangedListener(ITiltChangedListener paramITiltChangedListener);

	void removeTiltStateChangedListener(ITiltStateChangedListener paramITiltStateChangedListener);

	/**
	 * Pairs with stopStreamingTiltValues, which ends the stream.
	 */
	void startStreamingTiltValues();

	void stopStreamingTiltValues();
}
