/*
 * Callback interface with a single no-argument method, onDone, that returns nothing.
 */
package com.esri.arcgisruntime.internal.jni;

public interface DoneListener {
   void onDone();
}
