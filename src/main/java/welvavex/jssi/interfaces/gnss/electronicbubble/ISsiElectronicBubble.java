/*
 * Each read and setting has a blocking form and a begin form that reports through an
 * AsyncCallback. Tilt values are read once with getTiltValues or streamed:
 * startStreamingTiltValues, optionally at a PositionRate, starts the stream, registered
 * ITiltValuesListener instances receive it, and stopStreamingTiltValues ends it. getStreamingState
 * and IStreamingStateChangedListener report the stream's state, while
 * IElectronicBubbleStateListener and getElectronicBubbleState report the sensor's state.
 */
package welvavex.jssi.interfaces.gnss.electronicbubble;

import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISsiInterface;
import welvavex.jssi.interfaces.IStreamingStateChangedListener;
import welvavex.jssi.interfaces.StreamingState;
import welvavex.jssi.interfaces.gnss.CalibrationAgeInformation;
import welvavex.jssi.interfaces.gnss.MotionSensorState;
import welvavex.jssi.interfaces.gnss.PositionRate;

/**
 * Reads the receiver's electronic bubble (tilt values), once or as a stream, and its calibration age.
 */
public interface ISsiElectronicBubble extends ISsiInterface
{
	void addElectronicBubbleStateListener(IElectronicBubbleStateListener listener);

	void addStreamingStateChangedListener(IStreamingStateChangedListener listener);

	void addTiltValuesListener(ITiltValuesListener listener);

	void beginGetCalibrationAgeInformation(AsyncCallback<CalibrationAgeInformation> callback);

	void beginGetTiltValues(AsyncCallback<TiltValues> callback);

	void beginSetCalibrationAgeLimit(int limit, AsyncCallback<Void> callback);

	void beginStartStreamingTiltValues(AsyncCallback<Void> callback);

	/**
	 * Streams at a chosen rate; unlike the blocking rate form, this overload declares no checked
	 * exceptions.
	 */
	void beginStartStreamingTiltValues(PositionRate rate, AsyncCallback<Void> callback);

	void beginStopStreamingTiltValues(AsyncCallback<Void> callback);

	CalibrationAgeInformation getCalibrationAgeInformation();

	/**
	 * The two state getters and the rate form of startStreamingTiltValues declare
	 * IllegalAccessException and NoSuchFieldException, so callers must catch or propagate them.
	 */
	MotionSensorState getElectronicBubbleState() throws IllegalAccessException, NoSuchFieldException;

	StreamingState getStreamingState() throws IllegalAccessException, NoSuchFieldException;

	TiltValues getTiltValues();

	void removeElectronicBubbleStateListener(IElectronicBubbleStateListener listener);

	void removeStreamingStateChangedListener(IStreamingStateChangedListener listener);

	void removeTiltValuesListener(ITiltValuesListener listener);

	void setCalibrationAgeLimit(int limit);

	void startStreamingTiltValues();

	void startStreamingTiltValues(PositionRate rate) throws IllegalAccessException, NoSuchFieldException;

	void stopStreamingTiltValues();
}
