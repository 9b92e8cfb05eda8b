/*
 * Stand-in for the native core's expirations (CoreExpiration's JNI methods) as a mobile map package
 * holds one (OfflineMapFolder's expiration.json): its date, message and type as given, expired once
 * its date has passed.
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreExpiration;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreExpiration.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreExpiration {

  private static JSONObject expiration(long handle) {
    return RuntimeCore.get(handle, JSONObject.class);
  }

  @Implementation
  protected static long nativeGetDateTime(long handle) {
    return ShadowCoreDateTime.newDateTime(expiration(handle).optLong("dateTime"));
  }

  @Implementation
  protected static boolean nativeGetIsExpired(long handle) {
    return expiration(handle).optLong("dateTime") < System.currentTimeMillis();
  }

  @Implementation
  protected static byte[] nativeGetMessage(long handle) {
    return expiration(handle).optString("message").getBytes(StandardCharsets.UTF_8);
  }

  /** ExpirationType2: 0 allows access once expired, 1 prevents it. */
  @Implementation
  protected static int nativeGetType(long handle) {
    return expiration(handle).optString("type").equals("PREVENT_EXPIRED_ACCESS") ? 1 : 0;
  }

  @Implementation
  public static void nativeDestroy(long handle) {
    RuntimeCore.destroy(handle);
  }
}
