package com.esri.arcgisruntime;

import android.os.Build;

import com.esri.arcgisruntime.internal.jni.CoreArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreVector;
import com.esri.arcgisruntime.internal.jni.ElementType;

/**
 * Process-wide settings of the runtime: loading its native library, the licence and the user agent of its HTTP
 * requests.
 */
public final class ArcGISRuntimeEnvironment {

  /** Name of the native core library that every Core* wrapper calls into. */
  private static final String NATIVE_LIBRARY_NAME = "arcgisruntime";

  private static boolean sInitialized;

  private ArcGISRuntimeEnvironment() {
  }

  /**
   * Loads the native core library once; later calls do nothing.
   */
  public static synchronized void initialize() {
    if (!sInitialized) {
      System.loadLibrary(NATIVE_LIBRARY_NAME);
      sInitialized = true;
    }
  }

  /**
   * Sets the licence of the runtime and of its extensions. The core decides the licence level from the strings it is
   * given; an invalid licence leaves the runtime at its lowest level.
   *
   * @param licenseString the licence string
   * @param extensionLicenses extension licence strings, may be null or empty
   */
  public static void setLicense(String licenseString, Iterable<String> extensionLicenses) {
    CoreVector extensions = null;
    if (extensionLicenses != null) {
      for (String extension : extensionLicenses) {
        if (extensions == null) {
          extensions = new CoreVector(ElementType.STRING);
        }
        extensions.addElement(CoreElement.fromString(extension));
      }
    }
    if (extensions == null) {
      CoreArcGISRuntimeEnvironment.setLicense(licenseString);
    } else {
      CoreArcGISRuntimeEnvironment.setLicenseWithExtensions(licenseString, extensions);
    }
  }

  /**
   * Gets the licence the runtime runs under.
   *
   * @return the current licence
   */
  public static License getLicense() {
    return License.createFromInternal(CoreArcGISRuntimeEnvironment.getLicense());
  }

  /**
   * Gets the user agent sent with every HTTP request of the runtime.
   *
   * @return the user agent
   */
  public static String getUserAgent() {
    return "MapRuntime-Android (Android " + Build.VERSION.RELEASE + "; " + Build.MANUFACTURER + " " + Build.MODEL
        + ")";
  }
}
