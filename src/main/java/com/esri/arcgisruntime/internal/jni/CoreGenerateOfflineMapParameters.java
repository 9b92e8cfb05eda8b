/*
 * Wraps the native parameters of an offline map generation. A constructor creates a fresh native
 * object, or fromHandle adopts an existing one, and every property accessor forwards the stored
 * handle to a matching native function. Values are converted at the boundary: strings come back as
 * UTF-8 bytes decoded by toString, object properties cross as handles with 0 for null, and enum
 * properties cross as ints through getValue and fromValue. dispose destroys the native object once
 * and zeroes the handle, and the finalizer calls dispose as a fallback.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper of the native parameters of an offline map generation.
 */
public class CoreGenerateOfflineMapParameters {

  static {
    ArcGISRuntimeEnvironment.initialize();
  }
  /**
   * Set by the first dispose; compareAndSet keeps nativeDestroy from running twice on one handle.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  /**
   * Zero after dispose, and dispose skips nativeDestroy when it is zero.
   */
  protected long handle;

  private static native long nativeCreate();

  private static native long nativeCreateWithAreaOfInterest(long areaOfInterest, double minScale, double maxScale);

  public static native void nativeDestroy(long handle);

  public CoreGenerateOfflineMapParameters() {
    // Each instance built this way owns a new native object, which dispose or the finalizer must
    // release.
    handle = nativeCreate();
  }

  public CoreGenerateOfflineMapParameters(CoreGeometry areaOfInterest, double minScale, double maxScale) {
    // A null area of interest is sent as handle 0, and the two scales go to native code unchecked,
    // with no test of their order.
    handle = nativeCreateWithAreaOfInterest(areaOfInterest != null ? areaOfInterest.getHandle() : 0, minScale, maxScale);
  }

  /**
   * Adopts an existing native handle; zero gives null.
   */
  public static CoreGenerateOfflineMapParameters fromHandle(long handle) {
    CoreGenerateOfflineMapParameters object = null;
    if (handle != 0) {
      object = new CoreGenerateOfflineMapParameters();
      // The no-argument constructor has already created a native object, and nothing else holds
      // its handle, so it is destroyed here before the adopted handle overwrites it; otherwise it
      // would never be released.
      nativeDestroy(object.handle);
      object.handle = handle;
    }
    return object;
  }

  public long getHandle() {
    return handle;
  }

