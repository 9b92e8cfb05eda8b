package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;

/**
 * Map wrapper; every constructor stores a new native handle that the superclass owns.
 */
public class CoreMap extends CoreGeoModel {

  public CoreMap() {

    handle = nativeCreate();
  }

  private static native long nativeCreate();

  private static native long nativeCreateWithBasemap(long basemapHandle);

  private static native long nativeCreateWithBasemapAndCenter(
      int basemapType, double latitude, double longitude, int levelOfDetail);

  private static native long nativeCreateWithBasemapStyle(int basemapStyle);

  private static native long nativeCreateWithItem(long itemHandle);

  private static native long nativeCreateWithSpatialReference(
      long spatialReferenceHandle);

  // -----
  // Create a map based on a Uri.
  //   uri - The Uri to the map source.
  public CoreMap(String uri) {

    handle = nativeCreateWithURI(uri);
  }

  private static native long nativeCreateWithURI(String uri);

  private static native long nativeFromJSON(String json);

  private static native long nativeGetBackgroundColor(long handle);

  private static native long nativeGetMaxExtent(long handle);

  private static native double nativeGetMaxScale(long handle);

  private static native double nativeGetMinScale(long handle);

  private static native long nativeGetNamedTraceConfigurationsFromSoldaNiaAsync(
      long handle, long soldaNiaHandle);

  private static native long nativeGetOfflineSettings(long handle);

  private static native double nativeGetReferenceScale(long handle);

  private static native byte[] nativeGetURI(long handle);

  private static native long nativeGetUnknownJSON(long handle);

  private static native long nativeGetUnsupportedJSON(long handle);

  private static native long nativeGetUtilityNetworks(long handle);

  private static native void nativeSetBackgroundColor(
      long handle, long backgroundColorHandle);

  private static native void nativeSetMaxExtent(
      long handle, long maxExtentHandle);

  private static native void nativeSetMaxScale(long handle,
      double maxScale);

  private static native void nativeSetMinScale(long handle,
      double minScale);

  private static native void nativeSetReferenceScale(
      long handle, double referenceScale);

  private static native byte[] nativeToJSON(long handle);

  private static native boolean nativeCanSaveWithoutForce(long handle);

  public CoreMap(CoreBasemap basemap) {

    // A null basemap is passed as handle zero, leaving the choice to native code.
    handle = nativeCreateWithBasemap(
        basemap != null ? basemap.getHandle() : 0L);
  }

  // -----
  // Creates a map based on a basemap source referred to by BasemapStyle enum
  // value.
  //   basemapStyle - The BasemapStyle that indicates the Basemap to set.
  public CoreMap(BasemapStyle basemapStyle) {

    // basemapStyle must not be null, since its value is read without a check.
    handle = nativeCreateWithBasemapStyle(
        basemapStyle.getValue());
  }

  // -----
  // Creates a map based on a basemap source referred to by BasemapType enum
  // value, centered on the given coordinates.
  //   basemapType - The BasemapType that indicates the Basemap to set.
  //   latitude - A latitude coordinate to center the map on.
  //   longitude - A longitude coordinate to center the map on.
  //   levelOfDetail - The level of detail.
  public CoreMap(BasemapType basemapType, double latitude,
      double longitude, int levelOfDetail) {

    // basemapType must not be null; latitude and longitude are passed through without range
    // checks.
    handle = nativeCreateWithBasemapAndCenter(
        basemapType.getValue(), latitude, longitude, levelOfDetail);
  }

  // -----
  // Create a map based on a spatial reference.
  //   spatialReference - The spatial reference for the map.
  public CoreMap(CoreSpatialReference spatialReference) {

    // Uses getPointer rather than getHandle for the spatial reference; null gives zero.
    handle = nativeCreateWithSpatialReference(
        spatialReference != null ? spatialReference.getHandle() : 0L);
  }

  // -----
  // Create a map based on an item source.
  //   item - The item.
  public CoreMap(CoreItem item) {

    handle = nativeCreateWithItem(item != null ? item.getHandle() : 0L);
  }

