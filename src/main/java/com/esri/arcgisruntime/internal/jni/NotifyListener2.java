/*
 * Callback interface with a single no-argument onNotify method that returns nothing.
 */
package com.esri.arcgisruntime.internal.jni;

public interface NotifyListener2 {
   void onNotify();
}
