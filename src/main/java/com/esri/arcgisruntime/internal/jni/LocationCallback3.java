/*
 * Callback interface that hands one CoreLocation to onLocation, with no return value.
 */
package com.esri.arcgisruntime.internal.jni;

public interface LocationCallback3 {
   void onLocation(CoreLocation location);
}
