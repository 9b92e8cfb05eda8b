/*
 * Stand-in for the native core's parameters of an on-demand area's offline map
 * (CoreGenerateOfflineMapParameters' JNI methods) and of its item (CoreOfflineMapItemInfo's): the
 * parameters hold the area of interest and scales they are made with, the item info and the options
 * as set, with the reference basemap on the device (its folder and file) and whether the basemap is
 * included (the generation, ShadowCoreOfflineMapTask, reads the area, the item info and the reference
 * basemap, over which it writes the map); the item info is the item's JSON its setters fill (title,
 * snippet, description).
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreOfflineMapItemInfo;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = com.esri.arcgisruntime.internal.jni.CoreGenerateOfflineMapParameters.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreGenerateOfflineMapParameters {

  /** The parameters: the area of interest (a geometry of the stand-in), the scales, the item info and the options as set. */
  static final class Parameters {
    Object areaOfInterest;
    double minScale;
    double maxScale;
    ItemInfo itemInfo;
    boolean continueOnErrors = true;
    boolean includeBasemap = true;
    String referenceBasemapDirectory;
    String referenceBasemapFilename;
    boolean returnSchemaOnlyForEditableLayers;
    /** ReturnLayerAttachmentOption and AttachmentSyncDirection values as set. */
    int returnLayerAttachmentOption;
    int attachmentSyncDirection;
  }

  /** An offline map's item info: the item's JSON. */
  static final class ItemInfo {
    final JSONObject json = new JSONObject();
  }

  static Parameters parameters(long handle) {
    return RuntimeCore.get(handle, Parameters.class);
  }

  @Implementation
  protected static long nativeCreateWithAreaOfInterest(long areaOfInterest, double minScale, double maxScale) {
    Parameters parameters = new Parameters();
    parameters.areaOfInterest = areaOfInterest == 0 ? null : ShadowCoreGeometry.geometry(areaOfInterest);
    parameters.minScale = minScale;
    parameters.maxScale = maxScale;
    return RuntimeCore.newHandle(parameters);
  }

  @Implementation
  protected static void nativeSetItemInfo(long handle, long itemInfo) {
    parameters(handle).itemInfo = itemInfo == 0 ? null : RuntimeCore.get(itemInfo, ItemInfo.class);
  }

  @Implementation
  protected static void nativeSetContinueOnErrors(long handle, boolean value) {
    parameters(handle).continueOnErrors = value;
  }

  @Implementation
  protected static void nativeSetIncludeBasemap(long handle, boolean value) {
    parameters(handle).includeBasemap = value;
  }

  @Implementation
  protected static void nativeSetReferenceBasemapDirectory(long handle, String value) {
    parameters(handle).referenceBasemapDirectory = value;
  }

  @Implementation
  protected static void nativeSetReferenceBasemapFilename(long handle, String value) {
    parameters(handle).referenceBasemapFilename = value;
  }

  @Implementation
  protected static void nativeSetReturnSchemaOnlyForEditableLayers(long handle, boolean value) {
    parameters(handle).returnSchemaOnlyForEditableLayers = value;
  }

  @Implementation
  protected static void nativeSetReturnLayerAttachmentOption(long handle, int value) {
    parameters(handle).returnLayerAttachmentOption = value;
  }

  @Implementation
  protected static void nativeSetAttachmentSyncDirection(long handle, int value) {
    parameters(handle).attachmentSyncDirection = value;
  }

  @Implementation
  public static void nativeDestroy(long handle) {
    RuntimeCore.destroy(handle);
  }

  /** The item info: its setters fill the item's JSON. */
  @Implements(value = CoreOfflineMapItemInfo.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
  public static class ShadowCoreOfflineMapItemInfo {
    private static ItemInfo info(long handle) {
      return RuntimeCore.get(handle, ItemInfo.class);
    }

    @Implementation
    protected static long nativeCreate() {
      return RuntimeCore.newHandle(new ItemInfo());
    }

    @Implementation
    protected static void nativeSetTitle(long handle, String value) throws JSONException {
      info(handle).json.put("title", value);
    }

    @Implementation
    protected static void nativeSetSnippet(long handle, String value) throws JSONException {
      info(handle).json.put("snippet", value);
    }

    @Implementation
    protected static void nativeSetDescription(long handle, String value) throws JSONException {
      info(handle).json.put("description", value);
    }

    @Implementation
    public static void nativeDestroy(long handle) {
      RuntimeCore.destroy(handle);
    }
  }
}
