/*
 * Stand-in for the native core's multipoints (CoreMultipoint's JNI methods): a handle to its points
 * (ShadowCoreGeometry holds a multipoint as one part of points).
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreMultipoint;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreMultipoint.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreMultipoint {

  /** The multipoint's points (an empty collection when it has none). */
  @Implementation
  protected static long nativeGetPoints(long handle) {
    ShadowCoreGeometry.Parts parts = RuntimeCore.get(handle, ShadowCoreGeometry.Multipart.class).parts;
    return RuntimeCore.newHandle(parts.parts.isEmpty() ? new ShadowCoreGeometry.Part(parts.spatialReference) : parts.parts.get(0));
  }
}
