/*
 * Stand-in for the native core's polylines and polygons (CoreMultipart's JNI methods): a handle to
 * their parts (ShadowCoreGeometry.Parts, read through ShadowCoreImmutablePartCollection).
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreMultipart;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreMultipart.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreMultipart {

  @Implementation
  protected static long nativeGetParts(long handle) {
    return RuntimeCore.newHandle(RuntimeCore.get(handle, ShadowCoreGeometry.Multipart.class).parts);
  }
}
