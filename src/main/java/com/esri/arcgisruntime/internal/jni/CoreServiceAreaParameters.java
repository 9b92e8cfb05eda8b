/*
 * Wraps a native service area parameters object that is reached through a long handle. Each
 * getter, setter and clear method forwards to a static native method that takes that handle as its
 * first argument. Object arguments cross as their own handles, with 0 sent for null, and enum
 * arguments cross as their int values and come back through fromValue. A wrapper built by
 * fromHandle (which clone also uses) owns its handle and frees it once through dispose, which only
 * finalize calls. After that, getHandle returns 0, and every later call passes 0 to the native
 * side.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreServiceAreaParameters {
    /**
     * Native pointer owned by this wrapper; 0 means there is no native object or it has already
     * been destroyed.
     */
    protected long handle;
    /**
     * Guards dispose so that the native object is destroyed at most once, even if finalization and
     * another caller race.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    static {
        // Runs on class initialization, so the runtime environment is set up before any static
        // native method of this class can be invoked.
        ArcGISRuntimeEnvironment.initialize();
    }

    /**
     * A handle of 0 yields null instead of an empty wrapper, so getters that wrap native results
     * return null when there is nothing. A nonzero handle is adopted, and the returned wrapper
     * will later pass it to nativeDestroy. Because of that, the same handle must not be wrapped
     * twice, or it would be destroyed twice.
     */
    public static CoreServiceAreaParameters fromHandle(long handle) {

        CoreServiceAreaParameters obj = null;
        if (handle != 0) {
            // Construct a new object.
            obj = new CoreServiceAreaParameters();
            if (obj.handle != 0)
                nativeDestroy(obj.handle);
            obj.handle = handle;
        }
        return obj;
    }

    // Get the pointer to the native object
    public long getHandle() {
        return this.handle;
    }

    private static native long nativeGetStartTime(long nativeHandle);

    public CoreDateTime getStartTime() {
        // Returns null when the native side reports a handle of 0, because CoreDateTime.fromHandle
        // receives that value.
        return CoreDateTime.fromHandle(nativeGetStartTime(getHandle()));
    }

    private static native int nativeGetGeometryAtCutoff(long nativeHandle);

    public ServiceAreaPolygonCutoffGeometry getGeometryAtCutoff() {
        // The native int is mapped back to the enum through fromValue; the Java side does no range
        // check before that mapping.
        return ServiceAreaPolygonCutoffGeometry.fromValue(nativeGetGeometryAtCutoff(getHandle()));
    }

    private static native void nativeSetReturnPolygonBarriers(long nativeHandle, boolean enable);

    public void setReturnPolygonBarriers(boolean enable) {
        nativeSetReturnPolygonBarriers(getHandle(), enable);
    }

    private static native void nativeSetReturnPolygons(long nativeHandle, boolean enable);

    public void setReturnPolygons(boolean enable) {
        nativeSetReturnPolygons(getHandle(), enable);
    }

    private static native boolean nativeGetReturnPointBarriers(long nativeHandle);

    public boolean getReturnPointBarriers() {
        return nativeGetReturnPointBarriers(getHandle());
    }

    private static native long nativeGetOutputSpatialReference(long nativeHandle);

    public CoreSpatialReference getOutputSpatialReference() {
        return CoreSpatialReference.fromHandle(nativeGetOutputSpatialReference(getHandle()));
    }

    private static native boolean nativeGetReturnPolylines(long nativeHandle);

    public boolean getReturnPolylines() {
        return nativeGetReturnPolylines(getHandle());
    }

    private static native void nativeSetStartTime(long nativeHandle, long dateTime);

    public void setStartTime(com.esri.arcgisruntime.internal.jni.CoreDateTime startTime) {
        // Passing null sends 0 as the date handle. The caller's wrapper is not disposed here, so
        // its lifetime stays with the caller.
        nativeSetStartTime(getHandle(), (startTime != null ? startTime.getHandle() : 0));
    }

    private static native long nativeGetDefaultImpedanceCutoffs(long nativeHandle);

    public com.esri.arcgisruntime.internal.jni.CoreVector getDefaultImpedanceCutoffs() {
        // Wraps whatever handle the native side returns as a new CoreVector; each call builds a
        // separate wrapper.
        return com.esri.arcgisruntime.internal.jni.CoreVector.fromHandle(nativeGetDefaultImpedanceCutoffs(getHandle()));
    }

    private static native double nativeGetPolygonBufferDistance(long nativeHandle);

    public double getPolygonBufferDistance() {
        return nativeGetPolygonBufferDistance(getHandle());
    }

    private static native void nativeSetPolygonBufferDistance(long nativeHandle, double polygonBufferDistance);

    public void setPolygonBufferDistance(double polygonBufferDistance) {
        nativeSetPolygonBufferDistance(getHandle(), polygonBufferDistance);
    }

    private static native void nativeSetReturnPolylineBarriers(long nativeHandle, boolean enable);

    public void setReturnPolylineBarriers(boolean enable) {
        nativeSetReturnPolylineBarriers(getHandle(), enable);
    }

    private static native void nativeSetFacilities(long nativeHandle, long facilities);

    public void setFacilities(CoreVector facilities) {
        // Null sends 0. The facilities can also be set from a feature table through
        // setFacilitiesWithFeatureTable, or removed with clearFacilities.
        nativeSetFacilities(getHandle(), (facilities != null ? facilities.getHandle() : 0));
    }

    private static native void nativeClearPolylineBarriers(long nativeHandle);

    public void clearPolylineBarriers() {
        nativeClearPolylineBarriers(getHandle());
    }

    private static native int nativeGetTravelDirection(long nativeHandle);

    public TravelDirection getTravelDirection() {
        return TravelDirection.fromValue(nativeGetTravelDirection(getHandle()));
    }

    private static native void nativeSetPolygonDetail(long nativeHandle, int polygonDetail);

    public void setPolygonDetail(ServiceAreaPolygonDetail polygonDetail) {
        // The enum is unwrapped with getValue before the native call, so a null argument throws
        // NullPointerException in Java and the native setter is never reached. The same holds for
        // setTravelDirection, setGeometryAtOverlap and setGeometryAtCutoff.
        nativeSetPolygonDetail(getHandle(), polygonDetail.getValue());
    }

    private static native void nativeClearPointBarriers(long nativeHandle);

    public void clearPointBarriers() {
        nativeClearPointBarriers(getHandle());
    }

    private static native void nativeSetPolylineBarriersWithFeatureTable(long nativeHandle, long featureTableHandle, long queryParametersHandle);

    public void setPolylineBarriersWithFeatureTable(com.esri.arcgisruntime.internal.jni.CoreArcGISFeatureTable featureTable, CoreQueryParameters queryParameters) {
        // The table handle and the query handle are each replaced by 0 independently when their
        // argument is null, so either may be sent without the other.
        nativeSetPolylineBarriersWithFeatureTable(getHandle(), (featureTable != null ? featureTable.getHandle() : 0), (queryParameters != null ? queryParameters.getHandle() : 0));
    }

    private static native byte[] nativeGetSearchWhereClause(long nativeHandle, String layerName);

    /**
     * The native side returns raw bytes, which are decoded here as UTF-8. A null byte array
     * becomes a null string rather than an empty one.
     */
    public String getSearchWhereClause(String layerName) {
        try {
            byte[] bytes = nativeGetSearchWhereClause(getHandle(), layerName);
            return (bytes != null ? new String(bytes, "UTF-8") : null);
        } catch (java.io.UnsupportedEncodingException ex2) {
            // Turns the checked encoding exception into the runtime's own unchecked exception,
            // carrying the user-defined-failure error code and the original exception as cause.
            // UTF-8 support is required of every Java platform.
            throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, ex2);
        }
    }

    private static native void nativeSetPointBarriers(long nativeHandle, long pointBarriers);

    public void setPointBarriers(CoreVector pointBarriers) {
        nativeSetPointBarriers(getHandle(), (pointBarriers != null ? pointBarriers.getHandle() : 0));
    }

    private static native void nativeSetPolygonBarriers(long nativeHandle, long polygonBarriers);

    public void setPolygonBarriers(CoreVector polygonBarriers) {
        nativeSetPolygonBarriers(getHandle(), (polygonBarriers != null ? polygonBarriers.getHandle() : 0));
    }

    private static native boolean nativeGetReturnPolygonBarriers(long nativeHandle);

    public boolean getReturnPolygonBarriers() {
        return nativeGetReturnPolygonBarriers(getHandle());
    }

    private static native void nativeSetSearchWhereClause(long nativeHandle, String layerName, String whereClause);

    public void setSearchWhereClause(String layerName, String whereClause) {
        // Both strings go to the native side as Java strings. This differs from the getter, which
        // receives bytes and decodes them itself.
        nativeSetSearchWhereClause(getHandle(), layerName, whereClause);
    }

    private static native void nativeSetPolygonBarriersWithFeatureTable(long nativeHandle, long featureTableHandle, long queryParametersHandle);

    public void setPolygonBarriersWithFeatureTable(com.esri.arcgisruntime.internal.jni.CoreArcGISFeatureTable featureTable, CoreQueryParameters queryParameters) {
        nativeSetPolygonBarriersWithFeatureTable(getHandle(), (featureTable != null ? featureTable.getHandle() : 0), (queryParameters != null ? queryParameters.getHandle() : 0));
    }

    private static native void nativeSetPointBarriersWithFeatureTable(long nativeHandle, long featureTableHandle, long queryParametersHandle);

    public void setPointBarriersWithFeatureTable(com.esri.arcgisruntime.internal.jni.CoreArcGISFeatureTable featureTable, CoreQueryParameters queryParameters) {
        nativeSetPointBarriersWithFeatureTable(getHandle(), (featureTable != null ? featureTable.getHandle() : 0), (queryParameters != null ? queryParameters.getHandle() : 0));
    }

    private static native void nativeSetReturnPolylines(long nativeHandle, boolean enable);

    public void setReturnPolylines(boolean enable) {
        nativeSetReturnPolylines(getHandle(), enable);
    }

    private static native void nativeSetReturnPointBarriers(long nativeHandle, boolean enable);

    public void setReturnPointBarriers(boolean enable) {
        nativeSetReturnPointBarriers(getHandle(), enable);
    }

    private static native long nativeGetAccumulateAttributeNames(long nativeHandle);

    public com.esri.arcgisruntime.internal.jni.CoreVector getAccumulateAttributeNames() {
        return com.esri.arcgisruntime.internal.jni.CoreVector.fromHandle(nativeGetAccumulateAttributeNames(getHandle()));
    }

    private static native void nativeSetTravelDirection(long nativeHandle, int travelDirection);

    public void setTravelDirection(TravelDirection travelDirection) {
        nativeSetTravelDirection(getHandle(), travelDirection.getValue());
    }

    private static native void nativeSetOutputSpatialReference(long nativeHandle, long outSref);

    public void setOutputSpatialReference(CoreSpatialReference outSref) {
        nativeSetOutputSpatialReference(getHandle(), (outSref != null ? outSref.getHandle() : 0));
    }

    private static native void nativeSetFacilitiesWithFeatureTable(long nativeHandle, long featureTableHandle, long queryParametersHandle);

    public void setFacilitiesWithFeatureTable(com.esri.arcgisruntime.internal.jni.CoreArcGISFeatureTable featureTable, CoreQueryParameters queryParameters) {
        nativeSetFacilitiesWithFeatureTable(getHandle(), (featureTable != null ? featureTable.getHandle() : 0), (queryParameters != null ? queryParameters.getHandle() : 0));
    }

    /**
     * Public so that fromHandle can free a handle it replaces. Calling it directly on a wrapper's
     * handle leaves that wrapper still holding the freed value.
     */
    public static native void nativeDestroy(long nativeHandle);

    private static native int nativeGetGeometryAtOverlap(long nativeHandle);

    public ServiceAreaOverlapGeometry getGeometryAtOverlap() {
        return ServiceAreaOverlapGeometry.fromValue(nativeGetGeometryAtOverlap(getHandle()));
    }

    private static native long nativeClone(long nativeHandle);

    @Override
    public CoreServiceAreaParameters clone() {
        return CoreServiceAreaParameters.fromHandle(nativeClone(getHandle()));
    }

    private static native boolean nativeGetReturnPolylineBarriers(long nativeHandle);

    public boolean getReturnPolylineBarriers() {
        return nativeGetReturnPolylineBarriers(getHandle());
    }

    private static native long nativeGetTravelMode(long nativeHandle);

    public CoreTravelMode getTravelMode() {
        return CoreTravelMode.fromHandle(nativeGetTravelMode(getHandle()));
    }

    private static native void nativeSetTravelMode(long nativeHandle, long travelMode);

    public void setTravelMode(CoreTravelMode travelMode) {
        nativeSetTravelMode(getHandle(), (travelMode != null ? travelMode.getHandle() : 0));
    }

    private static native int nativeGetPolygonDetail(long nativeHandle);

    public ServiceAreaPolygonDetail getPolygonDetail() {
        return ServiceAreaPolygonDetail.fromValue(nativeGetPolygonDetail(getHandle()));
    }

    private static native void nativeSetPolylineBarriers(long nativeHandle, long polylineBarriers);

    public void setPolylineBarriers(CoreVector polylineBarriers) {
        nativeSetPolylineBarriers(getHandle(), (polylineBarriers != null ? polylineBarriers.getHandle() : 0));
    }

    @Override
    public void finalize() throws Throwable {
        try {
            dispose();
        } catch (Exception ex) {
            System.err.println("Error - exception thrown in finalizer of CoreServiceAreaParameters.\n" + ex.getMessage());
            ex.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    private static native void nativeSetGeometryAtOverlap(long nativeHandle, int serviceAreaOverlapGeometry);

    public void setGeometryAtOverlap(ServiceAreaOverlapGeometry geometryAtOverlap) {
        nativeSetGeometryAtOverlap(getHandle(), geometryAtOverlap.getValue());
    }

    private static native void nativeSetGeometryAtCutoff(long nativeHandle, int serviceAreaPolygonCutoffGeometry);

    public void setGeometryAtCutoff(ServiceAreaPolygonCutoffGeometry geometryAtCutoff) {
        nativeSetGeometryAtCutoff(getHandle(), geometryAtCutoff.getValue());
    }

    private void dispose() {
        // Only the first caller flips the flag from false to true, so a second dispose does
        // nothing.
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0)
                nativeDestroy(getHandle());
            // Zeroing the handle makes getHandle return 0 afterwards, so a stale pointer is not
            // handed to later native calls.
            handle = 0;
        }
    }

    private static native boolean nativeGetReturnPolygons(long nativeHandle);

    public boolean getReturnPolygons() {
        return nativeGetReturnPolygons(getHandle());
    }

    private static native void nativeClearFacilities(long nativeHandle);

    public void clearFacilities() {
        nativeClearFacilities(getHandle());
    }

    private static native void nativeClearPolygonBarriers(long nativeHandle);

    public void clearPolygonBarriers() {
        nativeClearPolygonBarriers(getHandle());
    }
}
