/*
 * Stand-in for the native core's portal (CorePortal's JNI methods) as far as the start's sign-in
 * reaches them: a portal made from its URL, its instance id (its first handle, the same for every
 * handle handed out for it, as an item's portal), the callbacks it registers (kept; the
 * stand-in core asks nothing of them) and what the portal's own load hands the core (the handle of
 * its description, or the error the load failed with), kept for the portal. The load itself is the
 * Java side's: it fetches the portal's description over HTTP.
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CorePortal;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CorePortal.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCorePortal {

  /** A portal of the core: its URL, its registered callbacks and the result of its load. */
  static final class Portal {
    final String url;
    long instanceId;
    Object requestRequiredCallback;
    Object portalInfoRequestCallback;
    long portalInfo;
    Throwable loadError;

    Portal(String url) {
      this.url = url;
    }
  }

  static Portal portal(long handle) {
    return RuntimeCore.get(handle, Portal.class);
  }

  @Implementation
  protected static long nativeCreateWithURL(String url) {
    Portal portal = new Portal(url);
    portal.instanceId = RuntimeCore.newHandle(portal);
    return portal.instanceId;
  }

  @Implementation
  protected static void nativeDestroy(long handle) {
    RuntimeCore.destroy(handle);
  }

  @Implementation
  protected static long nativeGetInstanceId(long handle) {
    return portal(handle).instanceId;
  }

  @Implementation
  protected static long nativeSetRequestRequiredCallback(long handle, Object callback) {
    portal(handle).requestRequiredCallback = callback;
    return handle;
  }

  @Implementation
  protected static void nativeDestroyPortalRequestRequiredCallback(long handle, long callbackHandle) {
    portal(handle).requestRequiredCallback = null;
  }

  @Implementation
  protected static long nativeSetPortalInfoRequestCallback(long handle, Object callback) {
    portal(handle).portalInfoRequestCallback = callback;
    return handle;
  }

  @Implementation
  protected static void nativeDestroyPortalPortalInfoRequestCallback(long handle, long callbackHandle) {
    portal(handle).portalInfoRequestCallback = null;
  }

  @Implementation
  protected static void nativeSetPortalInfoOrError(long handle, long portalInfo, Throwable error) {
    Portal portal = portal(handle);
    portal.portalInfo = portalInfo;
    portal.loadError = error;
  }
}
