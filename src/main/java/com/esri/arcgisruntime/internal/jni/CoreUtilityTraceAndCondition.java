package com.esri.arcgisruntime.internal.jni;

/**
 * Trace condition that combines a left and a right condition with a logical AND.
 */
public class CoreUtilityTraceAndCondition extends UtilityTraceConditionImpl {

  /**
   * Constructs an instance of this class from the specified handle.
   *
   * @return instance or null if handle is 0
   */
    public static CoreUtilityTraceAndCondition fromHandle(long handle) {
        CoreUtilityTraceAndCondition instance = null;
        if (0 != handle) {
            // Called from CoreUtilityTraceCondition.fromHandle once the native type is known to be
            // an AND condition.
            instance = new CoreUtilityTraceAndCondition();
            if (0 != instance.handle) {
                // Destruction goes through the base class, which owns disposal of every condition
                // handle.
                CoreUtilityTraceCondition.nativeDestroy(instance.handle);
            }
            instance.handle = handle;
        }

        return instance;
    }

  /**
   * Creates an object that wraps a native handle.
   */
  private CoreUtilityTraceAndCondition() {

    }

    private static native long nativeGetLeftExpression(long handle);

    private static native long nativeGetRightExpression(long handle);

    private static native long nativeCreateWithTraceConditions(long left, long right);

    public CoreUtilityTraceAndCondition(UtilityTraceConditionImpl left, UtilityTraceConditionImpl right) {
        // A null operand is passed to native code as handle 0.
        handle = nativeCreateWithTraceConditions(((left != null) ? left.getHandle() : 0), ((right != null) ? right.getHandle() : 0));
    }

    public UtilityTraceConditionImpl getLeftExpression() {
        // The base fromHandle returns the concrete subtype matching the native object type, or
        // null for handle 0.
        return (UtilityTraceConditionImpl) CoreUtilityTraceCondition.fromHandle(nativeGetLeftExpression(getHandle()));
    }

    public UtilityTraceConditionImpl getRightExpression() {
        return (UtilityTraceConditionImpl) CoreUtilityTraceCondition.fromHandle(nativeGetRightExpression(getHandle()));
    }
}
