package welvavex.jssi.interfaces.totalstation.observations;

import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISsiInterface;
import welvavex.jssi.interfaces.IStreamingStateChangedListener;
import welvavex.jssi.interfaces.StreamingState;

public interface ISsiIdleData extends ISsiInterface {
	
	/**
	 * Gets the current streaming state of the idle data.
	 * Returns the current streaming state;
	 */
	 StreamingState getStreamingState();
	
	/**
	 * Adds an event listener for receiving idle data events.
	 * @param listener A {@link IDataChangedListener} object.
	 */
	 void addIdleDataChangedListener(IDataChangedListener listener);
	
	/**
	 * Removes an event listener for receiving idle data events.
	 * @param listener A {@link IDataChangedListener} object.
	 */
	 void removeIdleDataChangedListener(IDataChangedListener listener);
	
	/**
	 * Adds an event listener for receiving streaming state changed events.
	 * @param listener A {@link IStreamingStateChangedListener} object.
	 */
	 void addStreamingStateChangedListener(IStreamingStateChangedListener listener);
	
	/**
	 * Removes an event listener for receiving streaming state changed events.
	 * @param listener A {@link IStreamingStateChangedListener} object.
	 */
	 void removeStreamingStateChangedListener(IStreamingStateChangedListener listener);
	
	/**
	 * Asynchronously starts the idle data streaming.
	 * If a measurement is currently running, this call will wait until the measurement finished or fails.
	 * @param callback A {@link AsyncCallback} object
	 */
	 void beginStartStreamingIdleData(AsyncCallback<Void> callback);
	
	/**
	 * Synchronously starts the idle data streaming.
	 * If a measurement is currently running, this call will wait until the measurement finished or fails.
	 */
	 void startStreamingIdleData();
	
	/**
	 * Asynchronously stops the current idle data streaming.
	 * @param callback A {@link AsyncCallback} object
	 */
	 void beginStopStreamingIdleData(AsyncCallback<Void> callback);
	
	/**
	 * Synchronously stops the current idle data streaming.
	 */
	 void stopStreamingIdleData();
}
