/*
 * Callback interface whose one method, onRelease, takes no arguments and returns nothing.
 */
package com.esri.arcgisruntime.internal.jni;

public interface ReleaseListener {
   void onRelease();
}
