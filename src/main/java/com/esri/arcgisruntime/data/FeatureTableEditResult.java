package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.jni.CoreFeatureTableEditResult;

/**
 * The results of applying the edits of one table of a service geodatabase.
 */
public final class FeatureTableEditResult {

  private final CoreFeatureTableEditResult mCoreFeatureTableEditResult;

  private FeatureTableEditResult(CoreFeatureTableEditResult core) {
    mCoreFeatureTableEditResult = core;
  }

  public static FeatureTableEditResult createFromInternal(CoreFeatureTableEditResult core) {
    return core == null ? null : new FeatureTableEditResult(core);
  }

  public CoreFeatureTableEditResult getInternal() {
    return mCoreFeatureTableEditResult;
  }
}
