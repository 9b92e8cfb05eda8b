/*
 * Stand-in for the native core's process-wide settings (CoreArcGISRuntimeEnvironment's JNI methods)
 * that the program's start reaches: the temp folder, held as set; setting and reading the licence.
 * The licence check stays in force: a licence string is never taken (the stand-in can verify none),
 * so setting one gives no result and the licence read back is the unlicensed level.
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreArcGISRuntimeEnvironment;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreArcGISRuntimeEnvironment.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreArcGISRuntimeEnvironment {

  /** The runtime's temp folder, as last set. */
  static String tempDirectory;

  @Implementation
  protected static void nativeSetTempDirectory(String directory) {
    tempDirectory = directory;
  }

  /** Refuses the licence: no result handle (0), and the runtime's licence stays as it was. */
  @Implementation
  protected static long nativeSetLicense(String license) {
    return 0;
  }

  /** Refuses the licence and its extensions alike. */
  @Implementation
  protected static long nativeSetLicenseWithExtensions(String license, long extensionsHandle) {
    return 0;
  }

  /** The licence the runtime runs under, as a new native object. */
  @Implementation
  protected static long nativeGetLicense() {
    return RuntimeCore.newHandle(RuntimeCore.currentLicense());
  }
}
