package com.esri.arcgisruntime.internal.jni;

/**
 * Edit operation types with their native values.
 */
public enum EditOperationType {

  /**
   * Add operation.
   */
  ADD(0),

  /**
   * New operation.
   */
  NEW(1),

  /**
   * Subtract operation.
   */
  SUBTRACT(2);

  /**
   * Native code for the operation; the constants are declared in code order starting at 0.
   */
  private final int mValue;

  EditOperationType(int pValue) {
    mValue = pValue;
  }

  /**
   * Returns the native code to pass across the native boundary.
   */
  public int getValue() {
    return mValue;
  }
}
