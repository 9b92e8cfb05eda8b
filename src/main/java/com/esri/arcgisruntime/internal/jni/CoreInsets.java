/*
 * Holds a native insets object created from four doubles and reads its left, right and top values
 * back through native getters. The native object is released from finalize through dispose, which
 * an AtomicBoolean limits to a single run and which leaves the handle at 0.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreInsets {
    static {
        ArcGISRuntimeEnvironment.initialize();
    }

    protected long handle;
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    /**
     * Leaves handle at 0, so the destroy branch in fromHandle is skipped for wrappers made here.
     */
    public CoreInsets() {
    }

    // Wraps an existing native handle; a zero handle gives null.
    public static CoreInsets fromHandle(long handle){
        CoreInsets result = null;
        if (handle != 0) {
            result = new CoreInsets();
            if (result.handle != 0) {
                nativeDestroy(result.handle);
            }
            result.handle = handle;
        }
        return result;
    }

    public CoreInsets(double d, double d2, double d3, double d4){
        handle = nativeCreate(d, d2, d3, d4);
    }

    /**
     * The flag makes any second call a no-op. Because handle is reset to 0 afterwards, any later
     * getter call passes 0 to native code.
     */
    private void dispose() {
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            handle = 0;
        }
    }

    private static native long nativeCreate(double d, double d2, double d3, double d4);
    public static native void nativeDestroy(long handle);
    private static native double nativeGetLeft(long handle);
    private static native double nativeGetRight(long handle);
    private static native double nativeGetTop(long handle);

    public long getHandle() {
        return handle;
    }

    public double getLeft(){
        return nativeGetLeft(getHandle());
    }
    public double getRight(){
        return nativeGetRight(getHandle());
    }
    public double getTop(){
        return nativeGetTop(getHandle());
    }

    @Override
    public void finalize() throws Throwable {
        try {
            dispose();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreInsets.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
