/*
 * Works like the electronic bubble interface, but for the inertial unit. ImuData is read once with
 * getImuData, or streamed between startStreamingImuData and stopStreamingImuData to registered
 * IImuDataListener instances. getStreamingState and IStreamingStateChangedListener report the
 * stream's state. Supported navigation modes are found with isSupported or
 * listSupportedInertialNavigationModes. Reads, settings and stream controls have begin forms that
 * report through an AsyncCallback, except getImuState and getStreamingState.
 */
package welvavex.jssi.interfaces.gnss.inertialnavigation;

import java.util.List;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISsiInterface;
import welvavex.jssi.interfaces.IStreamingStateChangedListener;
import welvavex.jssi.interfaces.StreamingState;
import welvavex.jssi.interfaces.gnss.CalibrationAgeInformation;
import welvavex.jssi.interfaces.gnss.MotionSensorState;

/**
 * Reads the receiver's inertial measurement unit, once or as a stream, and sets its inertial navigation mode.
 */
public interface ISsiInertialNavigation extends ISsiInterface
{
	void addImuDataListener(IImuDataListener imuDataListener);

	void addImuStateListener(IImuStateListener imuStateListener);

	void addStreamingStateChangedListener(IStreamingStateChangedListener streamingStateChangedListener);

	void beginGetCalibrationAgeInformation(AsyncCallback<CalibrationAgeInformation> asyncCallback);

	void beginGetImuData(AsyncCallback<ImuData> asyncCallback);

	void beginGetInertialNavigationMode(AsyncCallback<InertialNavigationMode> asyncCallback);

	/**
	 * Takes the limit as a bare int, the same type that CalibrationAgeInformation reports as
	 * calibrationAgeLimit.
	 */
	void beginSetCalibrationAgeLimit(int i, AsyncCallback<Void> asyncCallback);

	void beginSetInertialNavigationMode(InertialNavigationMode inertialNavigationMode, AsyncCallback<Void> asyncCallback);

	void beginStartStreamingImuData(AsyncCallback<Void> asyncCallback);

	void beginStopStreamingImuData(AsyncCallback<Void> asyncCallback);

	CalibrationAgeInformation getCalibrationAgeInformation();

	ImuData getImuData();

	/**
	 * getImuState and getStreamingState declare IllegalAccessException and NoSuchFieldException,
	 * which callers must catch or propagate.
	 */
	MotionSensorState getImuState() throws IllegalAccessException, NoSuchFieldException;

	InertialNavigationMode getInertialNavigationMode();

	StreamingState getStreamingState() throws IllegalAccessException, NoSuchFieldException;

	boolean isSupported(InertialNavigationMode inertialNavigationMode);

	List<InertialNavigationMode> listSupportedInertialNavigationModes();

	void removeImuDataListener(IImuDataListener imuDataListener);

	void removeImuStateListener(IImuStateListener imuStateListener);

	void removeStreamingStateChangedListener(IStreamingStateChangedListener streamingStateChangedListener);

	void setCalibrationAgeLimit(int i);

	void setInertialNavigationMode(InertialNavigationMode inertialNavigationMode);

	void startStreamingImuData();

	void stopStreamingImuData();
}
