/*
 * Wraps a native set of mariner display settings reached through a long handle. Each getter and
 * setter forwards directly to native code and reads or writes live native state with no caching in
 * Java. Enum-typed settings cross the boundary as ints: getters map them with fromValue, and
 * setters send getValue. Display categories come back as a separate wrapper built from a returned
 * handle. Instances come from fromHandle, and finalization destroys the handle once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreENCMarinerSettings {

    /**
     * Makes dispose run its teardown at most once.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    /**
     * Native settings pointer. Zero means no native object, and it is reset to 0 after dispose.
     */
    protected long handle;

    /**
     * Creates no native object; fromHandle assigns the handle afterwards.
     */
    public CoreENCMarinerSettings() {
    }

    public static native void nativeDestroy(long paramLong);

    private static native int nativeGetAreaSymbolizationType(long paramLong);

    private static native int nativeGetColorScheme(long paramLong);

    private static native boolean nativeGetDataQuality(long paramLong);

    private static native double nativeGetDeepContour(long paramLong);

    private static native long nativeGetDisplayCategories(long paramLong);

    private static native int nativeGetDisplayDepthUnits(long paramLong);

    private static native boolean nativeGetDisplayNOBJNM(long paramLong);

    private static native boolean nativeGetHonorSCAMIN(long paramLong);

    private static native boolean nativeGetIsolatedDangers(long paramLong);

    private static native boolean nativeGetLabelContours(long paramLong);

    private static native boolean nativeGetLabelSafetyContours(long paramLong);

    private static native boolean nativeGetLowAccuracy(long paramLong);

    private static native int nativeGetPointSymbolizationType(long paramLong);

    private static native double nativeGetSafetyContour(long paramLong);

    private static native double nativeGetShallowContour(long paramLong);

    private static native boolean nativeGetShallowDepthPattern(long paramLong);

    private static native boolean nativeGetTwoDepthShades(long paramLong);

    private static native void nativeResetToDefaults(long paramLong);

    private static native void nativeSetAreaSymbolizationType(long paramLong, int paramInt);

    private static native void nativeSetColorScheme(long paramLong, int paramInt);

    private static native void nativeSetDataQuality(long paramLong, boolean paramBoolean);

    private static native void nativeSetDeepContour(long paramLong, double paramDouble);

    private static native void nativeSetDisplayDepthUnits(long paramLong, int paramInt);

    private static native void nativeSetDisplayNOBJNM(long paramLong, boolean paramBoolean);

    private static native void nativeSetHonorSCAMIN(long paramLong, boolean paramBoolean);

    private static native void nativeSetIsolatedDangers(long paramLong, boolean paramBoolean);

    private static native void nativeSetLabelContours(long paramLong, boolean paramBoolean);

    private static native void nativeSetLabelSafetyContours(long paramLong, boolean paramBoolean);

    private static native void nativeSetLowAccuracy(long paramLong, boolean paramBoolean);

    private static native void nativeSetPointSymbolizationType(long paramLong, int paramInt);

    private static native void nativeSetSafetyContour(long paramLong, double paramDouble);

    private static native void nativeSetShallowContour(long paramLong, double paramDouble);

    private static native void nativeSetShallowDepthPattern(long paramLong, boolean paramBoolean);

    private static native void nativeSetTwoDepthShades(long paramLong, boolean paramBoolean);

    public CoreENCAreaSymbolizationType getAreaSymbolizationType() {
        // The int from native code is turned into the enum through fromValue.
        return CoreENCAreaSymbolizationType.fromValue(nativeGetAreaSymbolizationType(getHandle()));
    }

    public ENCColorScheme getColorScheme() {
        return ENCColorScheme.fromValue(nativeGetColorScheme(getHandle()));
    }

    public boolean getDataQuality() {
        return nativeGetDataQuality(getHandle());
    }

    public double getDeepContour() {
        // Returns the native value as is, with no conversion or range check on the Java side.
        return nativeGetDeepContour(getHandle());
    }

    public CoreENCDisplayCategories getDisplayCategories() {
        // Each call wraps a newly returned handle in a new CoreENCDisplayCategories object.
        return CoreENCDisplayCategories.fromHandle(nativeGetDisplayCategories(getHandle()));
    }

    public DisplayDepthUnits getDisplayDepthUnits() {
        return DisplayDepthUnits.fromValue(nativeGetDisplayDepthUnits(getHandle()));
    }

    public boolean getDisplayNOBJNM() {
        return nativeGetDisplayNOBJNM(getHandle());
    }

    public boolean getHonorSCAMIN() {
        return nativeGetHonorSCAMIN(getHandle());
    }

    public boolean getIsolatedDangers() {
        return nativeGetIsolatedDangers(getHandle());
    }

    public boolean getLabelContours() {
        return nativeGetLabelContours(getHandle());
    }

    public boolean getLabelSafetyContours() {
        return nativeGetLabelSafetyContours(getHandle());
    }

    public boolean getLowAccuracy() {
        return nativeGetLowAccuracy(getHandle());
    }

    public ENCPointSymbolizationType getPointSymbolizationType() {
        return ENCPointSymbolizationType.fromValue(nativeGetPointSymbolizationType(getHandle()));
    }

    public double getSafetyContour() {
        return nativeGetSafetyContour(getHandle());
    }

    public double getShallowContour() {
        return nativeGetShallowContour(getHandle());
    }

    public boolean getShallowDepthPattern() {
        return nativeGetShallowDepthPattern(getHandle());
    }

    public boolean getTwoDepthShades() {
        return nativeGetTwoDepthShades(getHandle());
    }

    public void resetToDefaults() {
        // Restores every mariner setting in native code. Later getter calls read the restored
        // values, since nothing is cached here.
        nativeResetToDefaults(getHandle());
    }

    public void setDisplayNOBJNM(boolean isEnabled) {
        nativeSetDisplayNOBJNM(getHandle(), isEnabled);
    }

    public void setHonorSCAMIN(boolean isEnabled) {
        nativeSetHonorSCAMIN(getHandle(), isEnabled);
    }

    public void setIsolatedDangers(boolean isEnabled) {
        nativeSetIsolatedDangers(getHandle(), isEnabled);
    }

    public void setLabelContours(boolean isEnabled) {
        nativeSetLabelContours(getHandle(), isEnabled);
    }

    public void setLabelSafetyContours(boolean isEnabled) {
        nativeSetLabelSafetyContours(getHandle(), isEnabled);
    }

    public void setLowAccuracy(boolean isEnabled) {
        nativeSetLowAccuracy(getHandle(), isEnabled);
    }

    public void setShallowDepthPattern(boolean isEnabled) {
        nativeSetShallowDepthPattern(getHandle(), isEnabled);
    }

    public void setTwoDepthShades(boolean isEnabled) {
        nativeSetTwoDepthShades(getHandle(), isEnabled);
    }

    public void setSafetyContour(double contourDepth) {
        // The depth goes straight to native code. No validation against the shallow or deep
        // contour happens here.
        nativeSetSafetyContour(getHandle(), contourDepth);
    }

    public void setShallowContour(double contourDepth) {
        nativeSetShallowContour(getHandle(), contourDepth);
    }

    /**
     * Returns null for a zero handle. Otherwise the wrapper takes ownership of the handle and
     * destroys it when finalized. A handle the fresh object held would be destroyed first.
     */
    public static CoreENCMarinerSettings fromHandle(long handle) {
        CoreENCMarinerSettings coreObject = null;
        if (handle != 0L) {
            coreObject = new CoreENCMarinerSettings();
            if (coreObject.handle != 0L) {
                nativeDestroy(coreObject.handle);
            }
            coreObject.handle = handle;
        }
        return coreObject;
    }

    public void setAreaSymbolizationType(CoreENCAreaSymbolizationType areaSymbolizationType) {
        // Unlike the handle-based setters elsewhere, a null argument is not mapped to 0. Calling
        // getValue on null throws NullPointerException before any native call.
        nativeSetAreaSymbolizationType(getHandle(), areaSymbolizationType.getValue());
    }

    public void setColorScheme(ENCColorScheme colorScheme) {
        // A null scheme throws NullPointerException from getValue.
        nativeSetColorScheme(getHandle(), colorScheme.getValue());
    }

    public void setDataQuality(boolean isEnabled) {
        nativeSetDataQuality(getHandle(), isEnabled);
    }

    public void setDeepContour(double deepContour) {
        nativeSetDeepContour(getHandle(), deepContour);
    }

    public void setDisplayDepthUnits(DisplayDepthUnits units) {
        // The enum is sent as its int value. A null unit throws NullPointerException.
        nativeSetDisplayDepthUnits(getHandle(), units.getValue());
    }

    public void setPointSymbolizationType(ENCPointSymbolizationType pointSymbolizationType) {
        // A null type throws NullPointerException before reaching native code.
        nativeSetPointSymbolizationType(getHandle(), pointSymbolizationType.getValue());
    }

    private void dispose() {
        // Only the first caller that flips the flag destroys the native object.
        if (this.mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0L) {
                nativeDestroy(getHandle());
            }
            this.handle = 0L;
        }
    }

    public long getHandle() {
        return this.handle;
    }

    @Override
    public void finalize() throws Throwable {
        try {
            dispose();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreENCMarinerSettings.\n" + e
                    .getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    static {
        // Initializes the runtime environment on class load, before any native method of this
        // class runs.
        ArcGISRuntimeEnvironment.initialize();
    }
}
