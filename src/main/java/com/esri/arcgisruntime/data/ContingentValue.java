package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.jni.CoreContingentValue;

/**
 * The base class of the values a field may take in a contingency: any value, null, a coded value or a range.
 */
public abstract class ContingentValue {

  private final CoreContingentValue mCoreContingentValue;

  protected ContingentValue(CoreContingentValue coreContingentValue) {
    mCoreContingentValue = coreContingentValue;
  }

  public CoreContingentValue getInternal() {
    return mCoreContingentValue;
  }
}
