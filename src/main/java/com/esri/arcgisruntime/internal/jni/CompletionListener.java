/*
 * Callback interface whose one method, onComplete, has no parameters and no result.
 */
package com.esri.arcgisruntime.internal.jni;

public interface CompletionListener {
   void onComplete();
}
