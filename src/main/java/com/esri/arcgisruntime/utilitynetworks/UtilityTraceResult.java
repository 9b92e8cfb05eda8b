package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.jni.CoreUtilityTraceResult;
import com.esri.arcgisruntime.internal.util.ListConverter;

import java.util.List;

/**
 * The base class of the results of a trace: the elements, the function outputs or the geometry it found.
 */
public abstract class UtilityTraceResult {

  /**
   * The kinds of result a trace can return.
   */
  public enum Type {
    ELEMENTS,
    FUNCTION_OUTPUTS,
    GEOMETRY
  }

  private final CoreUtilityTraceResult mCoreUtilityTraceResult;

  private List<String> mWarnings;

  protected UtilityTraceResult(CoreUtilityTraceResult coreUtilityTraceResult) {
    mCoreUtilityTraceResult = coreUtilityTraceResult;
  }

  /**
   * Gets the warnings the trace reported.
   *
   * @return the warnings
   */
  public List<String> getWarnings() {
    if (mWarnings == null) {
      mWarnings = ListConverter.toList(mCoreUtilityTraceResult.getWarnings());
    }
    return mWarnings;
  }

  public CoreUtilityTraceResult getInternal() {
    return mCoreUtilityTraceResult;
  }
}
