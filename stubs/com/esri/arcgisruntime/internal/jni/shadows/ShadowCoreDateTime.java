/*
 * Stand-in for the native core's date-times (CoreDateTime's JNI methods) as far as a portal item's
 * dates reach them: a date-time held as its Unix milliseconds, read back as such, and its release.
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreDateTime;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreDateTime.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreDateTime {

  /** The object behind a date-time's handle: its Unix milliseconds. */
  static final class DateTime {
    final long millis;

    DateTime(long millis) {
      this.millis = millis;
    }
  }

  /** A new date-time is the current time. */
  @Implementation
  protected static long nativeCreate() {
    return RuntimeCore.newHandle(new DateTime(System.currentTimeMillis()));
  }

  @Implementation
  protected static long nativeFromUnixMilliseconds(long timestampUnixMS) {
    return RuntimeCore.newHandle(new DateTime(timestampUnixMS));
  }

  @Implementation
  protected static long nativeToUnixMilliseconds(long handle) {
    return RuntimeCore.get(handle, DateTime.class).millis;
  }

  @Implementation
  public static void nativeDestroy(long handle) {
    RuntimeCore.destroy(handle);
  }
}
