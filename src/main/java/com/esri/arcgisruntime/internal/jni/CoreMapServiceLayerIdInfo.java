/*
 * Wraps a native map service layer id info, reading its default visibility, scale range, parent
 * layer id, service type and sublayer ids by handle; the enum and array results are rebuilt on the
 * Java side from the native integer or handle.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreMapServiceLayerIdInfo extends CoreIdInfo {

  private CoreMapServiceLayerIdInfo() {
  }

  /**
   * Only fromHandle creates instances, since the constructor is private; a zero handle yields
   * null, and otherwise the new instance takes over the given handle after destroying any handle
   * the CoreIdInfo constructor may have set.
   */
  public static CoreMapServiceLayerIdInfo fromHandle(long handle) {

    CoreMapServiceLayerIdInfo instance = null;

    if (handle != 0) {
      instance = new CoreMapServiceLayerIdInfo();

      if (instance.handle != 0) {
        CoreIdInfo.nativeDestroy(instance.handle);
      }

      instance.handle = handle;
    }

    return instance;
  }

  private static native boolean nativeGetDefaultVisibility(long handle);

  private static native double nativeGetMaxScale(long handle);

  private static native double nativeGetMinScale(long handle);

  private static native long nativeGetParentLayerId(long handle);

  private static native int nativeGetServiceType(long handle);

  private static native long nativeGetSublayerIds(long handle);

  public boolean getDefaultVisibility() {

    return nativeGetDefaultVisibility(getHandle());
  }

  public double getMaxScale() {

    return nativeGetMaxScale(getHandle());
  }

  public double getMinScale() {

    return nativeGetMinScale(getHandle());
  }

  public long getParentLayerId() {

    return nativeGetParentLayerId(getHandle());
  }

  public CoreArcGISMapServiceSublayerType getServiceType() {

    return CoreArcGISMapServiceSublayerType.fromValue(
        nativeGetServiceType(getHandle()));
  }

  public CoreArray getSublayerIds() {

    return CoreArray.fromHandle(nativeGetSublayerIds(getHandle()));
  }
}
