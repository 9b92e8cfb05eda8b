/*
 * Wraps a native route task info object, addressed by a long handle, and exposes its settings as
 * read-only getters. Instances come from fromHandle, which adopts an existing native address
 * rather than creating one. Each getter passes the handle to a static native method and converts
 * the raw result: addresses become wrapper objects, int codes become enum values, and UTF-8 byte
 * arrays become strings. The native object is released at most once, from the finalizer, so the
 * handle must stay valid for as long as getters are called.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreRouteTaskInfo  {
    /**
     * Address of the native object. A value of 0 means no native object is attached, either before
     * adoption or after dispose has run.
     */
    protected long handle;

    /**
     * Guards dispose so that the native release happens at most once.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    static {
        // Runs when the class is first used, so the runtime environment is set up before any
        // native method of this class is called.
        ArcGISRuntimeEnvironment.initialize();
    }

    /**
     * Adopts an existing native address. For example, fromHandle(0) returns null, while any
     * non-zero value yields a wrapper that now owns that address and destroys it when finalized.
     */
    public static CoreRouteTaskInfo fromHandle(long nativeHandle) {
        if (nativeHandle != 0) {
            final CoreRouteTaskInfo coreRouteTaskInfo = new CoreRouteTaskInfo();

            if (coreRouteTaskInfo.handle != 0) {
                nativeDestroy(coreRouteTaskInfo.handle);
            }

            // From here on, finalization of this wrapper destroys nativeHandle, so that address
            // must not also be destroyed elsewhere.
            coreRouteTaskInfo.handle = nativeHandle;
            return coreRouteTaskInfo;
        } else {
            return null;
        }
    }

    private void dispose() {
        // compareAndSet flips the flag atomically, so only the first caller gets past this check
        // and later calls do nothing.
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            // Resetting to 0 marks the wrapper as detached, and getters called afterwards pass 0
            // to native code.
            this.handle = 0;
        }
    }

    public CoreArray getAccumulateAttributeNames() {
        // Native code returns an address rather than an object, and CoreArray.fromHandle turns it
        // into a Java wrapper.
        final long address = nativeGetAccumulateAttributeNames(getHandle());
        return CoreArray.fromHandle(address);
    }

    public CoreDictionary getCostAttributes() {
        final long address = nativeGetCostAttributes(getHandle());
        return CoreDictionary.fromHandle(address);
    }

    public String getDefaultTravelModeName() {
        // The name arrives as raw UTF-8 bytes. A null array means no value and is returned as
        // null, not as an empty string.
        final byte[] jniResult = nativeGetDefaultTravelModeName(getHandle());
        try {
            return (jniResult != null) ? new String(jniResult, "UTF-8") : null;
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every JVM must support, so this branch is not expected to run. If
            // it does, the checked exception is rethrown as an unchecked ArcGISRuntimeException
            // with the cause attached.
            throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
                    ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
        }
    }

    public UnitSystem2 getDirectionsDistanceUnits() {
        // Native code returns the enum's int code, and UnitSystem2.fromValue maps it back to the
        // Java enum.
        final int jniResult = nativeGetDirectionsDistanceUnits(getHandle());
        return UnitSystem2.fromValue(jniResult);
    }

    public String getDirectionsLanguage() {
        final byte[] jniResult = nativeGetDirectionsLanguage(getHandle());
        try {
            return (jniResult != null) ? new String(jniResult, "UTF-8") : null;
        } catch (UnsupportedEncodingException e) {
            throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
                    ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
        }
    }

    @Override
    public void finalize() throws Throwable {
        try {
            dispose();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreRouteTaskInfo.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    public DirectionsStyle getDirectionsStyle() {
        final int jniResult = nativeGetDirectionsStyle(getHandle());
        return DirectionsStyle.fromValue(jniResult);
    }

    public NetworkDirectionsSupport getDirectionsSupport() {
        final int jniResult = nativeGetDirectionsSupport(getHandle());
        return NetworkDirectionsSupport.fromValue(jniResult);
    }

    public boolean getFindBestSequence() {
        // Booleans and doubles from native code need no conversion and are returned directly.
        return nativeGetFindBestSequence(getHandle());
    }

    public long getHandle() {
        // Returns the raw address, which is 0 once disposed. Other wrappers pass this value into
        // their native calls.
        return handle;
    }

    public double getMaxLocatingDistance() {
        return nativeGetMaxLocatingDistance(getHandle());
    }

    public String getNetworkName() {
        final byte[] jniResult = nativeGetNetworkName(getHandle());
        try {
            return (jniResult != null) ? new String(jniResult, "UTF-8") : null;
        } catch (UnsupportedEncodingException e) {
            throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
                    ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
        }
    }

    public CoreSpatialReference getOutputSpatialReference() {
        final long address = nativeGetOutputSpatialReference(getHandle());
        return CoreSpatialReference.fromHandle(address);
    }

    public boolean getPreserveFirstStop() {
        return nativeGetPreserveFirstStop(getHandle());
    }

    public boolean getPreserveLastStop() {
        return nativeGetPreserveLastStop(getHandle());
    }

    public CoreDictionary getRestrictionAttributes() {
        final long address = nativeGetRestrictionAttributes(getHandle());
        return CoreDictionary.fromHandle(address);
    }

    public RouteShapeType getRouteShapeType() {
        final int jniResult = nativeGetRouteShapeType(getHandle());
        return RouteShapeType.fromValue(jniResult);
    }

    public CoreDateTime getStartTime() {
        final long address = nativeGetStartTime(getHandle());
        return CoreDateTime.fromHandle(address);
    }

    public CoreArray getSupportedLanguages() {
        final long address = nativeGetSupportedLanguages(getHandle());
        return CoreArray.fromHandle(address);
    }

    public CoreArray getSupportedRestrictionUsageParameterValues() {
        final long address = nativeGetSupportedRestrictionUsageParameterValues(getHandle());
        return CoreArray.fromHandle(address);
    }

    public boolean getSupportsRerouting() {
        return nativeGetSupportsRerouting(getHandle());
    }

    public CoreArray getTravelModes() {
        final long address = nativeGetTravelModes(getHandle());
        return CoreArray.fromHandle(address);
    }
    /**
     * Every native accessor is static and takes the handle explicitly, so the Java object holds no
     * native state beyond handle.
     */
    private static native long nativeGetAccumulateAttributeNames(long nativeHandle);
    private static native long nativeGetCostAttributes(long nativeHandle);
    private static native byte[] nativeGetDefaultTravelModeName(long nativeHandle);
    private static native int nativeGetDirectionsDistanceUnits(long nativeHandle);
    private static native byte[] nativeGetDirectionsLanguage(long nativeHandle);
    private static native int nativeGetDirectionsStyle(long nativeHandle);
    private static native int nativeGetDirectionsSupport(long nativeHandle);
    private static native boolean nativeGetFindBestSequence(long nativeHandle);
    private static native double nativeGetMaxLocatingDistance(long nativeHandle);
    private static native byte[] nativeGetNetworkName(long nativeHandle);
    private static native long nativeGetOutputSpatialReference(long nativeHandle);
    private static native boolean nativeGetPreserveFirstStop(long nativeHandle);
    private static native boolean nativeGetPreserveLastStop(long nativeHandle);
    private static native long nativeGetRestrictionAttributes(long nativeHandle);
    private static native int nativeGetRouteShapeType(long nativeHandle);
    private static native long nativeGetStartTime(long nativeHandle);
    private static native long nativeGetSupportedLanguages(long nativeHandle);
    private static native long nativeGetSupportedRestrictionUsageParameterValues(long nativeHandle);
    private static native boolean nativeGetSupportsRerouting(long nativeHandle);
    private static native long nativeGetTravelModes(long nativeHandle);
    

/**
 * Releases the native object at the given address. Both dispose and fromHandle call it only for a
 * non-zero handle.
 */
public static native void nativeDestroy(long nativeHandle);

}
