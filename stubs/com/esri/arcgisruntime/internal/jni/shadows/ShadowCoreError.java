/*
 * Stand-in for the native core's errors (CoreError's JNI methods) as far as a failure reaches them:
 * an error's code (an ErrorCode value), domain, message and additional message, the Java side's
 * failure a user-defined failure holds, and its release. The stand-ins that fail make them: the
 * loads of a map package, portal item, basemap, map, geodatabase, service table, tile cache, vector
 * tile layer and floors, a job, and an edit the service refuses.
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreError;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreError.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreError {

  /** The object behind an error's handle; domain 0 is the runtime's own (ErrorDomainType.ARCGISRUNTIME). */
  static final class Error {
    final int code;
    final int domain;
    final String message;
    final String additionalMessage;
    /** What failed on the Java side (a user-defined failure, code 22: a request's error), or null. */
    Object failure;

    Error(int code, int domain, String message, String additionalMessage) {
      this.code = code;
      this.domain = domain;
      this.message = message;
      this.additionalMessage = additionalMessage;
    }
  }

  private static Error error(long handle) {
    return RuntimeCore.get(handle, Error.class);
  }

  @Implementation
  protected static int nativeGetCode(long handle) {
    return error(handle).code;
  }

  @Implementation
  protected static int nativeGetDomain(long handle) {
    return error(handle).domain;
  }

  @Implementation
  protected static byte[] nativeGetMessage(long handle) {
    return RuntimeCore.bytes(error(handle).message);
  }

  @Implementation
  protected static byte[] nativeGetAdditionalMessage(long handle) {
    return RuntimeCore.bytes(error(handle).additionalMessage);
  }

  @Implementation
  protected static Object nativeGetUserDefinedFailure(long handle) {
    return error(handle).failure;
  }

  @Implementation
  public static void nativeDestroy(long handle) {
    RuntimeCore.destroy(handle);
  }
}
