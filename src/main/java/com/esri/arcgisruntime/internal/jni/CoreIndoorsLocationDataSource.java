package com.esri.arcgisruntime.internal.jni;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper around a native indoors location data source; each callback kind keeps a native
 * registration handle (0 when none) beside a weak reference to its Java listener.
 */
public class CoreIndoorsLocationDataSource extends CoreLocationDataSource {
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    private long mRequestDisableSensorCallbackHandle;
    /**
     * Held weakly, so registering a listener never keeps it reachable; once it is collected,
     * native requests are dropped silently.
     */
    private WeakReference<x0_2> mRequestDisableSensorCallbackListener;
    private long mRequestEnableSensorCallbackHandle;
    private WeakReference<s1_2> mRequestEnableSensorCallbackListener;
    private long mStartFinishedCallbackHandle;
    private WeakReference<ea_2> mStartFinishedCallbackListener;
    private long mWarningChangedCallbackHandle;
    private WeakReference<ad_2> mWarningChangedCallbackListener;

    private CoreIndoorsLocationDataSource() {
    }

    // Wraps an existing native handle; a zero handle gives null.
    public static CoreIndoorsLocationDataSource c(long handle){
        // A fresh wrapper from the private constructor is expected to hold no handle, so the
        // destroy below only runs if the superclass constructor set one.
        CoreIndoorsLocationDataSource result = null;
        if (handle != 0) {
            result = new CoreIndoorsLocationDataSource();
            if (result.a_5 != 0) {
                nativeDestroy(result.a_5);
            }
            result.a_5 = handle;
        }
        return result;
    }
    /**
     * Forwards the outcome of a disable request for the given sensor type to native code; the
     * throwable carries a failure, if any.
     */
    public void a(k9_2 sensorType, Throwable throwable){
        nativeHandleDisableSensorRequest(k(), sensorType.a(), throwable);
    }
    public void b(k9_2 sensorType, Throwable throwable){
        nativeHandleEnableSensorRequest(k(), sensorType.a(), throwable);
    }
    public void a(CoreDateTime coreDateTime, double d, double d2, double d3){
        // A null timestamp is sent as handle 0; the three doubles are passed through unchanged in
        // their given order.
        nativePushAccelerometerReading(k(), coreDateTime != null ? coreDateTime.c() : 0, d, d2, d3);
    }
    public void b(CoreLocation coreLocation){
        nativePushGPSLocation(k(), coreLocation != null ? coreLocation.e() : 0);
    }
    public CoreIndoorsLocationDataSource(CoreFeatureTable coreFeatureTable, CoreArcGISFeatureTable coreArcGISFeatureTable){
        // Null tables are passed as handle 0, leaving native code to decide how to handle a
        // missing table.
        a_5 = nativeCreateWithPositioningTable(coreFeatureTable != null ? coreFeatureTable.r() : 0, coreArcGISFeatureTable != null ? coreArcGISFeatureTable.r() : 0);
    }
    public void a(CoreDateTime coreDateTime, CoreArray coreArray){
        nativePushWifiScan(k(), coreDateTime != null ? coreDateTime.c() : 0, coreArray != null ? coreArray.c() : 0);
    }
    public void b(CoreDateTime coreDateTime, double d, double d2, double d3){
        nativePushGyroscopeReading(k(), coreDateTime != null ? coreDateTime.c() : 0, d, d2, d3);
    }
    public void a(CoreDateTime coreDateTime, String str, int i){
        nativePushiBeaconReading(k(), coreDateTime != null ? coreDateTime.c() : 0, str, i);
    }
    /**
     * Any earlier registration is released first, so there is at most one native callback per
     * kind; passing null only unregisters.
     */
    public void a(x0_2 resultHandler){
        r();
        if (resultHandler != null) {
            mRequestDisableSensorCallbackListener = new WeakReference(resultHandler);
            // Native code is given this wrapper, not the listener, and calls back into
            // onRequestDisableSensor, which resolves the weak reference.
            mRequestDisableSensorCallbackHandle = nativeSetRequestDisableSensorCallback(a_5, this);
        }
    }
    public void c(CoreDateTime coreDateTime, double d, double d2, double d3){
        nativePushMagnetometerReading(k(), coreDateTime != null ? coreDateTime.c() : 0, d, d2, d3);
    }
    public CoreIndoorsLocationDataSource(CoreFeatureTable coreFeatureTable, CoreArcGISFeatureTable coreArcGISFeatureTable, CoreGUID coreGUID){
        a_5 = nativeCreateWithPositioningTableAndPositioningId(coreFeatureTable != null ? coreFeatureTable.r() : 0, coreArcGISFeatureTable != null ? coreArcGISFeatureTable.r() : 0, coreGUID != null ? coreGUID.c() : 0);
    }
    /**
     * Same replace-then-register order as the disable-sensor registration; null only clears.
     */
    public void a(s1_2 listener){
        s();
        if (listener != null) {
            mRequestEnableSensorCallbackListener = new WeakReference(listener);
            mRequestEnableSensorCallbackHandle = nativeSetRequestEnableSensorCallback(a_5, this);
        }
    }
    /**
     * Same replace-then-register order; null only clears the warning listener.
     */
    public void a(ad_2 errorListener){
        u();
        if (errorListener != null) {
            mWarningChangedCallbackListener = new WeakReference(errorListener);
            mWarningChangedCallbackHandle = nativeSetWarningChangedCallback(a_5, this);
        }
    }

