/*
 * Wraps a native transformation made of a rotation quaternion (W, X, Y, Z) and a translation (X,
 * Y, Z), addressed by a long handle. Factory methods build an identity or a
 * quaternion-plus-translation matrix in native code, add and subtract combine this matrix with
 * another into a new native matrix, and the getters read the seven components back. Every result
 * is a new wrapper that owns its handle, and the wrapper releases its native object only through
 * the private dispose called from the finalizer.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreTransformationMatrix {
    protected long handle;
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    /**
     * Adopts a handle created by native code; 0 gives null, so the factories, add and subtract may
     * all return null.
     */
    public static CoreTransformationMatrix fromHandle(long handle) {
        CoreTransformationMatrix ret = null;
        if (handle != 0) {
            ret = new CoreTransformationMatrix();
            if (ret.handle != 0) {
                nativeDestroy(ret.handle);
            }
            ret.handle = handle;
        }
        return ret;
    }

    /**
     * Private and called only from finalize, so the native matrix lives until this wrapper is
     * garbage collected; the flag keeps a second call from destroying it twice.
     */
    private void dispose() {
        /* The native object is destroyed only on the first call; later calls do nothing. */
        if (mDisposed.compareAndSet(false, true)) {
            long handle = getHandle();
            if (handle != 0) {
                 CoreTransformationMatrix.nativeDestroy(handle);
            }
            this.handle = 0;
        }
    }
    
    private static native long nativeAddTransformation(long handle, long transformationMatrixHandle);
    private static native long nativeCreateIdentityMatrix();
    private static native long nativeCreateWithQuaternionAndTranslation(double quaternionW, double quaternionX, double quaternionY, double quaternionZ, double translationX, double translationY, double translationZ);
    public static native void nativeDestroy(long handle);
    private static native double nativeGetQuaternionW(long handle);
    private static native double nativeGetQuaternionX(long handle);
    private static native double nativeGetQuaternionY(long handle);
    private static native double nativeGetQuaternionZ(long handle);
    private static native double nativeGetTranslationX(long handle);
    private static native double nativeGetTranslationY(long handle);
    private static native double nativeGetTranslationZ(long handle);
    private static native long nativeSubtractTransformation(long handle, long transformationMatrixHandle);
    
    /**
     * Neither operand is changed; native code builds a third matrix, wrapped here. A null argument
     * is sent as handle 0.
     */
    public CoreTransformationMatrix add(CoreTransformationMatrix transformationMatrix) {
        CoreTransformationMatrix ret = CoreTransformationMatrix.fromHandle(CoreTransformationMatrix.nativeAddTransformation(getHandle(), (transformationMatrix != null ? transformationMatrix.getHandle() : 0)));
        return ret;
    }

    /**
     * Creates a native identity matrix owned by the returned wrapper.
     */
    public static CoreTransformationMatrix createIdentity() {
        CoreTransformationMatrix ret = CoreTransformationMatrix.fromHandle(CoreTransformationMatrix.nativeCreateIdentityMatrix());
        return ret;
    }

    /**
     * The seven values go to native code in the order W, X, Y, Z, then translation X, Y, Z; since
     * every parameter is a double, callers must keep that order themselves.
     */
    public static CoreTransformationMatrix createFromQuaternionAndTranslation(double quaternionW, double quaternionX, double quaternionY, double quaternionZ, double translationX, double translationY, double translationZ) {
        CoreTransformationMatrix ret = CoreTransformationMatrix.fromHandle(CoreTransformationMatrix.nativeCreateWithQuaternionAndTranslation(quaternionW, quaternionX, quaternionY, quaternionZ, translationX, translationY, translationZ));
        return ret;
    }

    public long getHandle() {
        return handle;
    }

    public double getQuaternionW() {
        double ret = CoreTransformationMatrix.nativeGetQuaternionW(getHandle());
        return ret;
    }

    public double getQuaternionX() {
        double ret = CoreTransformationMatrix.nativeGetQuaternionX(getHandle());
        return ret;
    }

    public double getQuaternionY() {
        double ret = CoreTransformationMatrix.nativeGetQuaternionY(getHandle());
        return ret;
    }

    public double getQuaternionZ() {
        double ret = CoreTransformationMatrix.nativeGetQuaternionZ(getHandle());
        return ret;
    }

    public double getTranslationX() {
        double ret = CoreTransformationMatrix.nativeGetTranslationX(getHandle());
        return ret;
    }

    public double getTranslationY() {
        double ret = CoreTransformationMatrix.nativeGetTranslationY(getHandle());
        return ret;
    }

    public double getTranslationZ() {
        double ret = CoreTransformationMatrix.nativeGetTranslationZ(getHandle());
        return ret;
    }

    /**
     * Mirror of add: builds a new matrix from this one and the argument, leaving both unchanged.
     */
    public CoreTransformationMatrix subtract(CoreTransformationMatrix transformationMatrix) {
        CoreTransformationMatrix ret = CoreTransformationMatrix.fromHandle(CoreTransformationMatrix.nativeSubtractTransformation(getHandle(), (transformationMatrix != null ? transformationMatrix.getHandle() : 0)));
        return ret;
    }

    static {
        ArcGISRuntimeEnvironment.initialize();
    }

    @Override
    public void finalize() throws Throwable {
        try {
            dispose();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreTransformationMatrix.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
