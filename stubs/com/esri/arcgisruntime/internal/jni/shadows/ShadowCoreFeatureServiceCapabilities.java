/*
 * Stand-in for the native core's feature service capabilities (CoreFeatureServiceCapabilities' JNI
 * methods): what a service layer's definition names in its "capabilities" text (Create, Delete,
 * Editing, Query, Sync, Update), held as that text.
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreFeatureServiceCapabilities;

import java.util.Arrays;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreFeatureServiceCapabilities.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreFeatureServiceCapabilities {

  /** The capabilities a layer's definition names. */
  static final class Capabilities {
    final List<String> names;

    Capabilities(String text) {
      names = Arrays.asList(text.split("\\s*,\\s*"));
    }
  }

  private static boolean has(long handle, String name) {
    return RuntimeCore.get(handle, Capabilities.class).names.contains(name);
  }

  @Implementation
  protected static boolean nativeGetSupportsCreate(long handle) {
    return has(handle, "Create");
  }

  @Implementation
  protected static boolean nativeGetSupportsDelete(long handle) {
    return has(handle, "Delete");
  }

  @Implementation
  protected static boolean nativeGetSupportsEditing(long handle) {
    return has(handle, "Editing");
  }

  @Implementation
  protected static boolean nativeGetSupportsQuery(long handle) {
    return has(handle, "Query");
  }

  @Implementation
  protected static boolean nativeGetSupportsSync(long handle) {
    return has(handle, "Sync");
  }

  @Implementation
  protected static boolean nativeGetSupportsUpdate(long handle) {
    return has(handle, "Update");
  }

  @Implementation
  public static void nativeDestroy(long handle) {
    RuntimeCore.destroy(handle);
  }
}