    // Releases every registered native callback.
    private void a() {
        // Each release is a no-op when its handle is 0, so this can run whatever was registered.
        r();
        s();
        t();
        u();
    }

    private void e() {
        // compareAndSet makes callback release happen once, even if reached from more than one
        // thread.
        if (mDisposed.compareAndSet(false, true)) {
            a();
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
     * Releases the native callback and zeroes the handle, so a second call does nothing.
     */
    private void r() {
        if (mRequestDisableSensorCallbackHandle != 0) {
            nativeDestroyIndoorsLocationDataSourceRequestDisableSensorCallback(a_5, mRequestDisableSensorCallbackHandle);
            mRequestDisableSensorCallbackHandle = 0;
            mRequestDisableSensorCallbackListener = null;
        }
    }

    private void s() {
        if (mRequestEnableSensorCallbackHandle != 0) {
            nativeDestroyIndoorsLocationDataSourceRequestEnableSensorCallback(a_5, mRequestEnableSensorCallbackHandle);
            mRequestEnableSensorCallbackHandle = 0;
            mRequestEnableSensorCallbackListener = null;
        }
    }

    private void t() {
        if (mStartFinishedCallbackHandle != 0) {
            nativeDestroyIndoorsLocationDataSourceStartFinishedCallback(a_5, mStartFinishedCallbackHandle);
            mStartFinishedCallbackHandle = 0;
            mStartFinishedCallbackListener = null;
        }
    }

    private void u() {
        if (mWarningChangedCallbackHandle != 0) {
            nativeDestroyIndoorsLocationDataSourceWarningChangedCallback(a_5, mWarningChangedCallbackHandle);
            mWarningChangedCallbackHandle = 0;
            mWarningChangedCallbackListener = null;
        }
    }

    /**
     * Only native callback registrations are released here; the wrapper's own handle is not
     * destroyed in this class.
     */
    @Override
    public void finalize() throws Throwable {
        try {
            e();
        } catch (Exception e) {
            // Exceptions are logged instead of thrown so super.finalize() still runs.
            System.err.println("Error - exception thrown in finalizer of CoreIndoorsLocationDataSource.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    // Invoked from native code.
    public void onRequestDisableSensor(int sensorType) {
        // The listener may already have been collected; a null result drops the request.
        x0_2 resultListener = mRequestDisableSensorCallbackListener != null ? (x0_2) mRequestDisableSensorCallbackListener.get() : null;
        if (resultListener != null) {
            resultListener.a(k9_2.a(sensorType));
        }
    }

    // Invoked from native code.
    public void onRequestEnableSensor(int sensorType) {
        s1_2 resultListener = mRequestEnableSensorCallbackListener != null ? (s1_2) mRequestEnableSensorCallbackListener.get() : null;
        if (resultListener != null) {
            resultListener.a(k9_2.a(sensorType));
        }
    }

    // Invoked from native code; the error is released when nobody listens.
    public void onStartFinished(long errorHandle) {
        ea_2 resultListener;
        // The error wrapper is created before the listener check, so it can be released when
        // nobody takes it.
        CoreError value = CoreError.a(errorHandle);
        if (mStartFinishedCallbackListener != null) {
            resultListener = (ea_2) mStartFinishedCallbackListener.get();
        } else {
            resultListener = null;
        }
        if (resultListener != null) {
            resultListener.a(value);
        } else if (value != null) {
            // A listener that receives the error becomes its owner; otherwise it is released here
            // so the native error is not leaked.
            value.a();
        }
    }

    // Invoked from native code; the error is released when nobody listens.
    public void onWarningChanged(long errorHandle) {
        ad_2 resultListener;
        CoreError value = CoreError.a(errorHandle);
        if (mWarningChangedCallbackListener != null) {
            resultListener = (ad_2) mWarningChangedCallbackListener.get();
        } else {
            resultListener = null;
        }
        if (resultListener != null) {
            resultListener.a(value);
        } else if (value != null) {
            value.a();
        }
    }

    public CoreGUID v(){
        return CoreGUID.a(nativeGetPositioningId(k()));
    }
    public CoreFeatureTable w(){
        return CoreFeatureTable.b(nativeGetPositioningTable(k()));
    }
    public CoreError x(){
        return CoreError.a(nativeGetWarning(k()));
    }
}
