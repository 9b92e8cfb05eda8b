/*
 * Stand-in for the native core's offline map update capabilities (CoreOfflineMapUpdateCapabilities'
 * JNI methods), as ShadowCoreOfflineMapSyncTask reads them off an offline map: sync with feature
 * services when a geodatabase of the map records its edits (OfflineMapFolder's form); scheduled
 * updates never (that form holds none).
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreOfflineMapUpdateCapabilities;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreOfflineMapUpdateCapabilities.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreOfflineMapUpdateCapabilities {

  static final class Capabilities {
    final boolean syncWithFeatureServices;

    Capabilities(boolean syncWithFeatureServices) {
      this.syncWithFeatureServices = syncWithFeatureServices;
    }
  }

  @Implementation
  protected static boolean nativeGetSupportsScheduledUpdatesForFeatures(long handle) {
    RuntimeCore.get(handle, Capabilities.class);
    return false;
  }

  @Implementation
  protected static boolean nativeGetSupportsSyncWithFeatureServices(long handle) {
    return RuntimeCore.get(handle, Capabilities.class).syncWithFeatureServices;
  }

  @Implementation
  public static void nativeDestroy(long handle) {
    RuntimeCore.destroy(handle);
  }
}
