package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.jni.CoreUtilityTraversability;

/**
 * Where a trace may go: the barriers that stop it and the elements they apply to.
 */
public final class UtilityTraversability {

  private final CoreUtilityTraversability mCoreUtilityTraversability;

  private UtilityTraversability(CoreUtilityTraversability coreUtilityTraversability) {
    mCoreUtilityTraversability = coreUtilityTraversability;
  }

  public static UtilityTraversability createFromInternal(CoreUtilityTraversability coreUtilityTraversability) {
    return coreUtilityTraversability == null ? null : new UtilityTraversability(coreUtilityTraversability);
  }

  public CoreUtilityTraversability getInternal() {
    return mCoreUtilityTraversability;
  }
}
