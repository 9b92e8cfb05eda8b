/*
 * Stand-in for the native core's spatial references (CoreSpatialReference's JNI methods) as far as
 * the user's settings reach them: a reference made from a well-known id (the default location
 * profile's WGS84), its id, its JSON (the id alone), equality by id, and its release. Tests that build a user's settings
 * name it in their @Config(shadows = ...).
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreSpatialReference;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreSpatialReference.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreSpatialReference {

  /** The object behind a spatial reference's handle: its well-known id. */
  static final class SpatialReference {
    final int wkid;

    SpatialReference(int wkid) {
      this.wkid = wkid;
    }
  }

  @Implementation
  protected static long nativeCreate(int wkid) {
    return RuntimeCore.newHandle(new SpatialReference(wkid));
  }

  @Implementation
  protected static int nativeGetWKID(long pointer) {
    return RuntimeCore.get(pointer, SpatialReference.class).wkid;
  }

  @Implementation
  protected static byte[] nativeToJSON(long pointer) {
    return ("{\"wkid\":" + nativeGetWKID(pointer) + "}").getBytes(java.nio.charset.StandardCharsets.UTF_8);
  }

  @Implementation
  protected static boolean nativeEquals(long pointer, long other) {
    return other != 0 && nativeGetWKID(pointer) == nativeGetWKID(other);
  }

  @Implementation
  public static void nativeDestroy(long pointer) {
    RuntimeCore.destroy(pointer);
  }
}
