/*
 * Callback interface whose one method, onReady, takes no arguments and returns nothing.
 */
package com.esri.arcgisruntime.internal.jni;

public interface ReadyListener {
   void onReady();
}
