/*
 * Callback interface whose single method, onCancel, takes no arguments and returns nothing.
 */
package com.esri.arcgisruntime.internal.jni;

public interface CancelListener {
   void onCancel();
}
