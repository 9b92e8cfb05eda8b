/*
 * Callback interface with a single no-argument onComplete method that returns nothing.
 */
package com.esri.arcgisruntime.internal.jni;

public interface CompletionListener3 {
   void onComplete();
}
