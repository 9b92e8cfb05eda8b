/*
 * Wraps a core function trace result as a UtilityTraceResult. The same core object goes to the
 * superclass, and a typed reference is kept here to read the function outputs; the factory returns
 * null for a null core result.
 */
package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.jni.CoreUtilityFunctionTraceResult;
import com.esri.arcgisruntime.internal.util.ListConverter;

import java.util.List;

/**
 * The values the functions of a trace computed over the elements it found.
 */
public final class UtilityFunctionTraceResult extends UtilityTraceResult {

  private final CoreUtilityFunctionTraceResult mCoreUtilityFunctionTraceResult;

  private List<UtilityTraceFunctionOutput> mFunctionOutputs;

  private UtilityFunctionTraceResult(CoreUtilityFunctionTraceResult coreUtilityFunctionTraceResult) {
    super(coreUtilityFunctionTraceResult);
    mCoreUtilityFunctionTraceResult = coreUtilityFunctionTraceResult;
  }

  public static UtilityFunctionTraceResult createFromInternal(
      CoreUtilityFunctionTraceResult coreUtilityFunctionTraceResult) {
    return coreUtilityFunctionTraceResult != null ? new UtilityFunctionTraceResult(coreUtilityFunctionTraceResult)
        : null;
  }

  public List<UtilityTraceFunctionOutput> getFunctionOutputs() {
    // The outputs are converted from the core list on the first call only; later calls return that
    // same list without reading the core result again.
    if (mFunctionOutputs == null) {
      mFunctionOutputs = ListConverter.toList(mCoreUtilityFunctionTraceResult.getFunctionOutputs());
    }
    return mFunctionOutputs;
  }

  @Override
  public CoreUtilityFunctionTraceResult getInternal() {
    return mCoreUtilityFunctionTraceResult;
  }
}
