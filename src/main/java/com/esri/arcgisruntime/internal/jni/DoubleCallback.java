/*
 * Callback interface that delivers one double through onValue and returns nothing.
 */
package com.esri.arcgisruntime.internal.jni;

public interface DoubleCallback {
   void onValue(double value);
}
