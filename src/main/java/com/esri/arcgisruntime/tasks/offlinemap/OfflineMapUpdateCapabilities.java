package com.esri.arcgisruntime.tasks.offlinemap;

import com.esri.arcgisruntime.internal.jni.CoreOfflineMapUpdateCapabilities;

/**
 * Provides information about the types of updates supported for an offline map.
 */
public final class OfflineMapUpdateCapabilities {

  private final CoreOfflineMapUpdateCapabilities mCoreOfflineMapUpdateCapabilities;

  /**
   * Constructs an OfflineMapUpdateCapabilities.
   *
   * @param coreOfflineMapUpdateCapabilities The internal offline map update capabilities object.
   */
  private OfflineMapUpdateCapabilities(CoreOfflineMapUpdateCapabilities coreOfflineMapUpdateCapabilities) {
    mCoreOfflineMapUpdateCapabilities = coreOfflineMapUpdateCapabilities;
  }

  /**
   * Constructs an OfflineMapUpdateCapabilities. The instance created is null if the internal offline map
   * update capabilities object passed in is null.
   *
   * @param corecoreOfflineMapUpdateCapabilities instance of OfflineMapUpdateCapabilities in JNI layer
   *
   * @return OfflineMapUpdateCapabilities instance
   */
  public static OfflineMapUpdateCapabilities createFromInternal(
      CoreOfflineMapUpdateCapabilities corecoreOfflineMapUpdateCapabilities) {
    if (corecoreOfflineMapUpdateCapabilities != null) {
      return new OfflineMapUpdateCapabilities(corecoreOfflineMapUpdateCapabilities);
    }
    return null;
  }

  /**
   * Retrieves internal implementation object.
   *
   * @return internal implementation.
   */
  public CoreOfflineMapUpdateCapabilities getInternal() {
    return mCoreOfflineMapUpdateCapabilities;
  }

  /**
   * Indicates whether scheduled updates for features are supported.
   *
   * @return true if scheduled updates for features are supported, false otherwise
   */
  public boolean isSupportsScheduledUpdatesForFeatures() {
    return mCoreOfflineMapUpdateCapabilities.supportsScheduledUpdatesForFeatures();
  }

  /**
   * Indicates whether syncing with feature services is supported.
   *
   * @return true if syncing with feature services is supported, false otherwise
   */
  public boolean isSupportsSyncWithFeatureServices() {
    return mCoreOfflineMapUpdateCapabilities.supportsSyncWithFeatureServices();
  }
}
