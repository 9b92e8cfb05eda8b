/*
 * Stand-in for the native core's related query parameters (CoreRelatedQueryParameters' JNI methods)
 * as far as a feature's related records reach them: the relationship (a ShadowCoreRelationshipInfo
 * object), and the where clause, maximum number of features, result offset, whether geometries
 * come back and the order by fields, held as a query's (GeodatabaseFile.Query).
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreRelatedQueryParameters;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Each method looks up the one RelatedQuery object behind the handle through RuntimeCore, so every
 * getter and setter on a handle reads and changes that shared object until nativeDestroy releases
 * it; the relationship is held as the JSON object behind the given relationship info handle, or as
 * null when that handle is 0.
 */
@Implements(value = CoreRelatedQueryParameters.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreRelatedQueryParameters {

  /** The object behind the parameters' handle. */
  static final class RelatedQuery {
    JSONObject relationship;
    final GeodatabaseFile.Query query = new GeodatabaseFile.Query();
  }

  static RelatedQuery parameters(long handle) {
    return RuntimeCore.get(handle, RelatedQuery.class);
  }

  @Implementation
  protected static long nativeCreateWithRelationshipInfo(long relationshipInfo) {
    RelatedQuery parameters = new RelatedQuery();
    parameters.relationship = relationshipInfo != 0 ? ShadowCoreRelationshipInfo.relationship(relationshipInfo) : null;
    return RuntimeCore.newHandle(parameters);
  }

  @Implementation
  protected static long nativeGetRelationshipInfo(long handle) {
    return RuntimeCore.handleOf(parameters(handle).relationship);
  }

  @Implementation
  protected static void nativeSetRelationshipInfo(long handle, long relationshipInfo) {
    parameters(handle).relationship = relationshipInfo != 0 ? ShadowCoreRelationshipInfo.relationship(relationshipInfo) : null;
  }

  @Implementation
  protected static long nativeGetOrderByFields(long handle) {
    return RuntimeCore.newHandle(parameters(handle).query.orderBy);
  }

  @Implementation
  protected static byte[] nativeGetWhereClause(long handle) {
    return parameters(handle).query.whereClause.getBytes(StandardCharsets.UTF_8);
  }

  @Implementation
  protected static void nativeSetWhereClause(long handle, String whereClause) {
    parameters(handle).query.whereClause = whereClause != null ? whereClause : "";
  }

  @Implementation
  protected static int nativeGetMaxFeatures(long handle) {
    return parameters(handle).query.maxFeatures;
  }

  @Implementation
  protected static void nativeSetMaxFeatures(long handle, int maxFeatures) {
    parameters(handle).query.maxFeatures = maxFeatures;
  }

  @Implementation
  protected static int nativeGetResultOffset(long handle) {
    return parameters(handle).query.resultOffset;
  }

  @Implementation
  protected static void nativeSetResultOffset(long handle, int resultOffset) {
    parameters(handle).query.resultOffset = resultOffset;
  }

  @Implementation
  protected static boolean nativeGetReturnGeometry(long handle) {
    return parameters(handle).query.returnGeometry;
  }

  @Implementation
  protected static void nativeSetReturnGeometry(long handle, boolean returnGeometry) {
    parameters(handle).query.returnGeometry = returnGeometry;
  }

  @Implementation
  public static void nativeDestroy(long handle) {
    RuntimeCore.destroy(handle);
  }
}
