/*
 * Wraps a native orbit camera controller whose target is an element, giving pass-through access to
 * its camera distance, heading and pitch offsets, their min and max limits and interactive flags,
 * auto heading, pitch and roll, target offsets and a vertical screen factor. An instance either
 * creates its native object from a target element and a distance, or adopts an existing native
 * pointer through fromHandle. The three change notifications share one pattern. A setter stores
 * the listener weakly and registers this controller with native code, and native code later
 * reaches the matching on...Changed method. The returned registration handle is kept so it can be
 * destroyed when the listener is replaced or the object is finalized.
 */
package com.esri.arcgisruntime.internal.jni;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreOrbitGeoElementCameraController extends CoreCameraController {
	/**
	 * Guards dispose so the three registrations are torn down at most once, even if finalize and
	 * another caller reach it at the same time.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    /**
     * Native handle of the current camera distance registration; 0 means none is registered, which
     * is the value the clear methods test for.
     */
    private long mCameraDistanceChangedCallbackHandle;
    /**
     * Held weakly, so a listener the caller no longer references can be collected, after which
     * distance notifications are silently dropped.
     */
    private WeakReference<VoidCallback> mCameraDistanceChangedCallbackListener;
    private long mCameraHeadingOffsetChangedCallbackHandle;
    private WeakReference<HeadingOffsetChangedCallback> mCameraHeadingOffsetChangedCallbackListener;
    private long mCameraPitchOffsetChangedCallbackHandle;
    private WeakReference<VoidCallback2> mCameraPitchOffsetChangedCallbackListener;
	/**
	 * Private, so only fromHandle builds an instance without creating a new native controller.
	 */
	private CoreOrbitGeoElementCameraController() {
		super();
	}

	/**
	 * Adopts an existing native controller pointer; a pointer of 0 yields null rather than a
	 * wrapper around nothing.
	 */
	public static CoreOrbitGeoElementCameraController fromHandle(long ptr) {
        if (ptr == 0L) {
            return null;
        }
        CoreOrbitGeoElementCameraController obj = new CoreOrbitGeoElementCameraController();
		// If the base constructor left a native object attached, it is destroyed before the field
		// is overwritten, so that object is not leaked.
		long prevHandle = obj.handle;
		if (prevHandle != 0L) {
			CoreCameraController.nativeDestroy(prevHandle);
		}
        obj.handle = ptr;
        return obj;
	}
	
	/**
	 * Each destroy call takes both the controller handle and the registration handle that the
	 * matching set...Callback call returned.
	 */
	private static native void nativeDestroyOrbitGeoElementCameraControllerCameraDistanceChangedCallback(long handle,
		long callbackHandle);
	private static native void nativeDestroyOrbitGeoElementCameraControllerCameraHeadingOffsetChangedCallback(long handle,
		long callbackHandle);
	private static native void nativeDestroyOrbitGeoElementCameraControllerCameraPitchOffsetChangedCallback(long handle,
		long callbackHandle);
	private static native long nativeMoveCameraAsync(long handle, double arg0, double arg1, double arg2, float arg3);
	/**
	 * Returns a registration handle; the handler passed in is always this controller, whose public
	 * on...Changed methods forward to the stored listener.
	 */
	private static native long nativeSetCameraDistanceChangedCallback(long handle, Object handler);
	private static native long nativeGetTargetGeoElement(long handle);
	private static native long nativeSetTargetOffsetsAsync(long handle, double arg0, double arg1, double arg2, float arg3);
	private static native long nativeSetCameraHeadingOffsetChangedCallback(long handle, Object handler);
	private static native long nativeSetCameraPitchOffsetChangedCallback(long handle, Object handler);
	private static native void nativeSetCameraDistance(long handle, double arg0);
	private static native void nativeSetCameraHeadingOffset(long handle, double arg0);
	private static native void nativeSetCameraPitchOffset(long handle, double arg0);
	private static native void nativeSetIsAutoHeadingEnabled(long handle, boolean arg0);
	private static native void nativeSetIsAutoPitchEnabled(long handle, boolean arg0);
	private static native void nativeSetIsAutoRollEnabled(long handle, boolean arg0);
	private static native void nativeSetIsCameraDistanceInteractive(long handle, boolean arg0);
	private static native void nativeSetIsCameraHeadingOffsetInteractive(long handle, boolean arg0);
	private static native void nativeSetMaxCameraDistance(long handle, double arg0);
	private static native void nativeSetIsCameraPitchOffsetInteractive(long handle, boolean arg0);
	private static native void nativeSetMaxCameraHeadingOffset(long handle, double arg0);
	private static native void nativeSetMaxCameraPitchOffset(long handle, double arg0);
	private static native void nativeSetMinCameraDistance(long handle, double arg0);
	private static native void nativeSetMinCameraHeadingOffset(long handle, double arg0);
	private static native void nativeSetMinCameraPitchOffset(long handle, double arg0);
	private static native void nativeSetTargetOffsetX(long handle, double arg0);
	private static native void nativeSetTargetOffsetY(long handle, double arg0);
	private static native void nativeSetTargetOffsetZ(long handle, double arg0);
	private static native float nativeGetTargetVerticalScreenFactor(long handle);
	private static native boolean nativeGetIsAutoHeadingEnabled(long handle);
	private static native boolean nativeGetIsAutoPitchEnabled(long handle);
	private static native long nativeCreateWithTargetAndCameraDistance(long arg0, double arg1);
	private static native boolean nativeGetIsCameraDistanceInteractive(long handle);
	private static native void nativeSetTargetVerticalScreenFactor(long handle, float arg0);
	private static native boolean nativeGetIsAutoRollEnabled(long handle);
	private static native boolean nativeGetIsCameraHeadingOffsetInteractive(long handle);
	private static native boolean nativeGetIsCameraPitchOffsetInteractive(long handle);
	private static native double nativeGetCameraDistance(long handle);
	private static native double nativeGetCameraHeadingOffset(long handle);
	private static native double nativeGetCameraPitchOffset(long handle);
	private static native double nativeGetMaxCameraDistance(long handle);
	private static native double nativeGetMaxCameraHeadingOffset(long handle);
	private static native double nativeGetMaxCameraPitchOffset(long handle);
	private static native double nativeGetMinCameraDistance(long handle);
	private static native double nativeGetMinCameraHeadingOffset(long handle);
	private static native double nativeGetMinCameraPitchOffset(long handle);
	private static native double nativeGetTargetOffsetX(long handle);
	private static native double nativeGetTargetOffsetY(long handle);
	private static native double nativeGetTargetOffsetZ(long handle);
	
	/**
	 * Reads the weak reference at call time and does nothing when no listener was set or it has
	 * since been collected.
	 */
	public void onCameraDistanceChanged() {
        VoidCallback listener = (mCameraDistanceChangedCallbackListener != null) ? mCameraDistanceChangedCallbackListener.get() : null;
        if (listener != null) {
        	listener.invoke();
        }
	}

	public void onCameraHeadingOffsetChanged() {
        HeadingOffsetChangedCallback listener = (mCameraHeadingOffsetChangedCallbackListener != null) ? mCameraHeadingOffsetChangedCallbackListener.get() : null;
        if (listener != null) {
        	listener.invoke();
        }
	}

	/**
	 * Unlike the other two dispatchers, the pitch listener is a VoidCallback2 and is notified
	 * through onComplete rather than invoke.
	 */
	public void onCameraPitchOffsetChanged() {
        VoidCallback2 listener = (mCameraPitchOffsetChangedCallbackListener != null) ? mCameraPitchOffsetChangedCallbackListener.get() : null;
        if (listener != null) {
        	listener.onComplete();
        }
	}

	/**
	 * Starts an asynchronous camera move in native code and wraps the task handle it returns; the
	 * four arguments are passed through unchanged.
	 */
	public CoreTask moveCameraAsync(double arg0, double arg1, double arg2, float arg3) {
        return CoreTask.fromHandle(nativeMoveCameraAsync(getHandle(), arg0, arg1, arg2, arg3));
	}
	
	/**
	 * Clearing first destroys any earlier registration, so a new listener replaces the old one
	 * instead of leaking its native handle. Passing null leaves the callback cleared. Registration
	 * uses the raw handle field, not getHandle().
	 */
	public void setCameraDistanceChangedListener(VoidCallback listener) {
		clearCameraDistanceChangedCallback();
		if (listener != null) {
			mCameraDistanceChangedCallbackListener = new WeakReference<>(listener);
			mCameraDistanceChangedCallbackHandle = nativeSetCameraDistanceChangedCallback(handle, this);
		}
	}

	/**
	 * Builds a fresh wrapper around the native target element on every call, so two calls need not
	 * return the same Java object.
	 */
	public CoreElement getTargetElement() {
        return CoreElement.fromHandle(nativeGetTargetGeoElement(getHandle()));
	}

	/**
	 * Returns a task wrapper, like moveCameraAsync, rather than applying offsets synchronously as
	 * the per-axis setters do.
	 */
	public CoreTask setTargetOffsetsAsync(double arg0, double arg1, double arg2, float arg3) {
        return CoreTask.fromHandle(nativeSetTargetOffsetsAsync(getHandle(), arg0, arg1, arg2, arg3));
	}
	
	/**
	 * Same order as the distance listener: destroy the old registration, then store the new
	 * listener weakly and register.
	 */
	public void setCameraHeadingOffsetChangedListener(HeadingOffsetChangedCallback listener) {
		clearCameraHeadingOffsetChangedCallback();
		if (listener != null) {
			mCameraHeadingOffsetChangedCallbackListener = new WeakReference<>(listener);
			mCameraHeadingOffsetChangedCallbackHandle = nativeSetCameraHeadingOffsetChangedCallback(handle, this);
		}
	}
	
	/**
	 * Uses the same replace-then-register order, but this pitch listener is called through
	 * onComplete.
	 */
	public void setCameraPitchOffsetChangedListener(VoidCallback2 listener) {
		clearPitchOffsetChangedCallback();
		if (listener != null) {
			mCameraPitchOffsetChangedCallbackListener = new WeakReference<>(listener);
			mCameraPitchOffsetChangedCallbackHandle = nativeSetCameraPitchOffsetChangedCallback(handle, this);
		}
	}

	/**
	 * The setters forward their value straight to the native controller. No range check is made in
	 * this class, so a distance outside the min and max is not rejected here.
	 */
	public void setCameraDistance(double arg0) {
        nativeSetCameraDistance(getHandle(), arg0);
	}

	public void setCameraHeadingOffset(double arg0) {
        nativeSetCameraHeadingOffset(getHandle(), arg0);
	}

	public void setCameraPitchOffset(double arg0) {
        nativeSetCameraPitchOffset(getHandle(), arg0);
	}

	public void setIsAutoHeadingEnabled(boolean arg0) {
        nativeSetIsAutoHeadingEnabled(getHandle(), arg0);
	}

	public void setIsAutoPitchEnabled(boolean arg0) {
        nativeSetIsAutoPitchEnabled(getHandle(), arg0);
	}

	public void setIsAutoRollEnabled(boolean arg0) {
        nativeSetIsAutoRollEnabled(getHandle(), arg0);
	}

	public void setIsCameraDistanceInteractive(boolean arg0) {
        nativeSetIsCameraDistanceInteractive(getHandle(), arg0);
	}

	public void setIsCameraHeadingOffsetInteractive(boolean arg0) {
        nativeSetIsCameraHeadingOffsetInteractive(getHandle(), arg0);
	}

	/**
	 * Nothing in Java ties the maximum to the current distance or the minimum; setting max below
	 * min is not checked here.
	 */
	public void setMaxCameraDistance(double arg0) {
        nativeSetMaxCameraDistance(getHandle(), arg0);
	}

	public void setIsCameraPitchOffsetInteractive(boolean arg0) {
        nativeSetIsCameraPitchOffsetInteractive(getHandle(), arg0);
	}

	public void setMaxCameraHeadingOffset(double arg0) {
        nativeSetMaxCameraHeadingOffset(getHandle(), arg0);
	}

	public void setMaxCameraPitchOffset(double arg0) {
        nativeSetMaxCameraPitchOffset(getHandle(), arg0);
	}

	public void setMinCameraDistance(double arg0) {
        nativeSetMinCameraDistance(getHandle(), arg0);
	}

	public void setMinCameraHeadingOffset(double arg0) {
        nativeSetMinCameraHeadingOffset(getHandle(), arg0);
	}

	public void setMinCameraPitchOffset(double arg0) {
        nativeSetMinCameraPitchOffset(getHandle(), arg0);
	}

	/**
	 * Each axis is a separate synchronous native call, whereas setTargetOffsetsAsync passes three
	 * doubles and a float in one call and returns a task.
	 */
	public void setTargetOffsetX(double arg0) {
        nativeSetTargetOffsetX(getHandle(), arg0);
	}

	public void setTargetOffsetY(double arg0) {
        nativeSetTargetOffsetY(getHandle(), arg0);
	}

	public void setTargetOffsetZ(double arg0) {
        nativeSetTargetOffsetZ(getHandle(), arg0);
	}

	/**
	 * Takes a float, not a double, matching the native signature and
	 * getTargetVerticalScreenFactor.
	 */
	public void setTargetVerticalScreenFactor(float arg0) {
        nativeSetTargetVerticalScreenFactor(getHandle(), arg0);
	}

	/**
	 * Getters query the native controller on each call; no value is cached in Java, so a read
	 * reflects any change made through native interaction.
	 */
	public float getTargetVerticalScreenFactor() {
        return nativeGetTargetVerticalScreenFactor(getHandle());
	}

	public boolean getIsAutoPitchEnabled() {
        return nativeGetIsAutoPitchEnabled(getHandle());
	}

	public boolean getIsAutoHeadingEnabled() {
        return nativeGetIsAutoHeadingEnabled(getHandle());
	}

	public boolean getIsAutoRollEnabled() {
        return nativeGetIsAutoRollEnabled(getHandle());
	}

	public boolean getIsCameraDistanceInteractive() {
        return nativeGetIsCameraDistanceInteractive(getHandle());
	}

	public boolean getIsCameraHeadingOffsetInteractive() {
        return nativeGetIsCameraHeadingOffsetInteractive(getHandle());
	}

	public boolean getIsCameraPitchOffsetInteractive() {
        return nativeGetIsCameraPitchOffsetInteractive(getHandle());
	}

	/**
	 * Returns the distance as native code currently holds it, which may differ from the last value
	 * passed to setCameraDistance if the camera was moved since.
	 */
	public double getCameraDistance() {
        return nativeGetCameraDistance(getHandle());
	}

	public double getCameraHeadingOffset() {
        return nativeGetCameraHeadingOffset(getHandle());
	}

	public double getCameraPitchOffset() {
        return nativeGetCameraPitchOffset(getHandle());
	}

	public double getMaxCameraDistance() {
        return nativeGetMaxCameraDistance(getHandle());
	}

	public double getMaxCameraHeadingOffset() {
        return nativeGetMaxCameraHeadingOffset(getHandle());
	}

	public double getMaxCameraPitchOffset() {
        return nativeGetMaxCameraPitchOffset(getHandle());
	}

	public double getMinCameraDistance() {
        return nativeGetMinCameraDistance(getHandle());
	}

	public double getMinCameraHeadingOffset() {
        return nativeGetMinCameraHeadingOffset(getHandle());
	}

	public double getMinCameraPitchOffset() {
        return nativeGetMinCameraPitchOffset(getHandle());
	}

	public double getTargetOffsetX() {
        return nativeGetTargetOffsetX(getHandle());
	}

	public double getTargetOffsetY() {
        return nativeGetTargetOffsetY(getHandle());
	}

	/**
	 * Last of the per-axis offset reads; together with X and Y it reflects the current native
	 * target offsets.
	 */
	public double getTargetOffsetZ() {
        return nativeGetTargetOffsetZ(getHandle());
	}

	/**
	 * Creates a new native controller. A null element is passed to native code as handle 0 rather
	 * than raising an exception here.
	 */
	public CoreOrbitGeoElementCameraController(CoreElement arg0, double arg1) {
        super();
        long arg0ptr = arg0 == null ? 0L : arg0.getHandle();
		handle = nativeCreateWithTargetAndCameraDistance(arg0ptr, arg1);
	}

	/**
	 * Clears all three registrations; each clear does nothing when its handle is already 0, so
	 * calling this twice is harmless.
	 */
	private void clearCallbacks() {
		clearCameraDistanceChangedCallback();
		clearCameraHeadingOffsetChangedCallback();
		clearPitchOffsetChangedCallback();
	}
	
	/**
	 * Destroys the native registration, then resets both the handle and the listener. The listener
	 * field is only reset when a registration existed.
	 */
	private void clearCameraDistanceChangedCallback() {
		if (mCameraDistanceChangedCallbackHandle != 0L) {
            nativeDestroyOrbitGeoElementCameraControllerCameraDistanceChangedCallback(handle, mCameraDistanceChangedCallbackHandle);
            mCameraDistanceChangedCallbackHandle = 0L;
            mCameraDistanceChangedCallbackListener = null;
        }
	}
	
	private void clearCameraHeadingOffsetChangedCallback() {
		if (mCameraHeadingOffsetChangedCallbackHandle != 0L) {
            nativeDestroyOrbitGeoElementCameraControllerCameraHeadingOffsetChangedCallback(handle, mCameraHeadingOffsetChangedCallbackHandle);
            mCameraHeadingOffsetChangedCallbackHandle = 0L;
            mCameraHeadingOffsetChangedCallbackListener = null;
        }
	}
	
	/**
	 * Named without the Camera prefix the other two clear methods use, but it follows the same
	 * destroy-then-reset steps for the pitch registration.
	 */
	private void clearPitchOffsetChangedCallback() {
		if (mCameraPitchOffsetChangedCallbackHandle != 0L) {
            nativeDestroyOrbitGeoElementCameraControllerCameraPitchOffsetChangedCallback(handle, mCameraPitchOffsetChangedCallbackHandle);
            mCameraPitchOffsetChangedCallbackHandle = 0L;
            mCameraPitchOffsetChangedCallbackListener = null;
        }
	}
	
	/**
	 * compareAndSet flips the flag only on the first call, so later calls skip clearing and never
	 * destroy a registration twice.
	 */
	private void dispose() {
        if (mDisposed.compareAndSet(false, true)) {
        	clearCallbacks();
        }
    }

	/**
	 * An exception from dispose is written to standard error instead of propagating, and
	 * super.finalize runs in finally, so base finalization happens either way.
	 */
	@Override
	public void finalize() throws Throwable {
    	try {
        	dispose();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreOrbitGeoElementCameraController.\n" + e.getMessage());
			e.printStackTrace();
        } finally {
            super.finalize();
        }
	}

}
