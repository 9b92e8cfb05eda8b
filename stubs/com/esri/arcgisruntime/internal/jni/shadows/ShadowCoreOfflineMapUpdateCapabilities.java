/*
 * Stand-in for the native core's offline map update capabilities (CoreOfflineMapUpdateCapabilities'
 * JNI methods), as ShadowCoreOfflineMapSyncTask reads them off an offline map: sync with feature
 * services when a geodatabase of the map syncs with them (OfflineMapFolder.syncs); scheduled
 * updates for features when a geodatabase of the map was downloaded for them (its update mode); and
 * as ShadowCorePreplannedMapArea reads them off an area's packages. Also for an offline map's updates
 * info (CoreOfflineMapUpdatesInfo's JNI methods, ShadowCoreOfflineMapUpdatesInfo), the sync task's
 * check for updates: updates to download, and their size, as the check computed them; the package
 * never needs reopening (the stand-in's sync updates its geodatabase in place).
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreOfflineMapUpdateCapabilities;
import com.esri.arcgisruntime.internal.jni.CoreOfflineMapUpdatesInfo;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreOfflineMapUpdateCapabilities.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreOfflineMapUpdateCapabilities {

  static final class Capabilities {
    final boolean syncWithFeatureServices;
    final boolean scheduledUpdatesForFeatures;

    Capabilities(boolean syncWithFeatureServices, boolean scheduledUpdatesForFeatures) {
      this.syncWithFeatureServices = syncWithFeatureServices;
      this.scheduledUpdatesForFeatures = scheduledUpdatesForFeatures;
    }
  }

  /** An updates info: the size of the updates to download (0: none). */
  static final class UpdatesInfo {
    final long downloadSize;

    UpdatesInfo(long downloadSize) {
      this.downloadSize = downloadSize;
    }
  }

  @Implementation
  protected static boolean nativeGetSupportsScheduledUpdatesForFeatures(long handle) {
    return RuntimeCore.get(handle, Capabilities.class).scheduledUpdatesForFeatures;
  }

  @Implementation
  protected static boolean nativeGetSupportsSyncWithFeatureServices(long handle) {
    return RuntimeCore.get(handle, Capabilities.class).syncWithFeatureServices;
  }

  @Implementation
  public static void nativeDestroy(long handle) {
    RuntimeCore.destroy(handle);
  }

  @Implements(value = CoreOfflineMapUpdatesInfo.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
  public static class ShadowCoreOfflineMapUpdatesInfo {

    /** OfflineUpdateAvailability: AVAILABLE 0 when there are updates to download, NONE 1 otherwise. */
    @Implementation
    protected static int nativeGetDownloadAvailability(long handle) {
      return RuntimeCore.get(handle, UpdatesInfo.class).downloadSize > 0 ? 0 : 1;
    }

    @Implementation
    protected static long nativeGetScheduledUpdatesDownloadSize(long handle) {
      return RuntimeCore.get(handle, UpdatesInfo.class).downloadSize;
    }

    @Implementation
    protected static boolean nativeGetIsMobileMapPackageReopenRequired(long handle) {
      RuntimeCore.get(handle, UpdatesInfo.class);
      return false;
    }

    @Implementation
    public static void nativeDestroy(long handle) {
      RuntimeCore.destroy(handle);
    }
  }
}
