/*
 * Stand-in for the native core's feature query results (CoreFeatureQueryResult's JNI methods) as
 * far as a geodatabase table's query reaches them (GeodatabaseFile.QueryResult): an iterator over
 * its features (feature elements, ShadowCoreIterator), its geometry type and spatial reference (its table's), and the
 * release. All the features that matched come back at once, so the transfer limit is never
 * exceeded.
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreFeatureQueryResult;
import com.esri.arcgisruntime.internal.jni.ElementType;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreFeatureQueryResult.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreFeatureQueryResult {

  private static GeodatabaseFile.QueryResult result(long handle) {
    return RuntimeCore.get(handle, GeodatabaseFile.QueryResult.class);
  }

  @Implementation
  protected static long nativeIterator(long handle) {
    return iterator(result(handle).features);
  }

  /** A new iterator over the features (feature elements); a related features' query result's too. */
  static long iterator(List<GeodatabaseFile.Feature> features) {
    List<ShadowCoreElement.Element> elements = new ArrayList<>();
    for (GeodatabaseFile.Feature feature : features) {
      elements.add(new ShadowCoreElement.Element(ElementType.FEATURE, feature));
    }
    return RuntimeCore.newHandle(new ShadowCoreIterator.Iterator(elements));
  }

  @Implementation
  protected static int nativeGetGeometryType(long handle) {
    return result(handle).table.geometryType;
  }

  @Implementation
  protected static long nativeGetSpatialReference(long handle) {
    return ShadowCoreSpatialReference.nativeCreate(result(handle).table.wkid);
  }

  @Implementation
  protected static boolean nativeGetIsTransferLimitExceeded(long handle) {
    return false;
  }

  @Implementation
  public static void nativeDestroy(long handle) {
    RuntimeCore.destroy(handle);
  }
}
