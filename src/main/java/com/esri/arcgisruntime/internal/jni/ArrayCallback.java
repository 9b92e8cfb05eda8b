/*
 * Callback that receives two strings, a CoreArray and a CoreElementReference in a single call.
 */
package com.esri.arcgisruntime.internal.jni;

public interface ArrayCallback {
   void onResult(String first, String second, CoreArray array, CoreElementReference elementReference);
}
