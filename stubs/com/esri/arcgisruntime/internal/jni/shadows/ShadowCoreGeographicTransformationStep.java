/*
 * Stand-in for the native core's geographic transformation steps (CoreGeographicTransformationStep's
 * JNI methods) as far as the location profiles reach them: the step of a transformation of the
 * catalog's data file (ShadowCoreDatumTransformation), its wkid, whether it is used inverted, its
 * well-known text (GEOGTRAN["name"]: the data file holds no more), no missing files, and its release.
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreGeographicTransformationStep;

import java.nio.charset.StandardCharsets;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreGeographicTransformationStep.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreGeographicTransformationStep {

  private static ShadowCoreDatumTransformation.Transformation step(long handle) {
    return RuntimeCore.get(handle, ShadowCoreDatumTransformation.Transformation.class);
  }

  @Implementation
  protected static int nativeGetWKID(long handle) {
    return step(handle).wkid;
  }

  @Implementation
  protected static boolean nativeGetIsInverse(long handle) {
    return step(handle).inverse;
  }

  @Implementation
  protected static byte[] nativeGetWKText(long handle) {
    return ("GEOGTRAN[\"" + step(handle).name + "\"]").getBytes(StandardCharsets.UTF_8);
  }

  @Implementation
  protected static boolean nativeGetIsMissingProjectionEngineFiles(long handle) {
    step(handle);
    return false;
  }

  @Implementation
  public static void nativeDestroy(long handle) {
    RuntimeCore.destroy(handle);
  }
}
