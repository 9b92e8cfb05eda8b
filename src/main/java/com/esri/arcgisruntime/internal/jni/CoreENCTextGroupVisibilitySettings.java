/*
 * Wraps native on/off flags that choose which ENC text groups are displayed, held behind a long
 * handle. Each flag has a getter and a setter that forward straight to native code with the
 * handle, so values are read live and never cached in Java. resetToDefaults restores every flag
 * natively. Instances come from fromHandle, which adopts a native handle, and finalization
 * destroys that handle once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreENCTextGroupVisibilitySettings {

    /**
     * Makes dispose tear down at most once.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    /**
     * Native settings pointer. Zero means no native object, as after the no-arg constructor or
     * after dispose.
     */
    protected long handle;

    /**
     * Allocates no native object; fromHandle sets the handle.
     */
    public CoreENCTextGroupVisibilitySettings() {
    }

    public static native void nativeDestroy(long paramLong);

    private static native boolean nativeGetBerthNumber(long paramLong);

    private static native boolean nativeGetCurrentVelocity(long paramLong);

    private static native boolean nativeGetGeographicNames(long paramLong);

    private static native boolean nativeGetHeightOfIsletOrLandFeature(long paramLong);

    private static native boolean nativeGetImportantText(long paramLong);

    private static native boolean nativeGetLightDescription(long paramLong);

    private static native boolean nativeGetMagneticVariationAndSweptDepth(long paramLong);

    private static native boolean nativeGetNamesForPositionReporting(long paramLong);

    private static native boolean nativeGetNatureOfSeabed(long paramLong);

    private static native boolean nativeGetNoteOnChartData(long paramLong);

    private static native void nativeResetToDefaults(long paramLong);

    private static native void nativeSetBerthNumber(long paramLong, boolean paramBoolean);

    private static native void nativeSetCurrentVelocity(long paramLong, boolean paramBoolean);

    private static native void nativeSetGeographicNames(long paramLong, boolean paramBoolean);

    private static native void nativeSetHeightOfIsletOrLandFeature(long paramLong, boolean paramBoolean);

    private static native void nativeSetImportantText(long paramLong, boolean paramBoolean);

    private static native void nativeSetLightDescription(long paramLong, boolean paramBoolean);

    private static native void nativeSetMagneticVariationAndSweptDepth(long paramLong, boolean paramBoolean);

    private static native void nativeSetNamesForPositionReporting(long paramLong, boolean paramBoolean);

    private static native void nativeSetNatureOfSeabed(long paramLong, boolean paramBoolean);

    private static native void nativeSetNoteOnChartData(long paramLong, boolean paramBoolean);

    public boolean getBerthNumber() {
        // Reads the current native flag on every call. A value set through setBerthNumber shows up
        // here immediately.
        return nativeGetBerthNumber(getHandle());
    }

    public boolean getCurrentVelocity() {
        return nativeGetCurrentVelocity(getHandle());
    }

    public boolean getGeographicNames() {
        return nativeGetGeographicNames(getHandle());
    }

    public boolean getHeightOfIsletOrLandFeature() {
        return nativeGetHeightOfIsletOrLandFeature(getHandle());
    }

    public boolean getImportantText() {
        return nativeGetImportantText(getHandle());
    }

    public boolean getLightDescription() {
        return nativeGetLightDescription(getHandle());
    }

    public boolean getMagneticVariationAndSweptDepth() {
        return nativeGetMagneticVariationAndSweptDepth(getHandle());
    }

    public boolean getNamesForPositionReporting() {
        return nativeGetNamesForPositionReporting(getHandle());
    }

    public boolean getNatureOfSeabed() {
        return nativeGetNatureOfSeabed(getHandle());
    }

    public boolean getNoteOnChartData() {
        return nativeGetNoteOnChartData(getHandle());
    }

    public void resetToDefaults() {
        // Restores all text-group flags in native code. Every getter then reports the native
        // default.
        nativeResetToDefaults(getHandle());
    }

    public void setCurrentVelocity(boolean enable) {
        // Writes the flag straight to native code; no Java state changes.
        nativeSetCurrentVelocity(getHandle(), enable);
    }

    public void setGeographicNames(boolean enable) {
        nativeSetGeographicNames(getHandle(), enable);
    }

    public void setHeightOfIsletOrLandFeature(boolean enable) {
        nativeSetHeightOfIsletOrLandFeature(getHandle(), enable);
    }

    public void setImportantText(boolean enable) {
        nativeSetImportantText(getHandle(), enable);
    }

    public void setLightDescription(boolean enable) {
        nativeSetLightDescription(getHandle(), enable);
    }

    public void setMagneticVariationAndSweptDepth(boolean enable) {
        nativeSetMagneticVariationAndSweptDepth(getHandle(), enable);
    }

    public void setNamesForPositionReporting(boolean enable) {
        nativeSetNamesForPositionReporting(getHandle(), enable);
    }

    public void setNatureOfSeabed(boolean enable) {
        nativeSetNatureOfSeabed(getHandle(), enable);
    }

    public void setNoteOnChartData(boolean enable) {
        nativeSetNoteOnChartData(getHandle(), enable);
    }

    public void setBerthNumber(boolean enable) {
        nativeSetBerthNumber(getHandle(), enable);
    }

    private void dispose() {
        // compareAndSet ensures the native destroy call is made by only one caller.
        if (this.mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0L) {
                nativeDestroy(getHandle());
            }
            this.handle = 0L;
        }
    }

    /**
     * Returns null for a zero handle. Otherwise the wrapper owns the handle, and its finalizer
     * destroys it. Any handle already on the fresh object is destroyed before it is replaced.
     */
    public static CoreENCTextGroupVisibilitySettings fromHandle(long handle) {
        CoreENCTextGroupVisibilitySettings coreObject = null;
        if (handle != 0L) {
            coreObject = new CoreENCTextGroupVisibilitySettings();
            if (coreObject.handle != 0L) {
                nativeDestroy(coreObject.handle);
            }
            coreObject.handle = handle;
        }
        return coreObject;
    }

    public long getHandle() {
        return this.handle;
    }

    @Override
    public void finalize() throws Throwable {
        try {
            dispose();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreENCTextGroupVisibilitySettings.\n" + e
                    .getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    static {
        // Ensures the runtime environment is initialized when the class loads, before any native
        // call.
        ArcGISRuntimeEnvironment.initialize();
    }
}
