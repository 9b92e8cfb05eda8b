/*
 * Wraps one native map service sublayer description behind a long handle and exposes its
 * properties as Java getters. Each getter passes getHandle() to a static native method and
 * converts the result: byte arrays become UTF-8 strings with null kept as null, long handles
 * become wrapper objects through the target type's fromHandle, and integers become enum values
 * through fromValue. Instances come from fromHandle or fromJSON, which adopt a handle created on
 * the native side. The finalizer frees that handle once, through releaseHandle, after which
 * nativeHandle reads 0.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * No property values are cached in Java; every getter asks the native object again, so each call
 * reflects the native state at that moment.
 */
public class CoreArcGISMapServiceSublayerInfo {

    /**
     * Guards releaseHandle so the native destroy runs at most once, even if reached from several
     * threads; compareAndSet flips it from false to true exactly once.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    /**
     * Address of the native object, with 0 meaning no object or already released; getters pass it
     * on unchanged, so after release they hand 0 to native code.
     */
    protected long nativeHandle;
    static {
        // Runs when the class is first initialized, so ArcGISRuntimeEnvironment.initialize() has
        // run before any native method of this class is called.
        ArcGISRuntimeEnvironment.initialize();
    }
    // Wraps an existing native handle; a zero handle yields null.
    public static CoreArcGISMapServiceSublayerInfo fromHandle(long handle) {
        CoreArcGISMapServiceSublayerInfo info;
        // Example: fromHandle(0) returns null without creating an object, while a nonzero handle
        // is adopted as is and the new wrapper owns it from then on.
        if(handle != 0L) {
            info = new CoreArcGISMapServiceSublayerInfo();
            if(info.nativeHandle != 0L) {
                nativeDestroy(info.nativeHandle);
            }

            // releaseHandle will later pass this same handle to nativeDestroy, so the caller
            // should not destroy it separately.
            info.nativeHandle = handle;
        } else {
            info = null;
        }

        return info;
    }
    public String getAttribution() {
        // The native side returns raw bytes rather than a Java string; a null array means no value
        // and comes back as null.
        byte[] bytes = nativeGetAttribution(getHandle());
        String result = null;
        if(bytes != null) {
            try {
                // Decodes the bytes as UTF-8; the checked UnsupportedEncodingException is rethrown
                // unchecked as ArcGISRuntimeException with the COMMONUSERDEFINEDFAILURE code and
                // the original exception as cause, the same pattern every text getter here uses.
                result = new String(bytes, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }

        return result;
    }
    public CoreField getField(String fieldName) {
        // The field name goes to native code unchanged, and the returned handle is wrapped by
        // CoreField.fromHandle.
        return CoreField.fromHandle(nativeGetField(getHandle(), fieldName));
    }
    public static CoreArcGISMapServiceSublayerInfo fromJSON(String json) {
        // Parsing happens natively; because fromHandle maps 0 to null, a 0 handle from
        // nativeFromJSON makes this return null instead of a wrapper.
        return fromHandle(nativeFromJSON(json));
    }
    // Destroys the native object once; later calls do nothing.
    private void releaseHandle() {
        // Only the first caller gets past compareAndSet; any later call finds the flag already
        // true and returns without touching native code.
        if(this.mDisposed.compareAndSet(false, true)) {
            // A wrapper holding 0 has nothing native to free, so destroy is skipped, but the flag
            // above is still set.
            if(getHandle() != 0L) {
                nativeDestroy(getHandle());
            }

            // Zeroing the handle makes later getHandle() calls return 0 rather than the address of
            // the freed object.
            this.nativeHandle = 0L;
        }

    }
    /**
     * Frees the native object behind the given handle; called from releaseHandle and from
     * fromHandle.
     */
    public native static void nativeDestroy(long handle);
    private native static long nativeFromJSON(String json);
    /**
     * Across these declarations, byte-array natives return UTF-8 text or null, long natives return
     * either object handles or plain numbers depending on the getter, and int natives return enum
     * codes.
     */
    private static native byte[] nativeGetAttribution(long handle);
    private static native boolean nativeGetCanModifyLayer(long handle);
    private static native boolean nativeGetCanScaleSymbols(long handle);
    private static native long nativeGetCapabilities(long handle);
    private static native long nativeGetDefaultSubtypeCode(long handle);
    private static native boolean nativeGetDefaultVisibility(long handle);
    private static native byte[] nativeGetDefinitionExpression(long handle);
    private static native byte[] nativeGetDescription(long handle);
    private static native byte[] nativeGetDisplayFieldName(long handle);
    private static native long nativeGetDrawingInfo(long handle);
    private static native double nativeGetEffectiveMaxScale(long handle);
    private static native double nativeGetEffectiveMinScale(long handle);
    private static native long nativeGetExtent(long handle);
    private static native long nativeGetFeatureSubtypes(long handle);
    private static native long nativeGetFeatureTypes(long handle);
    private static native long nativeGetField(long handle, String fieldName);
    private static native long nativeGetFields(long handle);
    private static native int nativeGetGeometryType(long handle);
    private static native boolean nativeGetHasAttachments(long handle);
    private static native boolean nativeGetHasLabels(long handle);
    private static native boolean nativeGetHasM(long handle);
    private static native boolean nativeGetHasZ(long handle);
    private static native boolean nativeGetIsDataVersioned(long handle);
    private static native long nativeGetMaxRecordCount(long handle);
    private static native double nativeGetMaxScale(long handle);
    private static native double nativeGetMinScale(long handle);
    private static native long nativeGetOwnershipBasedAccessControl(long handle);
    private static native long nativeGetParentLayerInfo(long handle);
    private static native long nativeGetRelationshipInfos(long handle);
    private static native long nativeGetServiceLayerId(long handle);
    private static native byte[] nativeGetServiceLayerName(long handle);
    private static native long nativeGetSublayerInfos(long handle);
    private static native int nativeGetSublayerType(long handle);
    private static native byte[] nativeGetSubtypeField(long handle);
    private static native boolean nativeGetSupportsAdvancedQueries(long handle);
    private static native boolean nativeGetSupportsStatistics(long handle);
    private static native long nativeGetTimeInfo(long handle);
    private static native byte[] nativeGetTypeIdFieldName(long handle);
    private static native byte[] nativeGetURL(long handle);
    private static native long nativeGetUnknownJSON(long handle);
    private static native long nativeGetUnsupportedJSON(long handle);
    private static native boolean nativeGetUseStandardizedQueries(long handle);
    private static native byte[] nativeGetVersion(long handle);
    private static native byte[] nativeToJSON(long handle);

    /**
     * The double is returned exactly as native code produces it, with no conversion or range check
     * on the Java side.
     */
    public double getMinScale() {
        return nativeGetMinScale(getHandle());
    }
    public CoreOwnershipBasedAccessControlInfo getOwnershipBasedAccessControl() {
        return CoreOwnershipBasedAccessControlInfo.fromHandle(nativeGetOwnershipBasedAccessControl(getHandle()));
    }
    public CoreIdInfo getParentLayerInfo() {
        return CoreIdInfo.fromHandle(nativeGetParentLayerInfo(getHandle()));
    }
    /**
     * Each CoreArray getter in this class makes its own native call on every invocation and wraps
     * the returned handle; nothing is kept between calls.
     */
    public CoreArray getRelationshipInfos() {
        return CoreArray.fromHandle(nativeGetRelationshipInfos(getHandle()));
    }
    /**
     * This long is returned as a value, not wrapped, unlike the long results that other getters
     * pass to fromHandle.
     */
    public long getServiceLayerId() {
        return nativeGetServiceLayerId(getHandle());
    }
    public String getServiceLayerName() {
        byte[] bytes = nativeGetServiceLayerName(getHandle());
        String result = null;
            if (bytes != null) {
            try {
                result = new String(bytes, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }

        return result;
    }
    public CoreArray getSublayerInfos() {
        return CoreArray.fromHandle(nativeGetSublayerInfos(getHandle()));
    }
    /**
     * Maps the native integer code to an CoreArcGISMapServiceSublayerType value.
     */
    public CoreArcGISMapServiceSublayerType getSublayerType() {
        return CoreArcGISMapServiceSublayerType.fromValue(nativeGetSublayerType(getHandle()));
    }
    public String getSubtypeField() {
        byte[] bytes = nativeGetSubtypeField(getHandle());
        String result = null;
        if(bytes != null) {
            try {
                result = new String(bytes, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }
        return result;
    }
    public boolean getSupportsAdvancedQueries() {
        return nativeGetSupportsAdvancedQueries(getHandle());
    }
    public boolean getSupportsStatistics() {
        return nativeGetSupportsStatistics(getHandle());
    }
    public CoreLayerTimeInfo getTimeInfo() {
        return CoreLayerTimeInfo.fromHandle(nativeGetTimeInfo(getHandle()));
    }
    public String getTypeIdFieldName() {
        byte[] bytes = nativeGetTypeIdFieldName(getHandle());
        String result = null;
        if(bytes != null) {
            try {
                result = new String(bytes, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }

        return result;
    }
    public String getURL() {
        byte[] bytes = nativeGetURL(getHandle());
        String result = null;
        if(bytes != null) {
            try {
                result = new String(bytes, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }

        return result;
    }
    /**
     * Unknown and unsupported JSON are fetched by two separate native calls and each handle is
     * wrapped as its own CoreDictionary.
     */
    public CoreDictionary getUnknownJSON() {
        return CoreDictionary.fromHandle(nativeGetUnknownJSON(getHandle()));
    }
    public CoreDictionary getUnsupportedJSON() {
        return CoreDictionary.fromHandle(nativeGetUnsupportedJSON(getHandle()));
    }
    public boolean getUseStandardizedQueries() {
        return nativeGetUseStandardizedQueries(getHandle());
    }
    public String getVersion() {
        byte[] bytes = nativeGetVersion(getHandle());
        String result = null;
        if(bytes != null) {
            try {
                result = new String(bytes, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }

        return result;
    }
    /**
     * Serializes the native object back to JSON text, the counterpart of fromJSON; null bytes give
     * null, otherwise the text is decoded from UTF-8.
     */
    public String toJSON() {
        byte[] bytes = nativeToJSON(getHandle());
        String result = null;
        if(bytes != null) {
            try {
                result = new String(bytes, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }

        return result;
    }
    /**
     * Boolean natives map straight to Java booleans; the Java method names differ from the native
     * ones, as here canModifyLayer calls nativeGetCanModifyLayer.
     */
    public boolean canModifyLayer() {
        return nativeGetCanModifyLayer(getHandle());
    }
    public boolean canScaleSymbols() {
        return nativeGetCanScaleSymbols(getHandle());
    }
    public CoreMapServiceCapabilities getCapabilities() {
        return CoreMapServiceCapabilities.fromHandle(nativeGetCapabilities(getHandle()));
    }
    /**
     * The long from nativeGetDefaultSubtypeCode is treated as a handle and wrapped as CoreElement,
     * not returned as a number.
     */
    public CoreElement getDefaultSubtypeCode() {
        return CoreElement.fromHandle(nativeGetDefaultSubtypeCode(getHandle()));
    }

    /**
     * releaseHandle is private and called only here, so the native object stays alive until the
     * garbage collector finalizes this wrapper.
     */
    @Override
    public void finalize() throws Throwable {
        try {
            this.releaseHandle();
        } catch (Exception e) {
            // An Exception from releaseHandle is only printed to standard error, not rethrown, so
            // finalization carries on to super.finalize().
            System.err.println("Error - exception thrown in finalizer of CoreArcGISMapServiceSublayerInfo.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            // Placed in finally so Object.finalize is reached whether releaseHandle succeeded or
            // threw.
            super.finalize();
        }

    }

    public boolean getDefaultVisibility() {
        return nativeGetDefaultVisibility(this.getHandle());
    }
    public String getDefinitionExpression() {
        byte[] bytes = nativeGetDefinitionExpression(getHandle());
        String result = null;
        if(bytes != null) {
            try {
                result = new String(bytes, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }

        return result;
    }
    public String getDescription() {
        byte[] bytes = nativeGetDescription(getHandle());
        String result = null;
        if(bytes != null) {
            try {
                result = new String(bytes, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }

        return result;
    }
    public String getDisplayFieldName() {
        byte[] bytes = nativeGetDisplayFieldName(getHandle());
        String result = null;
        if(bytes != null) {
            try {
                result = new String(bytes, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }

        return result;
    }
    public CoreDrawingInfo getDrawingInfo() {
        return CoreDrawingInfo.fromHandle(nativeGetDrawingInfo(getHandle()));
    }
    /**
     * The effective scales come from their own native calls, separate from getMinScale and
     * getMaxScale; no value here is derived from another in Java.
     */
    public double getEffectiveMaxScale() {
        return nativeGetEffectiveMaxScale(getHandle());
    }
    public double getEffectiveMinScale() {
        return nativeGetEffectiveMinScale(getHandle());
    }
    public CoreEnvelope getExtent() {
        return CoreEnvelope.fromHandle(nativeGetExtent(getHandle()));
    }
    public CoreArray getFeatureSubtypes() {
        return CoreArray.fromHandle(nativeGetFeatureSubtypes(getHandle()));
    }
    public CoreArray getFeatureTypes() {
        return CoreArray.fromHandle(nativeGetFeatureTypes(getHandle()));
    }
    public CoreArray getFields() {
        return CoreArray.fromHandle(nativeGetFields(getHandle()));
    }
    /**
     * Maps the native integer code to a GeometryType2 value.
     */
    public GeometryType2 getGeometryType() {
        return GeometryType2.fromValue(nativeGetGeometryType(getHandle()));
    }

    /**
     * Plain read of nativeHandle that every native-backed method here goes through; it returns 0
     * once releaseHandle has run.
     */
    public long getHandle() {
        return this.nativeHandle;
    }
    public boolean hasAttachments() {
        return nativeGetHasAttachments(getHandle());
    }
    public boolean hasLabels() {
        return nativeGetHasLabels(getHandle());
    }
    public boolean hasM() {
        return nativeGetHasM(getHandle());
    }
    public boolean hasZ() {
        return nativeGetHasZ(getHandle());
    }
    public boolean isDataVersioned() {
        return nativeGetIsDataVersioned(getHandle());
    }
    /**
     * The long comes straight from native code and is returned without any conversion.
     */
    public long getMaxRecordCount() {
        return nativeGetMaxRecordCount(getHandle());
    }
    public double getMaxScale() {
        return nativeGetMaxScale(getHandle());
    }
}
