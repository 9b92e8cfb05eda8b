/*
 * Stand-in for the native core's query parameters (CoreQueryParameters' JNI methods) as far as the
 * tracking job's queries of a geodatabase table reach them (GeodatabaseFile.Query): the where
 * clause, the maximum number of features, the result offset, whether geometries come back, the
 * order by fields and object ids (arrays the parameters hold), the geometry and spatial relationship
 * (intersects) of the tracks layer's queries, the spatial reference of the features' geometries (a link's
 * query in the map's), and the release.
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreQueryParameters;

import java.nio.charset.StandardCharsets;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreQueryParameters.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreQueryParameters {

  private static GeodatabaseFile.Query query(long handle) {
    return RuntimeCore.get(handle, GeodatabaseFile.Query.class);
  }

  @Implementation
  protected static long nativeCreate() {
    return RuntimeCore.newHandle(new GeodatabaseFile.Query());
  }

  @Implementation
  protected static byte[] nativeGetWhereClause(long handle) {
    return query(handle).whereClause.getBytes(StandardCharsets.UTF_8);
  }

  @Implementation
  protected static void nativeSetWhereClause(long handle, String whereClause) {
    query(handle).whereClause = whereClause != null ? whereClause : "";
  }

  @Implementation
  protected static int nativeGetMaxFeatures(long handle) {
    return query(handle).maxFeatures;
  }

  @Implementation
  protected static void nativeSetMaxFeatures(long handle, int maxFeatures) {
    query(handle).maxFeatures = maxFeatures;
  }

  @Implementation
  protected static int nativeGetResultOffset(long handle) {
    return query(handle).resultOffset;
  }

  @Implementation
  protected static void nativeSetResultOffset(long handle, int resultOffset) {
    query(handle).resultOffset = resultOffset;
  }

  @Implementation
  protected static boolean nativeGetReturnGeometry(long handle) {
    return query(handle).returnGeometry;
  }

  @Implementation
  protected static void nativeSetReturnGeometry(long handle, boolean returnGeometry) {
    query(handle).returnGeometry = returnGeometry;
  }

  @Implementation
  protected static long nativeGetOrderByFields(long handle) {
    return RuntimeCore.newHandle(query(handle).orderBy);
  }

  @Implementation
  protected static long nativeGetObjectIds(long handle) {
    return RuntimeCore.newHandle(query(handle).objectIds);
  }

  @Implementation
  public static void nativeDestroy(long handle) {
    RuntimeCore.destroy(handle);
  }

  /** The geometry the features must meet (the tracks layer's visible area, a tapped track's vertex), held as given. */
  @Implementation
  protected static void nativeSetGeometry(long handle, long geometry) {
    query(handle).geometry = geometry != 0 ? ShadowCoreGeometry.geometry(geometry) : null;
  }

  /** The spatial reference the features' geometries come back in (ShadowCoreFeatureTable projects them), held as given. */
  @Implementation
  protected static void nativeSetOutSpatialReference(long handle, long spatialReference) {
    query(handle).outSpatialReference = spatialReference != 0 ? RuntimeCore.get(spatialReference, ShadowCoreSpatialReference.SpatialReference.class) : null;
  }

  @Implementation
  protected static void nativeSetSpatialRelationship(long handle, int spatialRelationship) {
    query(handle).spatialRelationship = spatialRelationship;
  }
}
