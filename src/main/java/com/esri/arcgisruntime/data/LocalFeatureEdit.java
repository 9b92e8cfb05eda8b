package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.jni.CoreLocalFeatureEdit;

/**
 * A feature edited locally and not yet applied to its service.
 */
public final class LocalFeatureEdit {

  private final CoreLocalFeatureEdit mCoreLocalFeatureEdit;

  private LocalFeatureEdit(CoreLocalFeatureEdit core) {
    mCoreLocalFeatureEdit = core;
  }

  public static LocalFeatureEdit createFromInternal(CoreLocalFeatureEdit core) {
    return core == null ? null : new LocalFeatureEdit(core);
  }

  public CoreLocalFeatureEdit getInternal() {
    return mCoreLocalFeatureEdit;
  }
}
