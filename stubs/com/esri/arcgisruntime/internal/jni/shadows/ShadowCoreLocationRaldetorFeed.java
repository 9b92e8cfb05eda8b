/*
 * Stand-in for the native core's location feeds of location alerts (CoreLocationRaldetorFeed's JNI
 * methods): a feed and the handle of the location data source it reads, as set.
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreLocationRaldetorFeed;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreLocationRaldetorFeed.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreLocationRaldetorFeed {

  /** The object behind a feed's handle: its data source's handle (0 for none). */
  static final class Feed {
    long dataSource;
  }

  @Implementation
  protected static long nativeCreate() {
    return RuntimeCore.newHandle(new Feed());
  }

  @Implementation
  protected static long nativeCreateWithLocationDataSource(long locationDataSource) {
    long handle = nativeCreate();
    nativeSetLocationDataSource(handle, locationDataSource);
    return handle;
  }

  @Implementation
  protected static void nativeSetLocationDataSource(long handle, long value) {
    RuntimeCore.get(handle, Feed.class).dataSource = value;
  }
}
