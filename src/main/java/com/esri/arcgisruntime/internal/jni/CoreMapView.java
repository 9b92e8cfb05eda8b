/*
 * Wraps a native map view in Java. Each public method forwards to a static native function,
 * passing the view handle plus arguments turned into primitives: wrapper objects become their
 * handles (0 when null) and enums become their integer values. Results are rebuilt with fromHandle
 * or fromValue, and viewpoint changes come back as a CoreTask. Rotation and scale listeners are
 * held only through weak references, while the native registration is given this object, whose
 * onRotationChanged and onScaleChanged forward to them. Disposal destroys any registered native
 * callbacks once, then defers to the base class.
 */
package com.esri.arcgisruntime.internal.jni;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreMapView extends CoreGeoView {

    /**
     * Set to true by the first release call; compareAndSet makes callback cleanup run at most
     * once, even when dispose is called repeatedly or from several threads.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    /**
     * Tokens returned by native registration; 0 means nothing is registered, which the clear
     * methods check before destroying and restore afterwards.
     */
    private long mRotationChangedCallbackHandle;
    private long mScaleChangedCallbackHandle;

    /**
     * Weak so this view does not keep a listener alive; once a listener is collected, the change
     * methods silently do nothing, so callers must keep their own strong reference.
     */
    private WeakReference<RotationChangedListener> mRotationChangedCallbackListener;
    private WeakReference<CompletionListener> mScaleChangedCallbackListener;

    private CoreMapView() {}

    /**
     * Creates the native view from the pixel size and density factor; the usage enum is sent as
     * its integer value, so a null usage throws NullPointerException before anything native is
     * created.
     */
    public CoreMapView(int width, int height, float unitsPerDip, CoreGeoViewUsage geoViewUsage) {

        handle = nativeCreate(width, height, unitsPerDip, geoViewUsage.getValue());
    }

    // CORE GEO VIEW OVERRIDES

    @Override
    public void dispose() {

        // release sits in the try so super.dispose still runs in the finally block if destroying a
        // callback throws; callbacks are destroyed before the base class disposes.
        try {
            release();
        } finally {
            super.dispose();
        }
    }

    /**
     * Like the other object setters here, a null value is sent as handle 0 rather than rejected.
     */
    public void setBackgroundGrid(CoreBackgroundGrid value) {
        nativeSetBackgroundGrid(getHandle(), value != null ? value.getHandle() : 0);
    }

    public void setGrid(CoreGrid value) {
        nativeSetGrid(getHandle(), value != null ? value.getHandle() : 0);
    }

    public void setMap(CoreMap value) {
        nativeSetMap(getHandle(), value != null ? value.getHandle() : 0);
    }

    public void setViewInsets(CoreInsets value) {
        nativeSetViewInsets(getHandle(), value != null ? value.getHandle() : 0);
    }

    /**
     * Unlike object arguments, a null enum is not mapped to 0: value.getValue() throws
     * NullPointerException.
     */
    public void setWrapAroundMode(WrapAroundMode value) {
        nativeSetWrapAroundMode(getHandle(), value.getValue());
    }

    public boolean areInsetsValidAfterResize() {
        return nativeAreInsetsValidAfterResize(getHandle());
    }

    public void flingAnimated(double velocityX, double velocityY) {
        nativeInteractionFlingAnimated(getHandle(), velocityX, velocityY);
    }

    public CoreBackgroundGrid getBackgroundGrid() {
        return CoreBackgroundGrid.fromHandle(nativeGetBackgroundGrid(getHandle()));
    }

    /**
     * Wraps whatever task handle the native call returns via CoreTask.fromHandle; a null center is
     * sent as handle 0.
     */
    public CoreTask setViewpointCenterAsync(CorePoint value) {
        return CoreTask.fromHandle(nativeSetViewpointCenterAsync(getHandle(), value != null ? value.getHandle() : 0));
    }

    public void setAllowMagnifierToPanMap(boolean value) {
        nativeSetAllowMagnifierToPanMap(getHandle(), value);
    }

    public CoreTask setViewpointGeometryAsync(CoreGeometry geometry) {
        return CoreTask.fromHandle(nativeSetViewpointGeometryAsync(getHandle(), geometry != null ? geometry.getHandle() : 0));
    }

    /**
     * paddingInDIPs is forwarded unchanged in device-independent pixels; a null geometry is sent
     * as handle 0.
     */
    public CoreTask setViewpointGeometryWithPaddingAsync(CoreGeometry geometry, double paddingInDIPs) {
        return CoreTask.fromHandle(nativeSetViewpointGeometryWithPaddingAsync(getHandle(), geometry != null ? geometry.getHandle() : 0, paddingInDIPs));
    }

    public CoreTask setViewpointScaleAsync(double value) {
        return CoreTask.fromHandle(nativeSetViewpointScaleAsync(getHandle(), value));
    }

    public void hideMagnifier() {
        nativeHideMagnifier(getHandle());
    }

    public void interactionDrag(double deltaX, double deltaY) {
        nativeInteractionDrag(getHandle(), deltaX, deltaY);
    }

    public boolean interactionUseLocationDisplayAnchor() {
        return nativeInteractionUseLocationDisplayAnchor(getHandle());
    }

    /**
     * The optional screen point array is handed to native code as is; this wrapper neither checks
     * its length nor copies it.
     */
    public void interactionRotate(double radians, double[] optionalXY) {
        nativeInteractionRotate(getHandle(), radians, optionalXY);
    }

    public void interactionZoomToScale(double scale, double[] optionalXY) {
        nativeInteractionZoomToScale(getHandle(), scale, optionalXY);
    }

    public void showMagnifierAt(double[] xy) {
        nativeShowMagnifierAt(getHandle(), xy);
    }

    public void showMagnifierWithOffsetAt(double[] xy) {
        nativeShowMagnifierWithOffsetAt(getHandle(), xy);
    }

    /**
     * Returns the screen coordinates as a double array built by native code; a null point is sent
     * as handle 0.
     */
    public double[] locationToScreen(CorePoint value) {
        return nativeLocationToScreen(getHandle(), value != null ? value.getHandle() : 0);
    }

    public CoreLocationDisplay getLocationDisplay() {
        return CoreLocationDisplay.fromHandle(nativeGetLocationDisplay(getHandle()));
    }

    public double getRotation() {
        return nativeGetRotation(getHandle());
    }

    public double getScale() {
        return nativeGetScale(getHandle());
    }

    public double getUnitsPerDIP() {
        return nativeGetUnitsPerDIP(getHandle());
    }

    public CoreInsets getViewInsets() {
        return CoreInsets.fromHandle(nativeGetViewInsets(getHandle()));
    }

    public CorePolygon getVisibleArea() {
        return CorePolygon.fromHandle(nativeGetVisibleArea(getHandle()));
    }

    public WrapAroundMode getWrapAroundMode() {
        return WrapAroundMode.fromValue(nativeGetWrapAroundMode(getHandle()));
    }

    /**
     * Inverse of locationToScreen: takes a screen coordinate array and wraps the returned native
     * point handle as a CorePoint.
     */
    public CorePoint screenToLocation(double[] screenXy) {
        return CorePoint.fromHandle(nativeScreenToLocation(getHandle(), screenXy));
    }

    public void setMagnifierEnabled(boolean value) {
        nativeSetMagnifierEnabled(getHandle(), value);
    }

    /**
     * Each image is mapped on its own, so either may be null and is then sent as 0.
     */
    public void setMagnifierImages(CoreImage frame, CoreImage master) {
        nativeSetMagnifierImages(getHandle(),
                frame != null ? frame.getHandle() : 0,
                master != null ? master.getHandle() : 0);
    }

    /**
     * Replaces any earlier registration: the old native callback is destroyed first, so at most
     * one rotation callback is held at a time, and passing null only clears it. The native
     * registration receives the raw handle field and this object, and its token is kept for later
     * destruction.
     */
    public void setRotationChangedListener(RotationChangedListener callback) {

        clearRotationChangedCallback();

        if (callback != null) {

            mRotationChangedCallbackListener = new WeakReference<>(callback);

            mRotationChangedCallbackHandle = nativeSetRotationChangedCallback(handle, this);
        }
    }

    /**
     * Forwarding point for the registered rotation callback; it reads the weak listener and does
     * nothing if none was set, it was cleared, or it has been collected.
     */
    public void onRotationChanged() {

        RotationChangedListener listener =
                mRotationChangedCallbackListener != null ? mRotationChangedCallbackListener.get() : null;

        if (listener != null) {
            listener.onRotationChanged();
        }
    }

    /**
     * Same replace-then-register scheme as the rotation listener, but with a CompletionListener
     * whose onComplete signals the scale change.
     */
    public void setScaleChangedListener(CompletionListener callback) {
        clearScaleChangedCallback();
        if (callback != null) {
            mScaleChangedCallbackListener = new WeakReference<>(callback);
            mScaleChangedCallbackHandle = nativeSetScaleChangedCallback(handle, this);
        }

    }

    /**
     * Forwards a scale change to the weakly held listener, skipping it when absent or collected.
     */
    public void onScaleChanged() {
        CompletionListener listener = mScaleChangedCallbackListener != null ? mScaleChangedCallbackListener.get() : null;
        if (listener != null) {
            listener.onComplete();
        }
    }

    public CoreTask setViewpointRotationAsync(double degrees) {
        return CoreTask.fromHandle(nativeSetViewpointRotationAsync(getHandle(), degrees));
    }

    public CoreTask setViewpointCenterWithScaleAsync(CorePoint value, double scale) {
        return CoreTask.fromHandle(nativeSetViewpointCenterWithScaleAsync(getHandle(), value != null ? value.getHandle() : 0, scale));
    }

    /**
     * The curve is sent as its integer value, so it must not be null; a null viewpoint is sent as
     * handle 0 and seconds is passed through unchanged.
     */
    public CoreTask setViewpointWithDurationAndCurveAsync(CoreViewpoint value, float seconds, EasingFunction curve) {
        return CoreTask.fromHandle(nativeSetViewpointWithDurationAndCurveAsync(
                getHandle(), value != null ? value.getHandle() : 0, seconds, curve.getValue()));
    }

    // PRIVATE HELPER METHODS

    private void clearCallbacks() {

        // Clears both registrations; each clear does nothing when its token is already 0.
        clearRotationChangedCallback();
        clearScaleChangedCallback();
    }

    private void release() {

        // Only the first caller flips the flag from false to true, so any later dispose skips
        // clearing callbacks.
        if (mDisposed.compareAndSet(false, true)) {

            clearCallbacks();
        }
    }

    private void clearRotationChangedCallback() {

        // Zeroing the token and dropping the listener after destruction keeps a later clear or
        // dispose from destroying the same native callback twice.
        if (mRotationChangedCallbackHandle != 0) {

            nativeDestroyMapViewRotationChangedCallback(handle, mRotationChangedCallbackHandle);
            mRotationChangedCallbackHandle = 0;
            mRotationChangedCallbackListener = null;
        }
    }

    private void clearScaleChangedCallback() {

        // Same guard and reset as the rotation callback, applied to the scale callback token and
        // listener.
        if (mScaleChangedCallbackHandle != 0) {

            nativeDestroyMapViewScaleChangedCallback(handle, mScaleChangedCallbackHandle);
            mScaleChangedCallbackHandle = 0;
            mScaleChangedCallbackListener = null;
        }
    }
    /**
     * Returns the new native view handle, which the constructor stores in the inherited handle
     * field.
     */
    private static native long nativeCreate(
            int width,
            int height,
            float unitsPerDip,
            int geoViewUsage);

    private static native void nativeDestroyMapViewRotationChangedCallback(long nativeHandle, long callbackHandle);

    private static native void nativeDestroyMapViewScaleChangedCallback(long nativeHandle, long callbackHandle);

    private static native void nativeSetBackgroundGrid(long nativeHandle, long backgroundGrid);

    private static native void nativeSetGrid(long nativeHandle, long grid);

    private static native void nativeSetMap(long nativeHandle, long map);

    private static native void nativeSetViewInsets(long nativeHandle, long viewInsets);

    private static native void nativeSetWrapAroundMode(long nativeHandle, int wrapAroundMode);

    private static native boolean nativeAreInsetsValidAfterResize(long nativeHandle);

    private static native void nativeInteractionFlingAnimated(long nativeHandle, double velocityX, double velocityY);

    private static native long nativeGetBackgroundGrid(long nativeHandle);

    private static native long nativeSetViewpointCenterAsync(long nativeHandle, long center);

    private static native void nativeSetAllowMagnifierToPanMap(long nativeHandle, boolean allowMagnifierToPanMap);

    private static native long nativeSetViewpointRotationAsync(long nativeHandle, double degrees);
    
    private static native long nativeSetViewpointScaleAsync(long nativeHandle, double scale);

    private static native long nativeSetViewpointCenterWithScaleAsync (long nativeHandle, long center, double scale);

    private static native long nativeSetViewpointGeometryAsync(long nativeHandle, long geometry);

    private static native long nativeSetViewpointGeometryWithPaddingAsync(long nativeHandle, long geometry, double paddingInDips);

    private static native void nativeHideMagnifier(long nativeHandle);

    private static native void nativeInteractionDrag(long nativeHandle, double deltaX, double deltaY);

    private static native boolean nativeInteractionUseLocationDisplayAnchor(long nativeHandle);

    private static native void nativeInteractionRotate(long nativeHandle, double radians, double[] optionalXY);

    private static native void nativeInteractionZoomToScale(long nativeHandle, double scale, double[] optionalXY);

    private static native void nativeShowMagnifierAt(long nativeHandle, double[] xy);

    private static native void nativeShowMagnifierWithOffsetAt(long nativeHandle, double[] offset);

    private static native double[] nativeLocationToScreen(long nativeHandle, long handle);

    private static native long nativeGetLocationDisplay(long nativeHandle);

    private static native double nativeGetRotation(long nativeHandle);

    private static native double nativeGetScale(long nativeHandle);

    private static native double nativeGetUnitsPerDIP(long nativeHandle);

    private static native long nativeGetViewInsets(long nativeHandle);

    private static native long nativeGetVisibleArea(long nativeHandle);

    private static native int nativeGetWrapAroundMode(long nativeHandle);

    private static native long nativeScreenToLocation(long nativeHandle, double[] screenXy);

    private static native void nativeSetMagnifierEnabled(long nativeHandle, boolean enabled);

    private static native void nativeSetMagnifierImages(long nativeHandle, long imageFrame, long imageMaster);

    private static native long nativeSetViewpointWithDurationAndCurveAsync(long nativeHandle, long viewpoint, float seconds, int curve);

    /**
     * Receives this object as the listener and returns the token that clearRotationChangedCallback
     * later passes to the destroy call.
     */
    private static native long nativeSetRotationChangedCallback(long nativeHandle, Object listener);

    private static native long nativeSetScaleChangedCallback(long nativeHandle, Object listener);

  private static native long nativeGetSketchGraphicsOverlay(long handle);

  /**
   * The sketch overlay getter and setter use the same mapping as the rest of the class: null
   * becomes 0 on set, and the result is wrapped with CoreGraphicsOverlay.fromHandle on get.
   */
  public CoreGraphicsOverlay getSketchGraphicsOverlay() {
    return CoreGraphicsOverlay.fromHandle(nativeGetSketchGraphicsOverlay(getHandle()));
  }

  private static native void nativeSetSketchGraphicsOverlay(long handle, long value);

  public void setSketchGraphicsOverlay(CoreGraphicsOverlay value) {
    nativeSetSketchGraphicsOverlay(getHandle(), value != null ? value.getHandle() : 0);
  }
}
