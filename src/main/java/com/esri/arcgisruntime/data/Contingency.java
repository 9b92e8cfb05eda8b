package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.jni.CoreContingency;
import com.esri.arcgisruntime.internal.util.NativeMapWrapper;

import java.util.Collections;
import java.util.Map;

/**
 * One allowed combination of values of the fields of a field group.
 */
public final class Contingency {

  private final CoreContingency mCoreContingency;

  private Map<String, ContingentValue> mValues;

  private Contingency(CoreContingency coreContingency) {
    mCoreContingency = coreContingency;
  }

  public static Contingency createFromInternal(CoreContingency coreContingency) {
    return coreContingency == null ? null : new Contingency(coreContingency);
  }

  /**
   * Gets the value each field of the group may take, keyed by field name.
   *
   * @return the values
   */
  public Map<String, ContingentValue> getValues() {
    if (mValues == null) {
      mValues = Collections.unmodifiableMap(new NativeMapWrapper<String, ContingentValue>(mCoreContingency.getValues()));
    }
    return mValues;
  }

  /**
   * Gets the subtype the contingency applies to.
   *
   * @return the subtype, or null if it applies to all features
   */
  public FeatureSubtype getSubtype() {
    return FeatureSubtype.createFromInternal(mCoreContingency.getSubtype());
  }

  /**
   * Tells whether the contingency is retired: existing features keep it, but new edits may not use it.
   *
   * @return true if retired
   */
  public boolean isRetired() {
    return mCoreContingency.isRetired();
  }

  public CoreContingency getInternal() {
    return mCoreContingency;
  }
}
