/*
 * Static-only gateway to the native transformation catalog: it reads and sets the directory used
 * by the projection engine and looks up datum transformations between two spatial references. The
 * lookups come in pairs, one transformation or a CoreArray ranked by suitability, each optionally
 * narrowed by an area-of-interest envelope and optionally told to ignore the vertical component.
 * Every lookup turns null arguments into handle 0 before the native call and wraps the resulting
 * handle with fromHandle, so a 0 result becomes null. The class keeps no fields and no state
 * between calls.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;

public class CoreTransformationCatalog {

    private static native byte[] nativeGetProjectionEngineDirectory();
    private static native void nativeSetProjectionEngineDirectory(String value);
    private static native long nativeGetTransformation(long inputSpatialReferenceHandle, long outputSpatialReferenceHandle);
    private static native long nativeGetTransformationWithAreaOfInterest(long inputSpatialReferenceHandle, long outputSpatialReferenceHandle, long areaOfInterestGeometryHandle);
    private static native long nativeGetTransformationWithAreaOfInterestAndIgnoreVertical(long inputSpatialReferenceHandle, long outputSpatialReferenceHandle, long areaOfInterestGeometryHandle, boolean ignoreVerticalComponent);
    private static native long nativeGetTransformationsBySuitability(long inputSpatialReferenceHandle, long outputSpatialReferenceHandle);
    private static native long nativeGetTransformationsBySuitabilityWithAreaOfInterest(long inputSpatialReferenceHandle, long outputSpatialReferenceHandle, long areaOfInterestGeometryHandle);
    private static native long nativeGetTransformationsBySuitabilityWithAreaOfInterestAndIgnoreVertical(long inputSpatialReferenceHandle, long outputSpatialReferenceHandle, long areaOfInterestGeometryHandle, boolean ignoreVerticalComponent);
    
    /**
     * Native code returns the path as raw bytes, decoded here as UTF-8; a null array gives a null
     * result.
     */
    public static String getProjectionEngineDirectory() {
        byte[] bytes = CoreTransformationCatalog.nativeGetProjectionEngineDirectory();
        String ret = null;
        if (bytes != null) {
            try {
                // UTF-8 is a charset every Java platform must support, so the catch below covers a
                // case the standard rules out; it rewraps the checked exception as an
                // ArcGISRuntimeException with the user-defined-failure code.
                ret = new String(bytes, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
                        ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }
        return ret;
    }

    /**
     * Null spatial references are not rejected here; they are sent as handle 0 and the native call
     * decides the outcome. The result is a CoreArray of candidate transformations, or null when
     * native code returns 0.
     */
    public static CoreArray getTransformationsBySuitability(CoreSpatialReference inputSpatialReference, CoreSpatialReference outputSpatialReference) {
        long inputSpatialReferenceHandle = 0;
        long outputSpatialReferenceHandle = 0;
        if (inputSpatialReference != null) {
            inputSpatialReferenceHandle = inputSpatialReference.getHandle();
        }
        if (outputSpatialReference != null) {
            outputSpatialReferenceHandle = outputSpatialReference.getHandle();
        }
        CoreArray ret = CoreArray.fromHandle(CoreTransformationCatalog.nativeGetTransformationsBySuitability(inputSpatialReferenceHandle, outputSpatialReferenceHandle));
        return ret;
    }

    /**
     * Same as getTransformationsBySuitability but also passes the envelope's handle, or 0 when
     * areaOfInterest is null.
     */
    public static CoreArray getTransformationsBySuitabilityWithAreaOfInterest(CoreSpatialReference inputSpatialReference, CoreSpatialReference outputSpatialReference, CoreEnvelope areaOfInterest) {
        long inputSpatialReferenceHandle = 0;
        long outputSpatialReferenceHandle = 0;
        long areaOfInterestHandle = 0;
        if (inputSpatialReference != null) {
            inputSpatialReferenceHandle = inputSpatialReference.getHandle();
        }
        if (outputSpatialReference != null) {
            outputSpatialReferenceHandle = outputSpatialReference.getHandle();
        }
        if (areaOfInterest != null) {
            areaOfInterestHandle = areaOfInterest.getHandle();
        }
        CoreArray ret = CoreArray.fromHandle(CoreTransformationCatalog.nativeGetTransformationsBySuitabilityWithAreaOfInterest(inputSpatialReferenceHandle, outputSpatialReferenceHandle, areaOfInterestHandle));
        return ret;
    }

    /**
     * Adds the ignoreVerticalComponent flag, passed through unchanged, to the area-of-interest
     * variant.
     */
    public static CoreArray getTransformationsBySuitabilityWithAreaOfInterestAndIgnoreVertical(CoreSpatialReference inputSpatialReference, CoreSpatialReference outputSpatialReference, CoreEnvelope areaOfInterest, boolean ignoreVerticalComponent) {
        long inputSpatialReferenceHandle = 0;
        long outputSpatialReferenceHandle = 0;
        long areaOfInterestHandle = 0;
        if (inputSpatialReference != null) {
            inputSpatialReferenceHandle = inputSpatialReference.getHandle();
        }
        if (outputSpatialReference != null) {
            outputSpatialReferenceHandle = outputSpatialReference.getHandle();
        }
        if (areaOfInterest != null) {
            areaOfInterestHandle = areaOfInterest.getHandle();
        }
        CoreArray ret = CoreArray.fromHandle(CoreTransformationCatalog.nativeGetTransformationsBySuitabilityWithAreaOfInterestAndIgnoreVertical(inputSpatialReferenceHandle, outputSpatialReferenceHandle, areaOfInterestHandle, ignoreVerticalComponent));
        return ret;
    }

    /**
     * The directory goes to native code as a Java String, while getProjectionEngineDirectory reads
     * it back as UTF-8 bytes; a null is passed straight through.
     */
    public static void setProjectionEngineDirectory(String directory) {
        CoreTransformationCatalog.nativeSetProjectionEngineDirectory(directory);
    }
        
    /**
     * Returns one CoreDatumTransformation wrapper owning the native result, or null for a 0
     * handle; both spatial references go through the same null-to-0 mapping as the list variants.
     */
    public static CoreDatumTransformation getTransformation(CoreSpatialReference inputSpatialReference, CoreSpatialReference outputSpatialReference) {
        long inputSpatialReferenceHandle = 0;
        long outputSpatialReferenceHandle = 0;
        if (inputSpatialReference != null) {
            inputSpatialReferenceHandle = inputSpatialReference.getHandle();
        }
        if (outputSpatialReference != null) {
            outputSpatialReferenceHandle = outputSpatialReference.getHandle();
        }
        CoreDatumTransformation ret = CoreDatumTransformation.fromHandle(CoreTransformationCatalog.nativeGetTransformation(inputSpatialReferenceHandle, outputSpatialReferenceHandle));
        return ret;
    }

    /**
     * Envelope variant of getTransformation; a null areaOfInterest is sent as 0.
     */
    public static CoreDatumTransformation getTransformationWithAreaOfInterest(CoreSpatialReference inputSpatialReference, CoreSpatialReference outputSpatialReference, CoreEnvelope areaOfInterest) {
        long inputSpatialReferenceHandle = 0;
        long outputSpatialReferenceHandle = 0;
        long areaOfInterestHandle = 0;
        if (inputSpatialReference != null) {
            inputSpatialReferenceHandle = inputSpatialReference.getHandle();
        }
        if (outputSpatialReference != null) {
            outputSpatialReferenceHandle = outputSpatialReference.getHandle();
        }
        if (areaOfInterest != null) {
            areaOfInterestHandle = areaOfInterest.getHandle();
        }
        CoreDatumTransformation ret = CoreDatumTransformation.fromHandle(CoreTransformationCatalog.nativeGetTransformationWithAreaOfInterest(inputSpatialReferenceHandle, outputSpatialReferenceHandle, areaOfInterestHandle));
        return ret;
    }

    /**
     * Like getTransformationWithAreaOfInterest, with the vertical-component flag also forwarded.
     */
    public static CoreDatumTransformation getTransformationWithAreaOfInterestAndIgnoreVertical(CoreSpatialReference inputSpatialReference, CoreSpatialReference outputSpatialReference, CoreEnvelope areaOfInterest, boolean ignoreVerticalComponent) {
        long inputSpatialReferenceHandle = 0;
        long outputSpatialReferenceHandle = 0;
        long areaOfInterestHandle = 0;
        if (inputSpatialReference != null) {
            inputSpatialReferenceHandle = inputSpatialReference.getHandle();
        }
        if (outputSpatialReference != null) {
            outputSpatialReferenceHandle = outputSpatialReference.getHandle();
        }
        if (areaOfInterest != null) {
            areaOfInterestHandle = areaOfInterest.getHandle();
        }
        CoreDatumTransformation ret = CoreDatumTransformation.fromHandle(CoreTransformationCatalog.nativeGetTransformationWithAreaOfInterestAndIgnoreVertical(inputSpatialReferenceHandle, outputSpatialReferenceHandle, areaOfInterestHandle, ignoreVerticalComponent));
        return ret;
    }

    static {
        // Runs on first use of the class, so it completes before any static method here can reach
        // its native methods.
        ArcGISRuntimeEnvironment.initialize();
    }
}
