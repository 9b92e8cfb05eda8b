/*
 * Stand-in for the native core's date-times (CoreDateTime's JNI methods) as far as a location's time
 * and a portal item's dates reach them: a date-time held as its Unix milliseconds (none set: 0), read back, and its release;
 * one made from Unix milliseconds, as a feature's date attribute.
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreDateTime;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreDateTime.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreDateTime {

  /** The object behind a date-time's handle. */
  static final class DateTime {
    final long unixMilliseconds;

    DateTime(long unixMilliseconds) {
      this.unixMilliseconds = unixMilliseconds;
    }
  }

  static long newDateTime(long unixMilliseconds) {
    return RuntimeCore.newHandle(new DateTime(unixMilliseconds));
  }

  @Implementation
  protected static long nativeCreate() {
    return newDateTime(0);
  }

  @Implementation
  protected static long nativeFromUnixMilliseconds(long unixMilliseconds) {
    return newDateTime(unixMilliseconds);
  }

  @Implementation
  protected static long nativeToUnixMilliseconds(long handle) {
    return RuntimeCore.get(handle, DateTime.class).unixMilliseconds;
  }

  @Implementation
  public static void nativeDestroy(long handle) {
    RuntimeCore.destroy(handle);
  }
}
