/*
 * Associates trace result object kinds with codes 0 to 2 and converts a code back to its constant.
 */
package com.esri.arcgisruntime.internal.jni;

public enum UtilityTraceResultObjectType {
  UTILITYELEMENTTRACERESULT(0),
  UTILITYFUNCTIONTRACERESULT(1),
  UTILITYGEOMETRYTRACERESULT(2);

  private final int mValue;

  private UtilityTraceResultObjectType(int value) {
    mValue = value;
  }

  /**
   * Searches values() through the private mValue field, as there is no getter; a code outside 0 to
   * 2 throws UnsupportedOperationException.
   */
  public static UtilityTraceResultObjectType fromValue(int value) {
    UtilityTraceResultObjectType result = null;
    for(UtilityTraceResultObjectType elem : UtilityTraceResultObjectType.values()) {
      if(value == elem.mValue) {
        result = elem;
        break;
      }
    }

    if(result == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreUtilityTraceResultObjectType.values()");
    }

    return result;
  }
}
