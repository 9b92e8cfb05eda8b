package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.jni.CoreUtilityTraceCondition;

/**
 * The base class of the conditions of a trace: comparisons of network attributes or categories, and their
 * combinations.
 */
public abstract class UtilityTraceCondition {

  private final CoreUtilityTraceCondition mCoreUtilityTraceCondition;

  protected UtilityTraceCondition(CoreUtilityTraceCondition coreUtilityTraceCondition) {
    mCoreUtilityTraceCondition = coreUtilityTraceCondition;
  }

  public CoreUtilityTraceCondition getInternal() {
    return mCoreUtilityTraceCondition;
  }
}
