/*
 * Callback interface with a single no-argument onDone method and no result.
 */
package com.esri.arcgisruntime.internal.jni;

public interface DoneListener2 {
   void onDone();
}
