/*
 * Callback that hands over three CoreDistance values in a single onDistances call.
 */
package com.esri.arcgisruntime.internal.jni;

public interface DistanceListener {
  void onDistances(CoreDistance first, CoreDistance second, CoreDistance third);
}
