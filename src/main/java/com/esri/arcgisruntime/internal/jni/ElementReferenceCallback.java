package com.esri.arcgisruntime.internal.jni;

/**
 * Callback that formats a date-time for the core: the value, the format part to write and the
 * reference that receives the text.
 */
public interface ElementReferenceCallback {
  void onElementReference(CoreDateTime dateTime, DateTimeFormat format, CoreElementReference result);
}
