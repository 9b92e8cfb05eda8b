/*
 * Wraps a native orbit camera controller whose target is a fixed point. It exposes camera
 * distance, heading and pitch offsets, their min and max limits and their interactive flags as
 * pass-through calls on the native handle. Unlike the element-based controller, it has no auto
 * heading, pitch or roll and no target offsets. The native object comes from one of two public
 * constructors, one taking a distance and one taking a camera position, or is adopted through
 * fromHandle. Listener registration, weak listener storage, dispatch and one-time cleanup in
 * finalize follow the same pattern as the element controller.
 */
package com.esri.arcgisruntime.internal.jni;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreOrbitLocationCameraController extends CoreCameraController {
	/**
	 * Ensures dispose clears the callback registrations only once, however many times it is
	 * reached.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    /**
     * Registration handle from native code; 0 marks that no distance callback is registered.
     */
    private long mCameraDistanceChangedCallbackHandle;
    /**
     * Weak, so the caller must keep its own strong reference or notifications stop once the
     * listener is collected.
     */
    private WeakReference<VoidCallback> mCameraDistanceChangedCallbackListener;
    private long mCameraHeadingOffsetChangedCallbackHandle;
    private WeakReference<HeadingOffsetChangedCallback> mCameraHeadingOffsetChangedCallbackListener;
    private long mCameraPitchOffsetChangedCallbackHandle;
    private WeakReference<VoidCallback2> mCameraPitchOffsetChangedCallbackListener;
	/**
	 * Private constructor used only by fromHandle, which supplies the native pointer afterwards.
	 */
	private CoreOrbitLocationCameraController() {
		super();
	}

	/**
	 * Returns null for a 0 pointer; otherwise it wraps the given native controller without
	 * creating another one.
	 */
	public static CoreOrbitLocationCameraController fromHandle(long ptr) {
        if (ptr == 0L) {
            return null;
        }
        CoreOrbitLocationCameraController obj = new CoreOrbitLocationCameraController();
		// Any native object already attached by the base constructor is destroyed before the
		// adopted pointer replaces it.
		long prevHandle = obj.handle;
		if (prevHandle != 0L) {
			CoreCameraController.nativeDestroy(prevHandle);
		}
        obj.handle = ptr;
        return obj;
	}
	
	private static native void nativeDestroyOrbitLocationCameraControllerCameraDistanceChangedCallback(long handle,
		long callbackHandle);
	private static native void nativeDestroyOrbitLocationCameraControllerCameraHeadingOffsetChangedCallback(long handle,
		long callbackHandle);
	private static native void nativeDestroyOrbitLocationCameraControllerCameraPitchOffsetChangedCallback(long handle,
		long callbackHandle);
	private static native long nativeMoveCameraAsync(long handle, double arg0, double arg1, double arg2, float arg3);
	/**
	 * Creates a controller from two point handles; a handle of 0 stands for a null point passed in
	 * from Java.
	 */
	private static native long nativeCreateWithTargetPositionAndCameraPosition(long arg0, long arg1);
	/**
	 * The handler argument is this controller; native code uses the returned handle to identify
	 * the registration when it is destroyed.
	 */
	private static native long nativeSetCameraDistanceChangedCallback(long handle, Object handler);
	private static native long nativeGetTargetLocation(long handle);
	private static native long nativeSetCameraHeadingOffsetChangedCallback(long handle, Object handler);
	private static native long nativeSetCameraPitchOffsetChangedCallback(long handle, Object handler);
	private static native void nativeSetCameraDistance(long handle, double arg0);
	private static native void nativeSetMaxCameraDistance(long handle, double arg0);
	private static native void nativeSetMaxCameraHeadingOffset(long handle, double arg0);
	private static native void nativeSetMaxCameraPitchOffset(long handle, double arg0);
	private static native void nativeSetCameraHeadingOffset(long handle, double arg0);
	private static native void nativeSetCameraPitchOffset(long handle, double arg0);
	private static native void nativeSetIsCameraDistanceInteractive(long handle, boolean arg0);
	private static native void nativeSetIsCameraPitchOffsetInteractive(long handle, boolean arg0);
	private static native void nativeSetMinCameraDistance(long handle, double arg0);
	private static native void nativeSetIsCameraHeadingOffsetInteractive(long handle, boolean arg0);
	private static native void nativeSetMinCameraHeadingOffset(long handle, double arg0);
	private static native void nativeSetMinCameraPitchOffset(long handle, double arg0);
	private static native long nativeCreateWithTargetPositionAndCameraDistance(long arg0, double arg1);
	private static native boolean nativeGetIsCameraDistanceInteractive(long handle);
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
	
	/**
	 * Looks up the listener only at dispatch time; a cleared or collected listener makes this a
	 * no-op.
	 */
	public void onCameraDistanceChanged() {
        VoidCallback listener = (mCameraDistanceChangedCallbackListener != null) ? mCameraDistanceChangedCallbackListener.get() : null;
        if (listener != null) {
        	listener.invoke();
        }
	}

	/**
	 * Wraps the native task handle in a CoreTask; the arguments are forwarded without checks.
	 */
	public CoreTask moveCameraAsync(double arg0, double arg1, double arg2, float arg3) {
        return CoreTask.fromHandle(nativeMoveCameraAsync(getHandle(), arg0, arg1, arg2, arg3));
	}

	public void onCameraHeadingOffsetChanged() {
        HeadingOffsetChangedCallback listener = (mCameraHeadingOffsetChangedCallbackListener != null) ? mCameraHeadingOffsetChangedCallbackListener.get() : null;
        if (listener != null) {
        	listener.invoke();
        }
	}

	/**
	 * The pitch listener type is VoidCallback2, so the notification goes through onComplete.
	 */
	public void onCameraPitchOffsetChanged() {
        VoidCallback2 listener = (mCameraPitchOffsetChangedCallbackListener != null) ? mCameraPitchOffsetChangedCallbackListener.get() : null;
        if (listener != null) {
        	listener.onComplete();
        }
	}

	/**
	 * Destroying the previous registration before registering again keeps at most one native
	 * distance callback per controller; null simply unregisters.
	 */
	public void setCameraDistanceChangedListener(VoidCallback listener) {
		clearCameraDistanceChangedCallback();
		if (listener != null) {
			mCameraDistanceChangedCallbackListener = new WeakReference<>(listener);
			mCameraDistanceChangedCallbackHandle = nativeSetCameraDistanceChangedCallback(handle, this);
		}
	}

	/**
	 * Wraps the native target point in a new CorePoint on each call.
	 */
	public CorePoint getTargetLocation() {
        return CorePoint.fromHandle(nativeGetTargetLocation(getHandle()));
	}

	public void setCameraHeadingOffsetChangedListener(HeadingOffsetChangedCallback listener) {
		clearCameraHeadingOffsetChangedCallback();
		if (listener != null) {
			mCameraHeadingOffsetChangedCallbackListener = new WeakReference<>(listener);
			mCameraHeadingOffsetChangedCallbackHandle = nativeSetCameraHeadingOffsetChangedCallback(handle, this);
		}
	}

	/**
	 * Clears through clearCameraPitchOffsetChangedCallback, then registers the new listener if one
	 * is given.
	 */
	public void setCameraPitchOffsetChangedListener(VoidCallback2 listener) {
		clearCameraPitchOffsetChangedCallback();
		if (listener != null) {
			mCameraPitchOffsetChangedCallbackListener = new WeakReference<>(listener);
			mCameraPitchOffsetChangedCallbackHandle = nativeSetCameraPitchOffsetChangedCallback(handle, this);
		}
	}

	/**
	 * Setters pass values straight to native code; this class applies no clamping against the min
	 * and max limits.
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

	public void setIsCameraDistanceInteractive(boolean arg0) {
        nativeSetIsCameraDistanceInteractive(getHandle(), arg0);
	}

	public void setIsCameraHeadingOffsetInteractive(boolean arg0) {
        nativeSetIsCameraHeadingOffsetInteractive(getHandle(), arg0);
	}

	public void setIsCameraPitchOffsetInteractive(boolean arg0) {
        nativeSetIsCameraPitchOffsetInteractive(getHandle(), arg0);
	}

	/**
	 * Limits are set independently; nothing here requires the minimum to stay below the maximum.
	 */
	public void setMaxCameraDistance(double arg0) {
        nativeSetMaxCameraDistance(getHandle(), arg0);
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
	 * Getters read the native state on each call and keep no Java-side copy.
	 */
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
	 * Reflects the distance native code holds now, which can change through interaction when the
	 * distance is interactive.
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

	/**
	 * Last limit read; like the others it reads the native value directly.
	 */
	public double getMinCameraPitchOffset() {
        return nativeGetMinCameraPitchOffset(getHandle());
	}

	/**
	 * Builds the native controller around a target point at the given distance; a null point
	 * becomes handle 0.
	 */
	public CoreOrbitLocationCameraController(CorePoint arg0, double arg1) {
        super();
        long arg0ptr = arg0 == null ? 0L : arg0.getHandle();
		handle = nativeCreateWithTargetPositionAndCameraDistance(arg0ptr, arg1);
	}

	/**
	 * Alternative constructor taking a camera position instead of a distance; either point may be
	 * null and is then passed as 0.
	 */
	public CoreOrbitLocationCameraController(CorePoint arg0, CorePoint arg1) {
        super();
        long arg0ptr = arg0 == null ? 0L : arg0.getHandle();
        long arg1ptr = arg1 == null ? 0L : arg1.getHandle();
		handle = nativeCreateWithTargetPositionAndCameraPosition(arg0ptr, arg1ptr);
	}

	/**
	 * Tears down all three registrations in a fixed order; each step is independent of the others.
	 */
	private void clearCallbacks() {
		clearCameraDistanceChangedCallback();
		clearCameraHeadingOffsetChangedCallback();
		clearCameraPitchOffsetChangedCallback();
	}
	
	/**
	 * Resets the handle to 0 after destroying it, so a repeat call or a later set does not destroy
	 * the same registration twice.
	 */
	private void clearCameraDistanceChangedCallback() {
		if (mCameraDistanceChangedCallbackHandle != 0L) {
            nativeDestroyOrbitLocationCameraControllerCameraDistanceChangedCallback(handle, mCameraDistanceChangedCallbackHandle);
            mCameraDistanceChangedCallbackHandle = 0L;
            mCameraDistanceChangedCallbackListener = null;
        }
	}
	
	private void clearCameraHeadingOffsetChangedCallback() {
		if (mCameraHeadingOffsetChangedCallbackHandle != 0L) {
            nativeDestroyOrbitLocationCameraControllerCameraHeadingOffsetChangedCallback(handle, mCameraHeadingOffsetChangedCallbackHandle);
            mCameraHeadingOffsetChangedCallbackHandle = 0L;
            mCameraHeadingOffsetChangedCallbackListener = null;
        }
	}
	
	/**
	 * Same steps for pitch: destroy only when registered, then clear both the handle and the
	 * listener.
	 */
	private void clearCameraPitchOffsetChangedCallback() {
		if (mCameraPitchOffsetChangedCallbackHandle != 0L) {
            nativeDestroyOrbitLocationCameraControllerCameraPitchOffsetChangedCallback(handle, mCameraPitchOffsetChangedCallbackHandle);
            mCameraPitchOffsetChangedCallbackHandle = 0L;
            mCameraPitchOffsetChangedCallbackListener = null;
        }
	}
	
	/**
	 * The atomic flag makes disposal happen once, even if finalize and another call overlap.
	 */
	private void dispose() {
        if (mDisposed.compareAndSet(false, true)) {
        	clearCallbacks();
        }
    }

	/**
	 * Exceptions from dispose are printed rather than thrown, and the finally block still runs
	 * base finalization.
	 */
	@Override
	public void finalize() throws Throwable {
    	try {
        	dispose();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreOrbitLocationCameraController.\n" + e.getMessage());
			e.printStackTrace();
        } finally {
            super.finalize();
        }
	}

}
