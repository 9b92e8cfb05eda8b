/*
 * Stand-in for the native core's order by fields of a query (CoreOrderBy's JNI methods): a field
 * name and sort order held as made (GeodatabaseFile.OrderBy), read back, and the release.
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreOrderBy;

import java.nio.charset.StandardCharsets;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreOrderBy.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreOrderBy {

  private static GeodatabaseFile.OrderBy orderBy(long handle) {
    return RuntimeCore.get(handle, GeodatabaseFile.OrderBy.class);
  }

  /** An order by no field yet, which a wrapper is built with before it takes an existing handle. */
  @Implementation
  protected static long nativeCreate() {
    return RuntimeCore.newHandle(new GeodatabaseFile.OrderBy("", 0));
  }

  @Implementation
  protected static long nativeCreateWith(String fieldName, int order) {
    return RuntimeCore.newHandle(new GeodatabaseFile.OrderBy(fieldName, order));
  }

  @Implementation
  protected static byte[] nativeGetFieldName(long handle) {
    return orderBy(handle).fieldName.getBytes(StandardCharsets.UTF_8);
  }

  @Implementation
  protected static int nativeGetSortOrder(long handle) {
    return orderBy(handle).sortOrder;
  }

  @Implementation
  public static void nativeDestroy(long handle) {
    RuntimeCore.destroy(handle);
  }
}
