/*
 * Extends CoreCameraController with a native controller driven by an origin camera, a
 * transformation matrix, a translation factor and a clipping distance, each set and read through
 * static native methods on the inherited handle. Two change notifications, origin camera changed
 * and translation factor changed, are registered by passing this object to native code and keeping
 * the returned callback handle; the Java listener is held only weakly and is looked up when
 * onOriginCameraChanged or onTranslationFactorChanged runs. Setting a listener always clears the
 * previous registration first, and the finalizer clears both registrations once.
 */
package com.esri.arcgisruntime.internal.jni;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreTransformationMatrixCameraController extends CoreCameraController {
    /**
     * Guards only the callback cleanup in dispose; the handle field itself is inherited.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    private WeakReference<CompletionListener3> mOriginCameraChangedCallbackListener;
    /**
     * Native callback handle for the origin-camera registration; 0 means nothing is registered,
     * which the clear method relies on.
     */
    private long mOriginCameraChangedCallbackHandle;
    private WeakReference<ActionListener3> mTranslationFactorChangedCallbackListener;
    private long mTranslationFactorChangedCallbackHandle;

    /**
     * The no-argument constructor below already creates a native controller, so fromHandle
     * destroys that fresh object before adopting the given handle; without this step each wrapped
     * handle would leave one unreferenced native controller behind.
     */
    public static CoreTransformationMatrixCameraController fromHandle(long handle) {
        CoreTransformationMatrixCameraController ret = null;
        if (handle != 0) {
            ret = new CoreTransformationMatrixCameraController();
            if (ret.handle != 0) {
                CoreCameraController.nativeDestroy(ret.handle);
            }
            ret.handle = handle;
        }
        return ret;
    }

    public CoreTransformationMatrixCameraController() {
        this.handle = CoreTransformationMatrixCameraController.nativeCreate();
    }
    
    private static native long nativeCreate();
    private static native long nativeCreateWithOriginCamera(long originCameraHandle);
    private static native double nativeGetClippingDistance(long handle);
    private static native long nativeGetOriginCamera(long handle);
    private static native long nativeGetTransformationMatrix(long handle);
    private static native double nativeGetTranslationFactor(long handle);
    private static native void nativeSetClippingDistance(long handle, double distance);
    private static native void nativeSetOriginCamera(long handle, long cameraHandle);
    private static native long nativeSetOriginCameraChangedCallback(long handle, Object callbackObject);
    private static native void nativeSetTransformationMatrix(long handle, long transformationMatrixHandle);
    private static native void nativeSetTranslationFactor(long handle, double factor);
    private static native long nativeSetTranslationFactorChangedCallback(long handle, Object callbackObject);
    private static native void nativeDestroyTransformationMatrixCameraControllerOriginCameraChangedCallback(long handle, long callbackHandle);
    private static native void nativeDestroyTransformationMatrixCameraControllerTranslationFactorChangedCallback(long handle, long callbackHandle);
    
    public void setClippingDistance(double clippingDistance) {
        CoreTransformationMatrixCameraController.nativeSetClippingDistance(getHandle(), clippingDistance);
    }

    public void setOriginCamera(CoreCamera originCamera) {
        CoreTransformationMatrixCameraController.nativeSetOriginCamera(getHandle(), (originCamera != null ? originCamera.getHandle() : 0));
    }

    public void setTransformationMatrix(CoreTransformationMatrix transformationMatrix) {
        CoreTransformationMatrixCameraController.nativeSetTransformationMatrix(getHandle(), (transformationMatrix != null ? transformationMatrix.getHandle() : 0));
    }

    /**
     * A null origin camera is passed as handle 0 to the native constructor.
     */
    public CoreTransformationMatrixCameraController(CoreCamera originCamera) {
        this.handle = CoreTransformationMatrixCameraController.nativeCreateWithOriginCamera((originCamera != null ? originCamera.getHandle() : 0));
    }

    /**
     * Clearing first keeps at most one native registration; passing null just removes the current
     * one. Because only a WeakReference is kept, the caller must hold the listener strongly or
     * notifications stop once it is collected.
     */
    public void setOriginCameraChangedListener(CompletionListener3 listener) {
        clearOriginCameraChangedCallback();
        if (listener != null) {
            this.mOriginCameraChangedCallbackListener = new WeakReference<>(listener);
            // Native code receives this controller rather than the listener; the returned handle
            // is kept so the registration can later be destroyed.
            this.mOriginCameraChangedCallbackHandle = CoreTransformationMatrixCameraController.nativeSetOriginCameraChangedCallback(handle, this);
        }
    }

    public void setTranslationFactor(double factor) {
        CoreTransformationMatrixCameraController.nativeSetTranslationFactor(getHandle(), factor);
    }

    public void setTranslationFactorChangedListener(ActionListener3 listener) {
        clearTranslationFactorChangedCallback();
        if (listener != null) {
            this.mTranslationFactorChangedCallbackListener = new WeakReference<>(listener);
            this.mTranslationFactorChangedCallbackHandle = CoreTransformationMatrixCameraController.nativeSetTranslationFactorChangedCallback(handle, this);
        }
    }

    /**
     * Releases only the two callback registrations; it does not call any native destroy on the
     * controller handle itself.
     */
    private void dispose() {
        /*
         * The native callbacks are released only on the first call;
         * later calls do nothing.
         */
        if (mDisposed.compareAndSet(false, true)) {
            clearCallbacks();
        }
    }
    
    private void clearCallbacks() {
        clearOriginCameraChangedCallback();
        clearTranslationFactorChangedCallback();
    }
    
    /**
     * Destroys the native registration first, then zeroes the handle and drops the weak listener,
     * so a repeat call finds 0 and does nothing.
     */
    private void clearOriginCameraChangedCallback() {
        if (this.mOriginCameraChangedCallbackHandle != 0) {
            CoreTransformationMatrixCameraController.nativeDestroyTransformationMatrixCameraControllerOriginCameraChangedCallback(handle, this.mOriginCameraChangedCallbackHandle);
            this.mOriginCameraChangedCallbackHandle = 0;
            this.mOriginCameraChangedCallbackListener = null;
        }
    }

    private void clearTranslationFactorChangedCallback() {
        if (this.mTranslationFactorChangedCallbackHandle != 0) {
            CoreTransformationMatrixCameraController.nativeDestroyTransformationMatrixCameraControllerTranslationFactorChangedCallback(handle, this.mTranslationFactorChangedCallbackHandle);
            this.mTranslationFactorChangedCallbackHandle = 0;
            this.mTranslationFactorChangedCallbackListener = null;
        }
    }

    @Override
    public void finalize() throws Throwable {
        try {
            dispose();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreTransformationMatrixCameraController.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    public double getClippingDistance() {
        double ret = CoreTransformationMatrixCameraController.nativeGetClippingDistance(getHandle());
        return ret;
    }

    /**
     * Each call wraps the native result in a new CoreCamera, or returns null for 0.
     */
    public CoreCamera getOriginCamera() {
        CoreCamera ret = CoreCamera.fromHandle(CoreTransformationMatrixCameraController.nativeGetOriginCamera(getHandle()));
        return ret;
    }

    public CoreTransformationMatrix getTransformationMatrix() {
        CoreTransformationMatrix ret = CoreTransformationMatrix.fromHandle(CoreTransformationMatrixCameraController.nativeGetTransformationMatrix(getHandle()));
        return ret;
    }

    public double getTranslationFactor() {
        double ret = CoreTransformationMatrixCameraController.nativeGetTranslationFactor(getHandle());
        return ret;
    }

    /**
     * Reads the weak listener at call time; if none is registered or it has been collected, the
     * notification is dropped silently.
     */
    public void onOriginCameraChanged() {
        CompletionListener3 callback = mOriginCameraChangedCallbackListener != null ?
                mOriginCameraChangedCallbackListener.get() :
                null;
        if (callback != null) {
            callback.onComplete();
        }
    }

    /**
     * Same lookup as onOriginCameraChanged, forwarding to onAction of the translation-factor
     * listener.
     */
    public void onTranslationFactorChanged() {
        ActionListener3 callback = mTranslationFactorChangedCallbackListener != null ?
                mTranslationFactorChangedCallbackListener.get() :
                null;
        if (callback != null) {
            callback.onAction();
        }
    }
}