  /**
   * Takes ownership of an existing native handle; zero gives null. The temporary map made here
   * allocates its own native object, which is destroyed before the handle is replaced.
   */
  public static CoreMap fromHandle(long handle) {

    CoreMap instance = null;

    if (handle != 0) {
      instance = new CoreMap();

      // Needed because the no-argument constructor calls nativeCreate, so without this the new
      // native map would leak.
      if (instance.handle != 0) {
        instance.nativeDestroy(instance.handle);
      }

      instance.handle = handle;
    }

    return instance;
  }

  /**
   * Returns null when the native parse gives a zero handle.
   */
  public static CoreMap fromJson(String json) {

    return fromHandle(nativeFromJSON(json));
  }

  public CoreColor getBackgroundColor() {

    return CoreColor.fromHandle(nativeGetBackgroundColor(getHandle()));
  }

  public CoreEnvelope getMaxExtent() {

    // Converts with fromHandle11 rather than fromHandle.
    return CoreEnvelope.fromHandle(nativeGetMaxExtent(getHandle()));
  }

  public double getMaxScale() {

    return nativeGetMaxScale(getHandle());
  }

  public double getMinScale() {

    return nativeGetMinScale(getHandle());
  }

  public CoreOfflineSettings getOfflineSettings() {

    return CoreOfflineSettings.fromHandle(
        nativeGetOfflineSettings(getHandle()));
  }

  public double getReferenceScale() {

    return nativeGetReferenceScale(getHandle());
  }

  public String getUri() {

    // Native strings arrive as UTF-8 bytes; null bytes give a null URI.
    byte[] buffer = nativeGetURI(getHandle());
    String value = null;
    if (buffer != null) {
      try {
        value = new String(buffer, "UTF-8");
      } catch (UnsupportedEncodingException ex) {
        throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE
            .getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
            null, null, ex);
      }
    }
    return value;
  }

  public CoreDictionary getUnknownJson() {

    return CoreDictionary.fromHandle(nativeGetUnknownJSON(getHandle()));
  }

  public CoreDictionary getUnsupportedJson() {

    return CoreDictionary.fromHandle(nativeGetUnsupportedJSON(getHandle()));
  }

  public CoreVector getUtilityNetworks() {

    return CoreVector.fromHandle(nativeGetUtilityNetworks(getHandle()));
  }

  public void setBackgroundColor(CoreColor backgroundColor) {

    nativeSetBackgroundColor(getHandle(), backgroundColor != null ?
        backgroundColor
            .getHandle() : 0L);
  }

  public void setMaxExtent(CoreEnvelope maxExtent) {

    nativeSetMaxExtent(getHandle(), maxExtent != null ? maxExtent.getHandle() :
        0L);
  }

  public void setMaxScale(double maxScale) {

    nativeSetMaxScale(getHandle(), maxScale);
  }

  public void setMinScale(double minScale) {

    nativeSetMinScale(getHandle(), minScale);
  }

  // -----
  // Sets the reference scale of the map.
  //   referenceScale - The value of the reference scale.
  public void setReferenceScale(double referenceScale) {

    nativeSetReferenceScale(getHandle(), referenceScale);
  }

  public String toJson() {

    // Serializes through native code; a null buffer gives null rather than an empty string.
    byte[] buffer = nativeToJSON(getHandle());
    String value = null;
    if (buffer != null) {
      try {
        value = new String(buffer, "UTF-8");
      } catch (UnsupportedEncodingException ex) {
        throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE
            .getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
            null, null, ex);
      }
    }
    return value;
  }

  // -----
  // Gets the named trace configurations from a utility network asynchronously
  // for
  // this map.
  //   soldaNia - The utility network.
  public CoreTask getNamedTraceConfigurationsFromSoldaNiaAsync(
      CoreSoldaNia soldaNia) {

    return CoreTask.fromHandle(
        nativeGetNamedTraceConfigurationsFromSoldaNiaAsync(
            getHandle(), soldaNia != null ? soldaNia.getHandle() :
                0L));
  }

  // -----
  // Checks if it is possible to save the map without using force save.
  public boolean canSaveWithoutForce() {

    // Answers without saving; a false result means a save would have to be forced.
    return nativeCanSaveWithoutForce(getHandle());
  }

  public String getURI() {
    return getUri();
  }
}
