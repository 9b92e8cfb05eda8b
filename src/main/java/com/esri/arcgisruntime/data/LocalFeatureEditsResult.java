package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.jni.CoreLocalFeatureEditsResult;

/**
 * The edits of a table that are held locally and not yet applied to the service.
 */
public final class LocalFeatureEditsResult {

  private final CoreLocalFeatureEditsResult mCoreLocalFeatureEditsResult;

  private LocalFeatureEditsResult(CoreLocalFeatureEditsResult core) {
    mCoreLocalFeatureEditsResult = core;
  }

  public static LocalFeatureEditsResult createFromInternal(CoreLocalFeatureEditsResult core) {
    return core == null ? null : new LocalFeatureEditsResult(core);
  }

  public CoreLocalFeatureEditsResult getInternal() {
    return mCoreLocalFeatureEditsResult;
  }
}
