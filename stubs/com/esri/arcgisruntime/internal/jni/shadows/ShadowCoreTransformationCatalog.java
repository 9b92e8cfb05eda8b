/*
 * Stand-in for the native core's transformation catalog (CoreTransformationCatalog's JNI methods) as
 * far as the program's start reaches it: the folder where the projection engine finds its data files.
 * The native core reads its data from there; the stand-in only keeps the path.
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreTransformationCatalog;

import java.nio.charset.StandardCharsets;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

@Implements(value = CoreTransformationCatalog.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreTransformationCatalog {

  @Implementation
  protected static void nativeSetProjectionEngineDirectory(String value) {
    RuntimeCore.sProjectionEngineDirectory = value;
  }

  /** The folder as UTF-8 bytes, as the JNI method gives it; null when none is set. */
  @Implementation
  protected static byte[] nativeGetProjectionEngineDirectory() {
    String directory = RuntimeCore.sProjectionEngineDirectory;
    return directory == null ? null : directory.getBytes(StandardCharsets.UTF_8);
  }

  /** Each run of the program starts with no folder set, as a new process does. */
  @Resetter
  public static void reset() {
    RuntimeCore.sProjectionEngineDirectory = null;
  }
}
