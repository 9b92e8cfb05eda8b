package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.jni.CoreUtilityElement;
import com.esri.arcgisruntime.internal.jni.CoreUtilityElementTraceResult;
import com.esri.arcgisruntime.internal.util.ListConverter;

import java.util.List;

/**
 * A UtilityElementTraceResult represents the results from a trace operation.
 */
public final class UtilityElementTraceResult extends UtilityTraceResult {

  private List<UtilityElement> mUtilityElements;

  private final CoreUtilityElementTraceResult mCoreUtilityElementTraceResult;

  @Override
  public CoreUtilityElementTraceResult getInternal() {
    return mCoreUtilityElementTraceResult;
  }

  /**
   * Creates a wrapper instance around a core utility element trace result instance. Not subclassable.
   * 
   * @param coreUtilityElementTraceResult the core utility element trace result to wrap
   */
  private UtilityElementTraceResult(CoreUtilityElementTraceResult coreUtilityElementTraceResult) {
    // The superclass gets the same core object so shared result data is read from it.
    super(coreUtilityElementTraceResult);

    mCoreUtilityElementTraceResult = coreUtilityElementTraceResult;
  }

  /**
   * Returns the wrapper instance corresponding to the given core utility element trace result
   * instance.
   * 
   * @param coreUtilityElementTraceResult the core utility element trace result instance to wrap
   * @return the wrapper instance corresponding to the given core utility element trace result
   *         instance.
   */
  public static UtilityElementTraceResult createFromInternal(
      CoreUtilityElementTraceResult coreUtilityElementTraceResult) {
    if (coreUtilityElementTraceResult != null) {
      return new UtilityElementTraceResult(coreUtilityElementTraceResult);
    } else {
      return null;
    }
  }

  /**
   * Returns a list of utility elements that are part of the trace result.
   * 
   * @return list of utility elements that are part of the trace result
   */
  public List<UtilityElement> getElements() {
    // Built once; the list of wrappers is reused across calls.
    if (mUtilityElements == null) {
      com.esri.arcgisruntime.internal.jni.CoreArray coreRet = mCoreUtilityElementTraceResult.getElements();
      mUtilityElements = ListConverter.convert(coreRet);
    }
    return mUtilityElements;
  }
}
