/*
 * Stand-in for the native core's coded values (CoreCodedValue's JNI methods) as far as a coded value
 * domain's values reach them (ShadowCoreDomain.CodedValue): the code, the name and the release.
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreCodedValue;

import java.nio.charset.StandardCharsets;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreCodedValue.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreCodedValue {

  private static ShadowCoreDomain.CodedValue value(long handle) {
    return RuntimeCore.get(handle, ShadowCoreDomain.CodedValue.class);
  }

  @Implementation
  protected static long nativeGetCode(long handle) {
    return ShadowCoreElement.handle(value(handle).code);
  }

  @Implementation
  protected static byte[] nativeGetName(long handle) {
    return value(handle).name.getBytes(StandardCharsets.UTF_8);
  }

  @Implementation
  public static void nativeDestroy(long handle) {
    RuntimeCore.destroy(handle);
  }
}
