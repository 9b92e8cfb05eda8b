/*
 * Stand-in for the native core's related feature query results (CoreRelatedFeatureQueryResult's
 * JNI methods) as far as a feature's related records reach them (RelatedRecords.Result): the
 * feature queried, the relationship, the related table, its fields, geometry type and spatial
 * reference, and an iterator over the related features. All come back at once, so the transfer
 * limit is never exceeded.
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreRelatedFeatureQueryResult;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreRelatedFeatureQueryResult.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreRelatedFeatureQueryResult {

  private static RelatedRecords.Result result(long handle) {
    return RuntimeCore.get(handle, RelatedRecords.Result.class);
  }

  @Implementation
  protected static long nativeGetFeature(long handle) {
    return RuntimeCore.newHandle(result(handle).feature);
  }

  @Implementation
  protected static long nativeGetRelationshipInfo(long handle) {
    return RuntimeCore.newHandle(result(handle).relationship);
  }

  @Implementation
  protected static long nativeGetRelatedTable(long handle) {
    return RuntimeCore.newHandle(result(handle).relatedTable);
  }

  @Implementation
  protected static long nativeGetFields(long handle) {
    return ShadowCoreFeatureTable.nativeGetFields(nativeGetRelatedTable(handle));
  }

  @Implementation
  protected static int nativeGetGeometryType(long handle) {
    return result(handle).relatedTable.geometryType;
  }

  /** The related table's spatial reference; none (0) for a table without geometries. */
  @Implementation
  protected static long nativeGetSpatialReference(long handle) {
    int wkid = result(handle).relatedTable.wkid;
    return wkid != 0 ? ShadowCoreSpatialReference.nativeCreate(wkid) : 0;
  }

  @Implementation
  protected static boolean nativeGetIsTransferLimitExceeded(long handle) {
    result(handle);
    return false;
  }

  @Implementation
  protected static long nativeIterator(long handle) {
    return ShadowCoreFeatureQueryResult.iterator(result(handle).features);
  }

  @Implementation
  public static void nativeDestroy(long handle) {
    RuntimeCore.destroy(handle);
  }
}
