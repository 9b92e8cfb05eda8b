/*
 * Exposes read-only properties of a native service-area task info object through a long handle.
 * Each getter passes the handle to a static native method and converts the result. Integers become
 * enum values through fromValue, UTF-8 byte arrays become strings, and returned handles are
 * wrapped as CoreArray, CoreDictionary, CoreDateTime or CoreSpatialReference objects. Instances
 * come from fromHandle, and the native object is destroyed once, when the wrapper is finalized.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreServiceAreaTaskInfo {
  static {
    // Ensures runtime initialization happens before any native method of this class is reached.
    ArcGISRuntimeEnvironment.initialize();
  }

  protected long handle;
  /**
   * Makes dispose run its body at most once.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Leaves the handle at zero; fromHandle then installs the real one.
   */
  public CoreServiceAreaTaskInfo() {}

  // Wraps a native handle; a zero handle yields null.
  public static CoreServiceAreaTaskInfo fromHandle(long handle) {
    CoreServiceAreaTaskInfo info = null;
    if (handle != 0L) {
      info = new CoreServiceAreaTaskInfo();
      if (info.handle != 0L) {
        nativeDestroy(info.handle);
      }

      // The wrapper takes ownership here: finalize later passes this handle to nativeDestroy.
      info.handle = handle;
    }

    return info;
  }

  private static native long nativeGetOutputSpatialReference(long handle);

  private static native boolean nativeGetReturnPolygons(long handle);

  private static native boolean nativeGetReturnPolylines(long handle);

  private static native int nativeGetGeometryAtOverlap(long handle);

  private static native int nativeGetGeometryAtCutoff(long handle);

  private static native int nativeGetPolygonDetail(long handle);

  private static native double nativeGetPolygonBufferDistance(long handle);

  private static native byte[] nativeGetNetworkName(long handle);

  private static native long nativeGetTravelModes(long handle);

  private static native byte[] nativeGetDefaultTravelModeName(long handle);

  private static native int nativeGetTravelDirection(long handle);

  private static native long nativeGetStartTime(long handle);

  private static native long nativeGetCostAttributes(long handle);

  private static native long nativeGetDefaultImpedanceCutoffs(long handle);

  private static native long nativeGetAccumulateAttributeNames(long handle);

  private static native long nativeGetRestrictionAttributes(long handle);

  private static native long nativeGetSupportedRestrictionUsageParameterValues(long handle);

  private static native double nativeGetMaxLocatingDistance(long handle);

  @Override
  public void finalize() throws Throwable {
    // Exceptions from dispose are logged to standard error rather than thrown, and super.finalize
    // runs in every case.
    try {
      this.dispose();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreServiceAreaTaskInfo.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }

  }

  public static native void nativeDestroy(long handle);

  private void dispose() {
    if (this.mDisposed.compareAndSet(false, true)) {
      // Skips the native destroy when no handle was ever installed.
      if (this.getHandle() != 0L) {
        nativeDestroy(this.getHandle());
      }

      // Zeroing after destruction means any later getter sends zero, not a freed handle.
      this.handle = 0L;
    }

  }

  public CoreArray getAccumulateAttributeNames() {
    return CoreArray.fromHandle(nativeGetAccumulateAttributeNames(this.getHandle()));
  }

  public CoreDictionary getCostAttributes() {
    return CoreDictionary.fromHandle(nativeGetCostAttributes(this.getHandle()));
  }

  public CoreArray getDefaultImpedanceCutoffs() {
    return CoreArray.fromHandle(nativeGetDefaultImpedanceCutoffs(this.getHandle()));
  }

  public String getDefaultTravelModeName() {
    // Null bytes from native code yield null; otherwise they are decoded as UTF-8, which every
    // Java platform supports, so the catch is not expected to fire.
    byte[] bytes = nativeGetDefaultTravelModeName(this.getHandle());
    String text = null;
    if (bytes != null) {
      try {
        text = new String(bytes, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }

    return text;
  }

  public ServiceAreaPolygonCutoffGeometry getGeometryAtCutoff() {
    // fromValue maps the native integer to the enum.
    return ServiceAreaPolygonCutoffGeometry.fromValue(nativeGetGeometryAtCutoff(this.getHandle()));
  }

  public ServiceAreaOverlapGeometry getGeometryAtOverlap() {
    return ServiceAreaOverlapGeometry.fromValue(nativeGetGeometryAtOverlap(this.getHandle()));
  }

  public long getHandle() {
    return this.handle;
  }

  /**
   * Primitive results, such as this distance and the boolean flags below, are returned without
   * conversion.
   */
  public double getMaxLocatingDistance() {
    return nativeGetMaxLocatingDistance(this.getHandle());
  }

  public String getNetworkName() {
    // Decoded the same way as getDefaultTravelModeName.
    byte[] bytes = nativeGetNetworkName(this.getHandle());
    String text = null;
    if (bytes != null) {
      try {
        text = new String(bytes, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }

    return text;
  }

  public CoreSpatialReference getOutputSpatialReference() {
    return CoreSpatialReference.fromHandle(nativeGetOutputSpatialReference(this.getHandle()));
  }

  public double getPolygonBufferDistance() {
    return nativeGetPolygonBufferDistance(this.getHandle());
  }

  public ServiceAreaPolygonDetail getPolygonDetail() {
    return ServiceAreaPolygonDetail.fromValue(nativeGetPolygonDetail(this.getHandle()));
  }

  public CoreDictionary getRestrictionAttributes() {
    return CoreDictionary.fromHandle(nativeGetRestrictionAttributes(this.getHandle()));
  }

  public boolean getReturnPolygons() {
    return nativeGetReturnPolygons(this.getHandle());
  }

  public boolean getReturnPolylines() {
    return nativeGetReturnPolylines(this.getHandle());
  }

  public CoreDateTime getStartTime() {
    // Wraps the native date-time handle.
    return CoreDateTime.fromHandle(nativeGetStartTime(this.getHandle()));
  }

  public CoreArray getSupportedRestrictionUsageParameterValues() {
    return CoreArray.fromHandle(nativeGetSupportedRestrictionUsageParameterValues(this.getHandle()));
  }

  public TravelDirection getTravelDirection() {
    return TravelDirection.fromValue(nativeGetTravelDirection(this.getHandle()));
  }

  /**
   * Travel modes come back as a native array handle wrapped in CoreArray.
   */
  public CoreArray getTravelModes() {
    return CoreArray.fromHandle(nativeGetTravelModes(this.getHandle()));
  }
}
