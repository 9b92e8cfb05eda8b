/*
 * Stand-in for the native core's feature fences of location alerts (CoreFeatureFenceParameters' JNI
 * methods), as a map's alert read from its web map (ShadowCoreAlvevexInfo) holds them: the features
 * of one of the map's feature tables (GeodatabaseFile), those its where clause keeps, and the buffer
 * distance around them; its table and where clause read back.
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreFeatureFenceParameters;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreFeatureFenceParameters.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreFeatureFenceParameters {

  /** The object behind the parameters' handle: the table, its where clause (null for all) and the buffer distance. */
  static final class FeatureFence {
    final GeodatabaseFile.Table table;
    final String whereClause;
    final double bufferDistance;

    FeatureFence(GeodatabaseFile.Table table, String whereClause, double bufferDistance) {
      this.table = table;
      this.whereClause = whereClause;
      this.bufferDistance = bufferDistance;
    }
  }

  private static FeatureFence fence(long handle) {
    return RuntimeCore.get(handle, FeatureFence.class);
  }

  @Implementation
  protected static long nativeGetFeatureTable(long handle) {
    return RuntimeCore.newHandle(fence(handle).table);
  }

  @Implementation
  protected static byte[] nativeGetWhereClause(long handle) {
    return RuntimeCore.bytes(fence(handle).whereClause);
  }
}
