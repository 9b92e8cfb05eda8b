/*
 * Stand-in for the native core's licence object (CoreLicense's JNI methods): its level, and freeing it.
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreLicense;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreLicense.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreLicense {

  /** The level's native value (CoreLicenseLevel's values are 0 to 4 in the order of its constants). */
  @Implementation
  protected static int nativeGetLicenseLevel(long handle) {
    return RuntimeCore.get(handle, RuntimeCore.License.class).level.ordinal();
  }

  @Implementation
  protected static void nativeDestroy(long handle) {
    RuntimeCore.destroy(handle);
  }
}
