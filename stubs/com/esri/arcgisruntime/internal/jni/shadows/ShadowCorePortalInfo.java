/*
 * Stand-in for the native core's portal information (CorePortalInfo's JNI methods) as far as a
 * portal's load reaches them: the information made from the portal's JSON (its description as the
 * portal serves it), held as that JSON, and its release. Its licence information is not read here.
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CorePortalInfo;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CorePortalInfo.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCorePortalInfo {

  /** The portal information of the core: the JSON it was made from. */
  static final class PortalInfo {
    final String json;

    PortalInfo(String json) {
      this.json = json;
    }
  }

  @Implementation
  protected static long nativeCreateWithJSON(String json) {
    return RuntimeCore.newHandle(new PortalInfo(json));
  }

  @Implementation
  public static void nativeDestroy(long handle) {
    RuntimeCore.destroy(handle);
  }
}
