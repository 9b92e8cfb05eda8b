/*
 * Enum-like class mapping three reference frame epoch modes to the integers stored on the native
 * side. The constants are numbered in declaration order; swigValue gives a constant's number and
 * swigToEnum turns a number back into its constant.
 */
package com.welvavex.jtddtransformation.wrapped;

public final class RefrenceFrameEpochProxy {
  public final static RefrenceFrameEpochProxy RFE_Reference = new RefrenceFrameEpochProxy("RFE_Reference");
  public final static RefrenceFrameEpochProxy RFE_Current = new RefrenceFrameEpochProxy("RFE_Current");
  public final static RefrenceFrameEpochProxy RFE_UserInput = new RefrenceFrameEpochProxy("RFE_UserInput");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  public static RefrenceFrameEpochProxy swigToEnum(int swigValue) {
    // Fast path when the number equals its array index, e.g. swigToEnum(1) returns swigValues[1],
    // RFE_Current; otherwise a linear scan runs, and a number with no match, such as -1, throws.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + RefrenceFrameEpochProxy.class + " with value " + swigValue);
  }

  private RefrenceFrameEpochProxy(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private RefrenceFrameEpochProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private RefrenceFrameEpochProxy(String swigName, RefrenceFrameEpochProxy swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static RefrenceFrameEpochProxy[] swigValues = { RFE_Reference, RFE_Current, RFE_UserInput };
  /**
   * Runs after the constants above are built, which took swigNext's default 0, then 1 and 2 in
   * turn, so this only resets the counter.
   */
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
