/*
 * Read-only view over a native handle that describes a feature service layer, built on CoreIdInfo.
 * fromHandle adopts an existing handle. Each getter passes getHandle() to a static native method,
 * and integer codes are mapped through GeometryType2.fromValue and
 * CoreArcGISFeatureLayerInfoServiceType.fromValue.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreFeatureServiceLayerIdInfo extends CoreIdInfo {
  private static native boolean nativeGetDefaultVisibility(long handle);

  private static native int nativeGetGeometryType(long handle);

  private static native double nativeGetMaxScale(long handle);

  private static native double nativeGetMinScale(long handle);

  private static native int nativeGetServiceType(long handle);

  private CoreFeatureServiceLayerIdInfo() {
  }

  /**
   * Returns null for a zero handle; otherwise the new wrapper takes over the given handle, first
   * destroying any handle that construction may have set so that it is not leaked.
   */
  public static CoreFeatureServiceLayerIdInfo fromHandle(long handle) {
    CoreFeatureServiceLayerIdInfo result = null;
    if (handle != 0) {
      result = new CoreFeatureServiceLayerIdInfo();
      if (result.handle != 0) {
        nativeDestroy(result.handle);
      }
      result.handle = handle;
    }
    return result;
  }

  public boolean isDefaultVisibility() {
    return nativeGetDefaultVisibility(getHandle());
  }

  public GeometryType2 getGeometryType() {
    return GeometryType2.fromValue(nativeGetGeometryType(getHandle()));
  }

  public double getMaxScale() {
    return nativeGetMaxScale(getHandle());
  }

  public double getMinScale() {
    return nativeGetMinScale(getHandle());
  }

  public CoreArcGISFeatureLayerInfoServiceType getServiceType() {
    return CoreArcGISFeatureLayerInfoServiceType.fromValue(nativeGetServiceType(getHandle()));
  }

  /**
   * Returns the same value as isDefaultVisibility, under a get-prefixed name.
   */
  public boolean getDefaultVisibility() {
    return isDefaultVisibility();
  }
}
