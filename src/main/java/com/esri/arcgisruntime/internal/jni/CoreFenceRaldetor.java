/*
 * Wraps a native fence rule object built from a feed, a fence rule type and fence parameters,
 * optionally with a message expression and a name. The constructors pass each argument's native
 * handle, using 0 for null, and store the returned handle in the inherited field. fromHandle
 * instead adopts an existing handle. Getters and setters convert between the Java enums and their
 * int codes on each call. getFenceParameters returns a typed wrapper through the
 * CoreFenceParameters.fromHandle dispatch.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Handle ownership and destruction are in CoreRaldetor; this class adds only the fence-specific
 * native calls.
 */
public class CoreFenceRaldetor extends CoreRaldetor {

  private static native long nativeCreateWithFeedAndRuleAndFence(long feed, int ruleType, long fenceParameters);

  private static native long nativeCreateWithFeedRuleFenceMessageExpressionAndName(long feed, int ruleType, long fenceParameters, long messageExpression, String name);

  private static native int nativeGetEnterExitSpatialRelationship(long fenceRaldetor);

  private static native int nativeGetFeedAccuracyMode(long fenceRaldetor);

  private static native long nativeGetFenceParameters(long fenceRaldetor);

  private static native int nativeGetRuleType(long fenceRaldetor);

  private static native void nativeSetEnterExitSpatialRelationship(long fenceRaldetor, int enterExitSpatialRelationship);

  private static native void nativeSetFeedAccuracyMode(long fenceRaldetor, int feedAccuracyMode);

  private static native void nativeSetRuleType(long fenceRaldetor, int ruleType);

  /**
   * Used only by fromHandle, which assigns the handle after construction.
   */
  private CoreFenceRaldetor() {

  }

  public CoreFenceEnterExitSpatialRelationship getEnterExitSpatialRelationship() {
    // Each getter reads the current native value through the handle; nothing is held on the Java
    // side.
    return CoreFenceEnterExitSpatialRelationship.fromValue(CoreFenceRaldetor.nativeGetEnterExitSpatialRelationship(getHandle()));
  }

  public CoreFenceRaldetorFeedAccuracyMode getFeedAccuracyMode() {
    return CoreFenceRaldetorFeedAccuracyMode.fromValue(CoreFenceRaldetor.nativeGetFeedAccuracyMode(getHandle()));
  }

  public CoreFenceParameters getFenceParameters() {
    // Goes through the type dispatch in CoreFenceParameters.fromHandle, so the result matches the
    // native object's type, or is null when native code returns 0.
    return CoreFenceParameters.fromHandle(CoreFenceRaldetor.nativeGetFenceParameters(getHandle()));
  }

  public FenceRuleType getRuleType() {
    return FenceRuleType.fromValue(CoreFenceRaldetor.nativeGetRuleType(getHandle()));
  }

  /**
   * Set the enterExitSpatialRelationship
   * @param value CoreFenceEnterExitSpatialRelationship
   */
  public void setEnterExitSpatialRelationship(CoreFenceEnterExitSpatialRelationship value) {
    // value must be non-null: its int code is read before the native call, so a null value throws
    // NullPointerException.
    CoreFenceRaldetor.nativeSetEnterExitSpatialRelationship(getHandle(), value.getValue());
  }

  /**
   * Set the feed accuracy mode
   * @param value  CoreFenceRaldetorFeedAccuracyMode
   */
  public void setFeedAccuracyMode(CoreFenceRaldetorFeedAccuracyMode value) {
    CoreFenceRaldetor.nativeSetFeedAccuracyMode(getHandle(), value.getValue());
  }

  /**
   * Set the fence rule type
   * @param value FenceRuleType
   */
  public void setRuleType(FenceRuleType value) {
    CoreFenceRaldetor.nativeSetRuleType(getHandle(), value.getValue());
  }

  public CoreFenceRaldetor(CoreRaldetorFeed feed, FenceRuleType ruleType, CoreFenceParameters fenceParameters) {
    // ruleType is dereferenced for its code, so it must be non-null. A null feed or
    // fenceParameters is passed as handle 0.
    handle = CoreFenceRaldetor.nativeCreateWithFeedAndRuleAndFence(
        feed != null ? feed.getHandle() : 0,
        ruleType.getValue(),
        fenceParameters != null ? fenceParameters.getHandle() : 0
    );
  }

  public CoreFenceRaldetor(CoreRaldetorFeed feed, FenceRuleType ruleType, CoreFenceParameters fenceParameters, CoreArcadeExpression messageExpression, String name) {
    // name is passed as a Java String, unlike the handle arguments, so a null name reaches native
    // code as null rather than 0.
    handle = CoreFenceRaldetor.nativeCreateWithFeedRuleFenceMessageExpressionAndName(
        feed != null ? feed.getHandle() : 0,
        ruleType.getValue(),
        fenceParameters != null ? fenceParameters.getHandle() : 0,
        messageExpression != null ? messageExpression.getHandle() : 0,
        name
    );
  }

  public static CoreFenceRaldetor fromHandle(long handle) {
    CoreFenceRaldetor coreFenceRaldetor = null;
    // A 0 handle gives null instead of an empty wrapper.
    if (handle != 0) {
      coreFenceRaldetor = new CoreFenceRaldetor();
      if (coreFenceRaldetor.handle != 0) {
        CoreRaldetor.nativeDestroy(coreFenceRaldetor.handle);
      }
      // The handle is assigned directly, so adopting a handle makes no native create call.
      coreFenceRaldetor.handle = handle;
    }
    return coreFenceRaldetor;
  }
}
