/*
 * Stand-in for the native core's ArcGIS feature tables (CoreArcGISFeatureTable's JNI methods) as far
 * as the tracking job reaches a geodatabase's table (GeodatabaseFile): the name of its object id
 * field.
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreArcGISFeatureTable;

import java.nio.charset.StandardCharsets;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreArcGISFeatureTable.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreArcGISFeatureTable {

  @Implementation
  protected static byte[] nativeGetObjectIdField(long handle) {
    return ShadowCoreFeatureTable.table(handle).objectIdField.getBytes(StandardCharsets.UTF_8);
  }
}
