package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.jni.CoreContingentValuesResult;
import com.esri.arcgisruntime.internal.util.ListConverter;
import com.esri.arcgisruntime.internal.util.NativeMapWrapper;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The values a field may take in a feature, given the contingencies of the field groups it belongs to.
 */
public final class ContingentValuesResult {

  private final CoreContingentValuesResult mCoreContingentValuesResult;

  private ContingentValuesResult(CoreContingentValuesResult coreContingentValuesResult) {
    mCoreContingentValuesResult = coreContingentValuesResult;
  }

  public static ContingentValuesResult createFromInternal(CoreContingentValuesResult coreContingentValuesResult) {
    return coreContingentValuesResult == null ? null : new ContingentValuesResult(coreContingentValuesResult);
  }

  /**
   * Gets the allowed values by the name of the field group that allows them.
   *
   * @return the values by field group name
   */
  public Map<String, List<ContingentValue>> getContingentValuesByFieldGroup() {
    return Collections.unmodifiableMap(new NativeMapWrapper<String, List<ContingentValue>>(
        mCoreContingentValuesResult.getContingentValuesByFieldGroup()));
  }

  /**
   * Gets the values allowed by all field groups together.
   *
   * @return the values
   */
  public List<ContingentValue> getContingentValuesAllGroups() {
    return ListConverter.toList(mCoreContingentValuesResult.getContingentValuesAllGroups());
  }

  public CoreContingentValuesResult getInternal() {
    return mCoreContingentValuesResult;
  }
}
