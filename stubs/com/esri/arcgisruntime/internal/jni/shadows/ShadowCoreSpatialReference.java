/*
 * Stand-in for the native core's spatial references (CoreSpatialReference's JNI methods) as far as
 * the user's settings and the map screen reach them: a reference made from a well-known id (the
 * default location profile's WGS84) or from its JSON (its wkid, else its latestWkid), its id, its
 * JSON (the id alone), equality by id, and its release; whether it is geographic or projected, by
 * the ranges of well-known ids (geographic 4000-4999, 37000-37999, 104000-104999; other ids
 * projected), and the geographic system under a projected one (WGS84 under Web Mercator and WGS84's
 * UTM zones, else its "gcs" in the app's asset projcs.json, which the transformation catalog reads
 * too). Other base systems and a reference made from well-known text need the projection engine,
 * which can't be had.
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

  /** A reference read from its JSON object (its wkid, else its latestWkid). */
  static SpatialReference fromJson(org.json.JSONObject json) {
    int wkid = json.optInt("wkid", json.optInt("latestWkid", 0));
    if (wkid == 0) {
      throw new IllegalArgumentException("A spatial reference without a wkid needs the projection engine: " + json);
    }
    return new SpatialReference(wkid);
  }

  static boolean isGeographic(int wkid) {
    return (wkid >= 4000 && wkid < 5000) || (wkid >= 37000 && wkid < 38000) || (wkid >= 104000 && wkid < 105000);
  }

  @Implementation
  protected static long nativeFromJSON(String json) throws org.json.JSONException {
    return RuntimeCore.newHandle(fromJson(new org.json.JSONObject(json)));
  }

  @Implementation
  protected static boolean nativeGetIsGeographic(long pointer) {
    return isGeographic(nativeGetWKID(pointer));
  }

  @Implementation
  protected static boolean nativeGetIsProjected(long pointer) {
    return !isGeographic(nativeGetWKID(pointer));
  }

  /** The wkid of the geographic system a system is based on (see above); a geographic one is its own. */
  static int baseGeographic(int wkid) {
    if (isGeographic(wkid)) {
      return wkid;
    }
    if (wkid == 3857 || wkid == 102100 || wkid == 102113 || (wkid > 32600 && wkid <= 32660) || (wkid > 32700 && wkid <= 32760)) {
      return 4326;
    }
    org.json.JSONArray projected = ShadowCoreTransformationCatalog.asset("projcs.json");
    for (int i = 0; i < projected.length(); i++) {
      if (projected.optJSONObject(i).optInt("wkid") == wkid && projected.optJSONObject(i).has("gcs")) {
        return projected.optJSONObject(i).optInt("gcs");
      }
    }
    throw new UnsupportedOperationException("the base geographic system of " + wkid + " needs the projection engine");
  }

  /** A new handle to the geographic system a projected one is based on; a geographic one is its own. */
  @Implementation
  protected static long nativeGetBaseGeographic(long pointer) {
    return RuntimeCore.newHandle(new SpatialReference(baseGeographic(nativeGetWKID(pointer))));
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
