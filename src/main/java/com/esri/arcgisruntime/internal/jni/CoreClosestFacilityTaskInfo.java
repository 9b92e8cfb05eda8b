/*
 * Read-only access to a native closest facility task info object through its long handle.
 * Instances come from fromHandle, and every getter queries native code again on each call, caching
 * nothing on the Java side. Object results are wrapped by their own types' fromHandle, enum-like
 * ints are mapped with fromValue, and strings arrive as UTF-8 bytes, where a null array gives
 * null. The finalizer destroys the native object once through dispose.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Provides information about the network used in a closest facility task.
 */

public class CoreClosestFacilityTaskInfo {
  static {
    // Initializes the runtime environment at class load, before any native getter can run.
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Assigned by fromHandle, and reset to 0 by dispose.
   */
  protected long handle;

  /**
   * Ensures nativeDestroy is reached at most once.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /** Wraps an existing native handle; returns null for a zero handle. */
  public static CoreClosestFacilityTaskInfo fromHandle(long _handle) {
    CoreClosestFacilityTaskInfo info;
    if (_handle != 0L) {
      info = new CoreClosestFacilityTaskInfo();
      // Destroys any handle the new instance already carries before overwriting it, so no native
      // object is left without an owner.
      long previousHandle = info.handle;
      if (previousHandle != 0L) {
        nativeDestroy(previousHandle);
      }
      info.handle = _handle;
    } else {
      info = null;
    }
    return info;
  }

  private static native long nativeGetAccumulateAttributeNames(long handle);

  private static native long nativeGetCostAttributes(long handle);

  private static native double nativeGetDefaultImpedanceCutoff(long handle);

  private static native int nativeGetDefaultTargetFacilityCount(long handle);

  private static native byte[] nativeGetDefaultTravelModeName(long handle);

  private static native int nativeGetDirectionsDistanceUnits(long handle);

  private static native byte[] nativeGetDirectionsLanguage(long handle);

  private static native int nativeGetDirectionsStyle(long handle);

  private static native int nativeGetDirectionsSupport(long handle);

  private static native double nativeGetMaxLocatingDistance(long handle);

  private static native byte[] nativeGetNetworkName(long handle);

  private static native long nativeGetOutputSpatialReference(long handle);

  private static native long nativeGetRestrictionAttributes(long handle);

  private static native int nativeGetRouteShapeType(long handle);

  private static native long nativeGetStartTime(long handle);

  private static native int nativeGetStartTimeUsage(long handle);

  private static native long nativeGetSupportedLanguages(long handle);

  private static native long nativeGetSupportedRestrictionUsageParameterValues(long handle);

  private static native int nativeGetTravelDirection(long handle);

  private static native long nativeGetTravelModes(long handle);

  public static native void nativeDestroy(long handle);


  public long getHandle() {
    return handle;
  }

  /**
   * Exceptions from dispose are printed rather than thrown, and super.finalize always runs.
   */
  @Override
  public void finalize() throws Throwable {
    try {
      dispose();
    } catch (Exception e) {
      System.err
        .println("Error - exception thrown in finalizer of CoreClosestFacilityTaskInfo.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  /**
   * Wraps whatever array handle native code returns on this call.
   */
  public CoreArray getAccumulateAttributeNames() {
    long _handle = nativeGetAccumulateAttributeNames(getHandle());
    CoreArray returnValue = CoreArray.fromHandle(_handle);
    return returnValue;
  }

  public CoreDictionary getCostAttributes() {
    long _handle = nativeGetCostAttributes(getHandle());
    CoreDictionary returnValue = CoreDictionary.fromHandle(_handle);
    return returnValue;
  }

  /**
   * The default impedance cutoff value.
   */
  public double getDefaultImpedanceCutoff() {
    // The raw native double, with no unit conversion in Java.
    double returnValue = nativeGetDefaultImpedanceCutoff(getHandle());
    return returnValue;
  }

  public int getDefaultTargetFacilityCount() {
    // The native int is passed through unchanged.
    int returnValue = nativeGetDefaultTargetFacilityCount(getHandle());
    return returnValue;
  }

  /**
   * Decoded as UTF-8. A null array returns null, and an encoding failure becomes a runtime
   * exception with the user-defined failure code.
   */
  public String getDefaultTravelModeName() {
    String returnValue = null;
    byte[] _returnValue = nativeGetDefaultTravelModeName(getHandle());
    try {
      if (_returnValue != null) {
        returnValue = new String(_returnValue, "UTF-8");
      }
    } catch (java.io.UnsupportedEncodingException e) {
      throw new com.esri.arcgisruntime.ArcGISRuntimeException(
              ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
              com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
    }
    return returnValue;
  }

  /**
   * The native int is mapped through UnitSystem2.fromValue.
   */
  public UnitSystem2 getDirectionsDistanceUnits() {
    UnitSystem2 returnValue = UnitSystem2.fromValue(nativeGetDirectionsDistanceUnits(getHandle()));
    return returnValue;
  }

  public String getDirectionsLanguage() {
    String returnValue = null;
    byte[] _returnValue = nativeGetDirectionsLanguage(getHandle());
    try {
      if (_returnValue != null) {
        returnValue = new String(_returnValue, "UTF-8");
      }
    } catch (java.io.UnsupportedEncodingException e) {
      throw new com.esri.arcgisruntime.ArcGISRuntimeException(
              ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
              com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
    }
    return returnValue;
  }

  public DirectionsStyle getDirectionsStyle() {
    DirectionsStyle returnValue = DirectionsStyle.fromValue(nativeGetDirectionsStyle(getHandle()));
    return returnValue;
  }

  /**
   * The native int is mapped through NetworkDirectionsSupport.fromValue.
   */
  public NetworkDirectionsSupport getDirectionsSupport() {
    NetworkDirectionsSupport returnValue = NetworkDirectionsSupport.fromValue(nativeGetDirectionsSupport(getHandle
      ()));
    return returnValue;
  }

  /**
   * The raw native double, with no unit conversion in Java.
   */
  public double getMaxLocatingDistance() {
    double returnValue = nativeGetMaxLocatingDistance(getHandle());
    return returnValue;
  }

  public String getNetworkName() {
    String returnValue = null;
    byte[] _returnValue = nativeGetNetworkName(getHandle());
    try {
      if (_returnValue != null) {
        returnValue = new String(_returnValue, "UTF-8");
      }
    } catch (java.io.UnsupportedEncodingException e) {
      throw new com.esri.arcgisruntime.ArcGISRuntimeException(
              ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
              com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
    }
    return returnValue;
  }

  /**
   * The handle is wrapped by CoreSpatialReference.fromHandle on each call.
   */
  public CoreSpatialReference getOutputSpatialReference() {
    long _handle = nativeGetOutputSpatialReference(getHandle());
    CoreSpatialReference returnValue = CoreSpatialReference.fromHandle(_handle);
    return returnValue;
  }

  public CoreDictionary getRestrictionAttributes() {
    long _handle = nativeGetRestrictionAttributes(getHandle());
    CoreDictionary returnValue = CoreDictionary.fromHandle(_handle);
    return returnValue;
  }

  public RouteShapeType getRouteShapeType() {
    RouteShapeType returnValue = RouteShapeType.fromValue(nativeGetRouteShapeType(getHandle()));
    return returnValue;
  }

  /**
   * The native date-time handle is wrapped by CoreDateTime.fromHandle.
   */
  public CoreDateTime getStartTime() {
    long _handle = nativeGetStartTime(getHandle());
    CoreDateTime returnValue = CoreDateTime.fromHandle(_handle);
    return returnValue;
  }

  public CoreStartTimeUsage getStartTimeUsage() {
    CoreStartTimeUsage returnValue = CoreStartTimeUsage.fromValue(nativeGetStartTimeUsage(getHandle()));
    return returnValue;
  }

  public CoreArray getSupportedLanguages() {
    long _handle = nativeGetSupportedLanguages(getHandle());
    CoreArray returnValue = CoreArray.fromHandle(_handle);
    return returnValue;
  }

  public CoreArray getSupportedRestrictionUsageParameterValues() {
    long _handle = nativeGetSupportedRestrictionUsageParameterValues(getHandle());
    CoreArray returnValue = CoreArray.fromHandle(_handle);
    return returnValue;
  }

  public TravelDirection getTravelDirection() {
    TravelDirection returnValue = TravelDirection.fromValue(nativeGetTravelDirection(getHandle()));
    return returnValue;
  }

  public CoreArray getTravelModes() {
    long _handle = nativeGetTravelModes(getHandle());
    CoreArray returnValue = CoreArray.fromHandle(_handle);
    return returnValue;
  }

  /**
   * After the first call, handle is 0 and later calls do nothing.
   */
  private void dispose() {
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      handle = 0;
    }
  }
}
