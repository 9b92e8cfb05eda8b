/*
 * Stand-in for the native core's geodatabase feature tables (CoreGeodatabaseFeatureTable's JNI
 * methods) as far as a link's edit reaches the user's tracks table (GeodatabaseFile): the
 * geodatabase a table belongs to, as a new handle of it.
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreGeodatabaseFeatureTable;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreGeodatabaseFeatureTable.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreGeodatabaseFeatureTable {

  @Implementation
  protected static long nativeGetGeodatabase(long handle) {
    return RuntimeCore.handleOf(ShadowCoreFeatureTable.table(handle).geodatabase);
  }
}
