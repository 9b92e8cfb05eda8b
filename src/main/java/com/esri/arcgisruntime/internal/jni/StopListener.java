/*
 * Callback interface whose single method, onStop, has no parameters and no result.
 */
package com.esri.arcgisruntime.internal.jni;

public interface StopListener {
   void onStop();
}
