/*
 * Stand-in for the native core's GUIDs (CoreGUID's JNI methods) as far as a feature's global id
 * attribute reaches them: a GUID made from its text (with or without braces; none given: the nil
 * GUID), held as a java.util.UUID, its text read back (without braces, as java.util.UUID reads it) and its release.
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreGUID;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreGUID.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreGUID {

  /** The GUID a text stands for, braces or not. */
  static UUID parse(String text) {
    return UUID.fromString(text.replace("{", "").replace("}", ""));
  }

  /** A GUID's text as a geodatabase holds it: in braces, upper case. */
  static String braced(UUID guid) {
    return "{" + guid.toString().toUpperCase(java.util.Locale.ROOT) + "}";
  }

  @Implementation
  protected static long nativeCreate() {
    return RuntimeCore.newHandle(new UUID(0, 0));
  }

  @Implementation
  protected static long nativeCreateFromString(String text) {
    return RuntimeCore.newHandle(parse(text));
  }

  @Implementation
  protected static byte[] nativeToString(long handle) {
    return RuntimeCore.get(handle, UUID.class).toString().getBytes(StandardCharsets.UTF_8);
  }

  @Implementation
  public static void nativeDestroy(long handle) {
    RuntimeCore.destroy(handle);
  }
}
