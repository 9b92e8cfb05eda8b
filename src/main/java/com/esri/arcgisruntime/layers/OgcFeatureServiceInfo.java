/*
 * Holds a core OGC feature service info object for public code and returns that same object from
 * getInternal.
 */
package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.internal.jni.CoreOGCFeatureServiceInfo;

/**
 * Describes an OGC API feature service.
 */
public final class OgcFeatureServiceInfo {

  private final CoreOGCFeatureServiceInfo mCoreOGCFeatureServiceInfo;

  private OgcFeatureServiceInfo(CoreOGCFeatureServiceInfo core) {
    mCoreOGCFeatureServiceInfo = core;
  }

  /**
   * A null core object gives null, not a wrapper around null.
   */
  public static OgcFeatureServiceInfo createFromInternal(CoreOGCFeatureServiceInfo core) {
    return core == null ? null : new OgcFeatureServiceInfo(core);
  }

  public CoreOGCFeatureServiceInfo getInternal() {
    return mCoreOGCFeatureServiceInfo;
  }
}
