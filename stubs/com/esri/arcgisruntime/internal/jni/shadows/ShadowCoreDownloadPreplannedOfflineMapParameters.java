/*
 * Stand-in for the native core's parameters of a preplanned area's download
 * (CoreDownloadPreplannedOfflineMapParameters' JNI methods): its map area and its options held as set
 * (the basemap included and the update mode sync with feature services unless set otherwise; the
 * reference basemap's folder and file). The download writes the map over that reference basemap.
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = com.esri.arcgisruntime.internal.jni.CoreDownloadPreplannedOfflineMapParameters.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreDownloadPreplannedOfflineMapParameters {

  /** The parameters: the area and the options as set. */
  static final class Parameters {
    ShadowCorePreplannedMapArea.Area area;
    boolean includeBasemap = true;
    /** PreplannedUpdateMode2: sync with the feature services (1) unless set otherwise. */
    int updateMode = 1;
    String referenceBasemapDirectory;
    String referenceBasemapFilename;
  }

  static Parameters parameters(long handle) {
    return RuntimeCore.get(handle, Parameters.class);
  }

  @Implementation
  protected static long nativeCreateWithPreplannedMapArea(long area) {
    Parameters parameters = new Parameters();
    parameters.area = RuntimeCore.get(area, ShadowCorePreplannedMapArea.Area.class);
    return RuntimeCore.newHandle(parameters);
  }

  @Implementation
  protected static void nativeSetIncludeBasemap(long handle, boolean includeBasemap) {
    parameters(handle).includeBasemap = includeBasemap;
  }

  @Implementation
  protected static void nativeSetUpdateMode(long handle, int updateMode) {
    parameters(handle).updateMode = updateMode;
  }

  @Implementation
  protected static void nativeSetReferenceBasemapDirectory(long handle, String directory) {
    parameters(handle).referenceBasemapDirectory = directory;
  }

  @Implementation
  protected static byte[] nativeGetReferenceBasemapFilename(long handle) {
    return RuntimeCore.bytes(parameters(handle).referenceBasemapFilename);
  }

  @Implementation
  protected static void nativeSetReferenceBasemapFilename(long handle, String filename) {
    parameters(handle).referenceBasemapFilename = filename;
  }

  @Implementation
  public static void nativeDestroy(long handle) {
    RuntimeCore.destroy(handle);
  }
}
