/*
 * Wraps a native indoors location data source. Java code feeds it timestamped accelerometer,
 * gyroscope and magnetometer readings, GPS locations, Wi-Fi scans and iBeacon readings through the
 * push methods, each of which passes the native handle plus the handles of its wrapper arguments,
 * sending 0 for a null argument. Events flow the other way: each set...Listener call registers
 * this object with native code, which later calls the matching on... method, and that method
 * forwards the event to a listener held in a weak reference. Each event kind keeps its own pair of
 * callback handle and listener, and finalize releases all of these registrations once.
 */
package com.esri.arcgisruntime.internal.jni;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreIndoorsLocationDataSource extends CoreLocationDataSource {
    /**
     * Guards disposeCallbacks so that the native callback registrations are released at most once,
     * however many times disposal is attempted.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    /**
     * A callback handle is nonzero only while its native registration is live; the matching clear
     * method destroys the registration and resets both the handle and its listener.
     */
    private long mRequestDisableSensorCallbackHandle;
    /**
     * Listeners are held weakly, so a listener that nothing else references can be collected, and
     * from then on its events are dropped by the on... methods.
     */
    private WeakReference<KmlNodeListener> mRequestDisableSensorCallbackListener;
    private long mRequestEnableSensorCallbackHandle;
    private WeakReference<KmlNodeListener> mRequestEnableSensorCallbackListener;
    private long mStartFinishedCallbackHandle;
    private WeakReference<ErrorListener> mStartFinishedCallbackListener;
    private long mWarningChangedCallbackHandle;
    private WeakReference<ErrorChangedListener> mWarningChangedCallbackListener;

    /**
     * Used only by fromHandle in the code shown, which installs the real handle right afterwards.
     */
    private CoreIndoorsLocationDataSource() {
    }

    // Wraps an existing native handle; a zero handle gives null.
    public static CoreIndoorsLocationDataSource fromHandle(long handle){
        CoreIndoorsLocationDataSource result = null;
        if (handle != 0) {
            result = new CoreIndoorsLocationDataSource();
            // If constructing the wrapper already produced a native object, that object is
            // destroyed before the adopted handle replaces it, so it is not leaked.
            if (result.handle != 0) {
                nativeDestroy(result.handle);
            }
            result.handle = handle;
        }
        return result;
    }
    /**
     * Passes the sensor type's int value and the throwable to native code as given; sensorType
     * must not be null because getValue is called on it.
     */
    public void handleDisableSensorRequest(SensorType sensorType, Throwable throwable){
        nativeHandleDisableSensorRequest(getHandle(), sensorType.getValue(), throwable);
    }
    public void handleEnableSensorRequest(SensorType sensorType, Throwable throwable){
        nativeHandleEnableSensorRequest(getHandle(), sensorType.getValue(), throwable);
    }
    /**
     * The three doubles are passed unchanged after the timestamp handle, and a null timestamp is
     * sent as handle 0.
     */
    public void pushAccelerometerReading(CoreDateTime coreDateTime, double d, double d2, double d3){
        nativePushAccelerometerReading(getHandle(), coreDateTime != null ? coreDateTime.getHandle() : 0, d, d2, d3);
    }
    public void pushGPSLocation(CoreLocation coreLocation){
        nativePushGPSLocation(getHandle(), coreLocation != null ? coreLocation.getHandle() : 0);
    }
    /**
     * Creates a new native data source from the two tables; either table may be null, in which
     * case 0 is passed in its place.
     */
    public CoreIndoorsLocationDataSource(CoreFeatureTable coreFeatureTable, CoreArcGISFeatureTable coreArcGISFeatureTable){
        handle = nativeCreateWithPositioningTable(coreFeatureTable != null ? coreFeatureTable.getHandle() : 0, coreArcGISFeatureTable != null ? coreArcGISFeatureTable.getHandle() : 0);
    }
    /**
     * The Wi-Fi scan is handed over as a native array handle; a null timestamp or a null array is
     * sent as 0.
     */
    public void pushWifiScan(CoreDateTime coreDateTime, CoreArray coreArray){
        nativePushWifiScan(getHandle(), coreDateTime != null ? coreDateTime.getHandle() : 0, coreArray != null ? coreArray.getHandle() : 0);
    }
    /**
     * Uses the same argument layout as pushAccelerometerReading: a timestamp handle followed by
     * three doubles passed unchanged.
     */
    public void pushGyroscopeReading(CoreDateTime coreDateTime, double d, double d2, double d3){
        nativePushGyroscopeReading(getHandle(), coreDateTime != null ? coreDateTime.getHandle() : 0, d, d2, d3);
    }
    /**
     * The string is passed as a Java String and the int unchanged, unlike the other readings,
     * which pass only handles and doubles.
     */
    public void pushiBeaconReading(CoreDateTime coreDateTime, String str, int i){
        nativePushiBeaconReading(getHandle(), coreDateTime != null ? coreDateTime.getHandle() : 0, str, i);
    }
    /**
     * Any earlier registration is destroyed first, so at most one native disable-sensor callback
     * exists at a time, and passing null only clears it. Native code receives this object rather
     * than the listener and later calls onRequestDisableSensor.
     */
    public void setRequestDisableSensorListener(KmlNodeListener resultHandler){
        clearRequestDisableSensorCallback();
        if (resultHandler != null) {
            mRequestDisableSensorCallbackListener = new WeakReference(resultHandler);
            mRequestDisableSensorCallbackHandle = nativeSetRequestDisableSensorCallback(handle, this);
        }
    }
    public void pushMagnetometerReading(CoreDateTime coreDateTime, double d, double d2, double d3){
        nativePushMagnetometerReading(getHandle(), coreDateTime != null ? coreDateTime.getHandle() : 0, d, d2, d3);
    }
    /**
     * Works like the two-table constructor but also passes a GUID handle, which is 0 when the GUID
     * is null.
     */
    public CoreIndoorsLocationDataSource(CoreFeatureTable coreFeatureTable, CoreArcGISFeatureTable coreArcGISFeatureTable, CoreGUID coreGUID){
        handle = nativeCreateWithPositioningTableAndPositioningId(coreFeatureTable != null ? coreFeatureTable.getHandle() : 0, coreArcGISFeatureTable != null ? coreArcGISFeatureTable.getHandle() : 0, coreGUID != null ? coreGUID.getHandle() : 0);
    }
    /**
     * Uses the same clear-then-register sequence as setRequestDisableSensorListener; the native
     * side then drives onRequestEnableSensor.
     */
    public void setRequestEnableSensorListener(KmlNodeListener listener){
        clearRequestEnableSensorCallback();
        if (listener != null) {
            mRequestEnableSensorCallbackListener = new WeakReference(listener);
            mRequestEnableSensorCallbackHandle = nativeSetRequestEnableSensorCallback(handle, this);
        }
    }
    /**
     * Uses the same clear-then-register sequence for warning changes; native code then calls
     * onWarningChanged with an error handle.
     */
    public void setWarningChangedListener(ErrorChangedListener errorListener){
        clearWarningChangedCallback();
        if (errorListener != null) {
            mWarningChangedCallbackListener = new WeakReference(errorListener);
            mWarningChangedCallbackHandle = nativeSetWarningChangedCallback(handle, this);
        }
    }

    // Releases every registered native callback.
    private void clearCallbacks() {
        clearRequestDisableSensorCallback();
        clearRequestEnableSensorCallback();
        clearStartFinishedCallback();
        clearWarningChangedCallback();
    }

    /**
     * compareAndSet flips the flag only on the first call, so any later call skips clearCallbacks.
     */
    private void disposeCallbacks() {
        if (mDisposed.compareAndSet(false, true)) {
            clearCallbacks();
        }
    }

    private static native long nativeCreateWithPositioningTable(long featureTableHandle, long arcGISFeatureTableHandle);
    private static native long nativeCreateWithPositioningTableAndPositioningId(long featureTableHandle, long arcGISFeatureTableHandle, long guidHandle);

    private static native void nativeDestroyIndoorsLocationDataSourceRequestDisableSensorCallback(long handle, long callbackHandle);
    private static native void nativeDestroyIndoorsLocationDataSourceRequestEnableSensorCallback(long handle, long callbackHandle);
    private static native void nativeDestroyIndoorsLocationDataSourceStartFinishedCallback(long handle, long callbackHandle);
    private static native void nativeDestroyIndoorsLocationDataSourceWarningChangedCallback(long handle, long callbackHandle);

    private static native long nativeGetPositioningId(long handle);
    private static native long nativeGetPositioningTable(long handle);
    private static native long nativeGetWarning(long handle);

    private static native void nativeHandleDisableSensorRequest(long handle, int sensorType, Throwable throwable);
    private static native void nativeHandleEnableSensorRequest(long handle, int sensorType, Throwable throwable);

    private static native void nativePushAccelerometerReading(long handle, long dateTimeHandle, double d, double d2, double d3);
    private static native void nativePushGPSLocation(long handle, long locationHandle);
    private static native void nativePushGyroscopeReading(long handle, long dateTimeHandle, double d, double d2, double d3);
    private static native void nativePushMagnetometerReading(long handle, long dateTimeHandle, double d, double d2, double d3);
    private static native void nativePushWifiScan(long handle, long dateTimeHandle, long arrayHandle);
    private static native void nativePushiBeaconReading(long handle, long dateTimeHandle, String str, int i);

    private static native long nativeSetRequestDisableSensorCallback(long handle, Object callback);
    private static native long nativeSetRequestEnableSensorCallback(long handle, Object callback);
    private static native long nativeSetWarningChangedCallback(long handle, Object callback);

    /**
     * Does nothing when no callback is registered. Otherwise it destroys the native registration
     * before zeroing the handle, so the same callback handle is never destroyed twice.
     */
    private void clearRequestDisableSensorCallback() {
        if (mRequestDisableSensorCallbackHandle != 0) {
            nativeDestroyIndoorsLocationDataSourceRequestDisableSensorCallback(handle, mRequestDisableSensorCallbackHandle);
            mRequestDisableSensorCallbackHandle = 0;
            mRequestDisableSensorCallbackListener = null;
        }
    }

    private void clearRequestEnableSensorCallback() {
        if (mRequestEnableSensorCallbackHandle != 0) {
            nativeDestroyIndoorsLocationDataSourceRequestEnableSensorCallback(handle, mRequestEnableSensorCallbackHandle);
            mRequestEnableSensorCallbackHandle = 0;
            mRequestEnableSensorCallbackListener = null;
        }
    }

    private void clearStartFinishedCallback() {
        if (mStartFinishedCallbackHandle != 0) {
            nativeDestroyIndoorsLocationDataSourceStartFinishedCallback(handle, mStartFinishedCallbackHandle);
            mStartFinishedCallbackHandle = 0;
            mStartFinishedCallbackListener = null;
        }
    }

    private void clearWarningChangedCallback() {
        if (mWarningChangedCallbackHandle != 0) {
            nativeDestroyIndoorsLocationDataSourceWarningChangedCallback(handle, mWarningChangedCallbackHandle);
            mWarningChangedCallbackHandle = 0;
            mWarningChangedCallbackListener = null;
        }
    }

    /**
     * Only the callback registrations are released here. Any exception is printed rather than
     * thrown, and super.finalize() still runs in the finally block when clearing fails.
     */
    @Override
    public void finalize() throws Throwable {
        try {
            disposeCallbacks();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreIndoorsLocationDataSource.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    // Invoked from native code.
    public void onRequestDisableSensor(int sensorType) {
        // If there is no listener, or it has already been collected, the event does nothing;
        // otherwise the int is mapped back to a SensorType before it is handed on.
        KmlNodeListener resultListener = mRequestDisableSensorCallbackListener != null ? (KmlNodeListener) mRequestDisableSensorCallbackListener.get() : null;
        if (resultListener != null) {
            resultListener.onKmlNode(SensorType.fromValue(sensorType));
        }
    }

    // Invoked from native code.
    public void onRequestEnableSensor(int sensorType) {
        KmlNodeListener resultListener = mRequestEnableSensorCallbackListener != null ? (KmlNodeListener) mRequestEnableSensorCallbackListener.get() : null;
        if (resultListener != null) {
            resultListener.onKmlNode(SensorType.fromValue(sensorType));
        }
    }

    // Invoked from native code; the error is released when nobody listens.
    public void onStartFinished(long errorHandle) {
        ErrorListener resultListener;
        // The error is wrapped before the listener is looked up. When a listener exists, the
        // wrapper is handed to it and is not disposed here.
        CoreError value = CoreError.fromHandle(errorHandle);
        if (mStartFinishedCallbackListener != null) {
            resultListener = (ErrorListener) mStartFinishedCallbackListener.get();
        } else {
            resultListener = null;
        }
        if (resultListener != null) {
            resultListener.onError(value);
        } else if (value != null) {
            value.dispose();
        }
    }

    // Invoked from native code; the error is released when nobody listens.
    public void onWarningChanged(long errorHandle) {
        ErrorChangedListener resultListener;
        // Follows the same pattern as onStartFinished; the null check on value guards dispose when
        // no wrapper was produced.
        CoreError value = CoreError.fromHandle(errorHandle);
        if (mWarningChangedCallbackListener != null) {
            resultListener = (ErrorChangedListener) mWarningChangedCallbackListener.get();
        } else {
            resultListener = null;
        }
        if (resultListener != null) {
            resultListener.onError(value);
        } else if (value != null) {
            value.dispose();
        }
    }

    /**
     * Each of these getters wraps the returned native handle through the fromHandle method of its
     * type.
     */
    public CoreGUID getPositioningId(){
        return CoreGUID.fromHandle(nativeGetPositioningId(getHandle()));
    }
    public CoreFeatureTable getPositioningTable(){
        return CoreFeatureTable.fromHandle(nativeGetPositioningTable(getHandle()));
    }
    public CoreError getWarning(){
        return CoreError.fromHandle(nativeGetWarning(getHandle()));
    }
}
