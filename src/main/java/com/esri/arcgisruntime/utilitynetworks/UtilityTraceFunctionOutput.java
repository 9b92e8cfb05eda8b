/*
 * Wraps one native core trace function output. Each getter asks the core object on every call and
 * converts the answer to a public type: the function through UtilityTraceFunction's factory, and
 * the computed value through ElementFactory. Nothing is cached in this class.
 */
package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.jni.CoreUtilityTraceFunctionOutput;
import com.esri.arcgisruntime.internal.util.ElementFactory;

/**
 * The value one function of a trace computed.
 */
public final class UtilityTraceFunctionOutput {

  private final CoreUtilityTraceFunctionOutput mCoreUtilityTraceFunctionOutput;

  private UtilityTraceFunctionOutput(CoreUtilityTraceFunctionOutput coreUtilityTraceFunctionOutput) {
    mCoreUtilityTraceFunctionOutput = coreUtilityTraceFunctionOutput;
  }

  public static UtilityTraceFunctionOutput createFromInternal(
      CoreUtilityTraceFunctionOutput coreUtilityTraceFunctionOutput) {
    // Null in gives null out, so a wrapper is never built around a null core object.
    return coreUtilityTraceFunctionOutput != null ? new UtilityTraceFunctionOutput(coreUtilityTraceFunctionOutput)
        : null;
  }

  public UtilityTraceFunction getFunction() {
    // Converts the core function again on every call; this class keeps no copy of it.
    return UtilityTraceFunction.createFromInternal(mCoreUtilityTraceFunctionOutput.getFunction());
  }

  /**
   * Gets the value the function computed.
   *
   * @return the value
   */
  public Object getResult() {
    // The result comes back as Object, so callers must check its runtime type before casting.
    return ElementFactory.fromInternal(mCoreUtilityTraceFunctionOutput.getResult());
  }

  public CoreUtilityTraceFunctionOutput getInternal() {
    return mCoreUtilityTraceFunctionOutput;
  }
}
