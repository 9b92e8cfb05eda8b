package com.esri.arcgisruntime.internal.jni;

/**
 * Listener that receives an element reference together with its associated values.
 */
public interface ElementReferenceListener2 {

  /**
   * Called with an element reference.
   *
   * @param value            a numeric value
   * @param code             an integer value
   * @param flag1            the first flag
   * @param flag2            the second flag
   * @param elementReference the element reference
   */
  void onElementReference(double value, int code, boolean flag1, boolean flag2, CoreElementReference elementReference);
}
