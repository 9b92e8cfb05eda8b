/*
 * Callback interface with a single no-argument onRefresh method and no result.
 */
package com.esri.arcgisruntime.internal.jni;

public interface RefreshListener {
   void onRefresh();
}
