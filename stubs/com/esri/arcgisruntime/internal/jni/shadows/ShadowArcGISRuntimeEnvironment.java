/*
 * Stand-in for loading the GIS runtime's native core library (libarcgisruntime), which can't be had:
 * ArcGISRuntimeEnvironment.initialize() loads nothing. Every JNI class (Core*) calls it when it is
 * first used; the JNI calls that the program's start reaches have shadows in this package, and any
 * other native method still fails when it is called.
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = ArcGISRuntimeEnvironment.class, isInAndroidSdk = false)
public class ShadowArcGISRuntimeEnvironment {

  @Implementation
  protected static void initialize() {
  }
}
