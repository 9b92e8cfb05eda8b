/*
 * Wraps a core geodatabase delta-info object in a public type whose only entry point is
 * createFromInternal.
 */
package com.esri.arcgisruntime.tasks.geodatabase;

import com.esri.arcgisruntime.internal.jni.CoreGeodatabaseDeltaInfo;

/**
 * The delta files a geodatabase synchronization exchanged with the service.
 */
public final class GeodatabaseDeltaInfo {

  private final CoreGeodatabaseDeltaInfo mCoreGeodatabaseDeltaInfo;

  private GeodatabaseDeltaInfo(CoreGeodatabaseDeltaInfo coreGeodatabaseDeltaInfo) {
    mCoreGeodatabaseDeltaInfo = coreGeodatabaseDeltaInfo;
  }

  /**
   * A null core object gives null rather than an empty wrapper, so callers must check the result;
   * getInternal hands back the same core object that was wrapped.
   */
  public static GeodatabaseDeltaInfo createFromInternal(CoreGeodatabaseDeltaInfo coreGeodatabaseDeltaInfo) {
    return coreGeodatabaseDeltaInfo == null ? null : new GeodatabaseDeltaInfo(coreGeodatabaseDeltaInfo);
  }

  public CoreGeodatabaseDeltaInfo getInternal() {
    return mCoreGeodatabaseDeltaInfo;
  }
}
