package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.internal.jni.CoreOGCFeatureCollectionInfo;

/**
 * Describes a feature collection of an OGC API feature service, from which a table can be made.
 */
public final class OgcFeatureCollectionInfo {

  private final CoreOGCFeatureCollectionInfo mCoreOGCFeatureCollectionInfo;

  private OgcFeatureCollectionInfo(CoreOGCFeatureCollectionInfo core) {
    mCoreOGCFeatureCollectionInfo = core;
  }

  public static OgcFeatureCollectionInfo createFromInternal(CoreOGCFeatureCollectionInfo core) {
    return core == null ? null : new OgcFeatureCollectionInfo(core);
  }

  public CoreOGCFeatureCollectionInfo getInternal() {
    return mCoreOGCFeatureCollectionInfo;
  }
}