  public void dispose() {
    // Only the first call gets past this guard; later calls, including the one from the finalizer,
    // do nothing.
    if (mDisposed.compareAndSet(false, true)) {
      if (handle != 0) {
        nativeDestroy(handle);
      }
      handle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    // An exception from dispose is printed rather than thrown, and super.finalize runs in every
    // case.
    try {
      dispose();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreGenerateOfflineMapParameters.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native double nativeGetMaxScale(long handle);
  private static native double nativeGetMinScale(long handle);
  private static native byte[] nativeGetReferenceBasemapDirectory(long handle);
  private static native byte[] nativeGetReferenceBasemapFilename(long handle);
  private static native boolean nativeIsContinueOnErrors(long handle);
  private static native boolean nativeIsDefinitionExpressionFilterEnabled(long handle);
  private static native boolean nativeIsIncludeBasemap(long handle);
  private static native boolean nativeIsReturnSchemaOnlyForEditableLayers(long handle);
  private static native void nativeSetContinueOnErrors(long handle, boolean value);
  private static native void nativeSetDefinitionExpressionFilterEnabled(long handle, boolean value);
  private static native void nativeSetIncludeBasemap(long handle, boolean value);
  private static native void nativeSetMaxScale(long handle, double value);
  private static native void nativeSetMinScale(long handle, double value);
  private static native void nativeSetReferenceBasemapDirectory(long handle, String value);
  private static native void nativeSetReferenceBasemapFilename(long handle, String value);
  private static native void nativeSetReturnSchemaOnlyForEditableLayers(long handle, boolean value);

  public double getMaxScale() {
    return nativeGetMaxScale(getHandle());
  }

  public double getMinScale() {
    return nativeGetMinScale(getHandle());
  }

  public String getReferenceBasemapDirectory() {
    return toString(nativeGetReferenceBasemapDirectory(getHandle()));
  }

  public String getReferenceBasemapFilename() {
    return toString(nativeGetReferenceBasemapFilename(getHandle()));
  }

  public boolean isContinueOnErrors() {
    return nativeIsContinueOnErrors(getHandle());
  }

  public boolean isDefinitionExpressionFilterEnabled() {
    return nativeIsDefinitionExpressionFilterEnabled(getHandle());
  }

  public boolean isIncludeBasemap() {
    return nativeIsIncludeBasemap(getHandle());
  }

  public boolean isReturnSchemaOnlyForEditableLayers() {
    return nativeIsReturnSchemaOnlyForEditableLayers(getHandle());
  }

  public void setContinueOnErrors(boolean value) {
    nativeSetContinueOnErrors(getHandle(), value);
  }

  public void setDefinitionExpressionFilterEnabled(boolean value) {
    nativeSetDefinitionExpressionFilterEnabled(getHandle(), value);
  }

  public void setIncludeBasemap(boolean value) {
    nativeSetIncludeBasemap(getHandle(), value);
  }

  public void setMaxScale(double value) {
    // No range check, and no comparison with the min scale, is made on this side; the double goes
    // straight to native code.
    nativeSetMaxScale(getHandle(), value);
  }

  public void setMinScale(double value) {
    nativeSetMinScale(getHandle(), value);
  }

  public void setReferenceBasemapDirectory(String value) {
    // The Java String is passed to native code directly, unlike the getters, which receive bytes
    // and decode them.
    nativeSetReferenceBasemapDirectory(getHandle(), value);
  }

  public void setReferenceBasemapFilename(String value) {
    nativeSetReferenceBasemapFilename(getHandle(), value);
  }

  public void setReturnSchemaOnlyForEditableLayers(boolean value) {
    nativeSetReturnSchemaOnlyForEditableLayers(getHandle(), value);
  }

  // native strings come as UTF-8 bytes; null stays null
  private static String toString(byte[] bytes) {
    // Passing the StandardCharsets constant avoids the checked exception that the charset-name
    // form in CoreGeoModel.toString must catch.
    return bytes == null ? null : new String(bytes, java.nio.charset.StandardCharsets.UTF_8);
  }

  private static native void nativeSetAreaOfInterest(long handle, long value);
  private static native void nativeSetItemInfo(long handle, long value);

  public void setAreaOfInterest(CoreGeometry value) {
    // Only the handle is passed, with 0 for null; this object keeps no reference to the geometry
    // wrapper, which stays with the caller.
    nativeSetAreaOfInterest(getHandle(), value != null ? value.getHandle() : 0);
  }

  public void setItemInfo(CoreOfflineMapItemInfo value) {
    nativeSetItemInfo(getHandle(), value != null ? value.getHandle() : 0);
  }

  private static native long nativeGetAreaOfInterest(long handle);
  private static native long nativeGetItemInfo(long handle);
  private static native int nativeGetAttachmentSyncDirection(long handle);
  private static native int nativeGetDestinationTableRowFilter(long handle);
  private static native int nativeGetEsriVectorTilesDownloadOption(long handle);
  private static native int nativeGetOnlineOnlyServicesOption(long handle);
  private static native int nativeGetReturnLayerAttachmentOption(long handle);
  private static native int nativeGetUpdateMode(long handle);
  private static native void nativeSetAttachmentSyncDirection(long handle, int value);
  private static native void nativeSetDestinationTableRowFilter(long handle, int value);
  private static native void nativeSetEsriVectorTilesDownloadOption(long handle, int value);
  private static native void nativeSetOnlineOnlyServicesOption(long handle, int value);
  private static native void nativeSetReturnLayerAttachmentOption(long handle, int value);
  private static native void nativeSetUpdateMode(long handle, int value);

  public CoreGeometry getAreaOfInterest() {
    // Nothing is cached; each call asks native code again and wraps the returned handle through
    // CoreGeometry.fromHandle.
    return CoreGeometry.fromHandle(nativeGetAreaOfInterest(getHandle()));
  }

  public CoreOfflineMapItemInfo getItemInfo() {
    return CoreOfflineMapItemInfo.fromHandle(nativeGetItemInfo(getHandle()));
  }

  public AttachmentSyncDirection getAttachmentSyncDirection() {
    // The native int is mapped back to the enum through fromValue.
    return AttachmentSyncDirection.fromValue(nativeGetAttachmentSyncDirection(getHandle()));
  }

  public TableRowFilter getDestinationTableRowFilter() {
    return TableRowFilter.fromValue(nativeGetDestinationTableRowFilter(getHandle()));
  }

  public EsriVectorTilesDownloadOption getEsriVectorTilesDownloadOption() {
    return EsriVectorTilesDownloadOption.fromValue(nativeGetEsriVectorTilesDownloadOption(getHandle()));
  }

  public OnlineOnlyServicesOption getOnlineOnlyServicesOption() {
    return OnlineOnlyServicesOption.fromValue(nativeGetOnlineOnlyServicesOption(getHandle()));
  }

  public ReturnLayerAttachmentOption getReturnLayerAttachmentOption() {
    return ReturnLayerAttachmentOption.fromValue(nativeGetReturnLayerAttachmentOption(getHandle()));
  }

  public GenerateOfflineMapUpdateMode getUpdateMode() {
    return GenerateOfflineMapUpdateMode.fromValue(nativeGetUpdateMode(getHandle()));
  }

  public void setAttachmentSyncDirection(AttachmentSyncDirection value) {
    // value.getValue() is evaluated before the native call, so a null argument throws
    // NullPointerException in Java and native code is never reached.
    nativeSetAttachmentSyncDirection(getHandle(), value.getValue());
  }

  public void setDestinationTableRowFilter(TableRowFilter value) {
    nativeSetDestinationTableRowFilter(getHandle(), value.getValue());
  }

  public void setEsriVectorTilesDownloadOption(EsriVectorTilesDownloadOption value) {
    nativeSetEsriVectorTilesDownloadOption(getHandle(), value.getValue());
  }

  public void setOnlineOnlyServicesOption(OnlineOnlyServicesOption value) {
    nativeSetOnlineOnlyServicesOption(getHandle(), value.getValue());
  }

  public void setReturnLayerAttachmentOption(ReturnLayerAttachmentOption value) {
    nativeSetReturnLayerAttachmentOption(getHandle(), value.getValue());
  }

  public void setUpdateMode(GenerateOfflineMapUpdateMode value) {
    // Like the other enum setters, this sends only the int code to native code.
    nativeSetUpdateMode(getHandle(), value.getValue());
  }
}
