/*
 * Callback interface whose one method, onElementReference, receives a CoreElementReference.
 */
package com.esri.arcgisruntime.internal.jni;

public interface ElementReferenceListener {
   void onElementReference(CoreElementReference elementReference);
}
