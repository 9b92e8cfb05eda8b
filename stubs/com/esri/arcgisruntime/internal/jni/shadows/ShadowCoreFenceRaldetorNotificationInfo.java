/*
 * Stand-in for the native core's notices of a location alert (CoreRaldetorNotificationInfo's and
 * CoreFenceRaldetorNotificationInfo's JNI methods), made by ShadowCoreRaldetorMonitor: a fence notice
 * (type 0), whether the fence was entered (0) or exited (1), the fence's graphic or feature as its geo element,
 * an empty message, and its release.
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreFenceRaldetorNotificationInfo;
import com.esri.arcgisruntime.internal.jni.ElementType;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreFenceRaldetorNotificationInfo.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreFenceRaldetorNotificationInfo {

  /** The object behind a notice's handle. */
  static final class Notice {
    final int fenceNotificationType;
    final Object graphic;

    Notice(int fenceNotificationType, Object graphic) {
      this.fenceNotificationType = fenceNotificationType;
      this.graphic = graphic;
    }
  }

  static Notice notice(long handle) {
    return RuntimeCore.get(handle, Notice.class);
  }

  @Implementation
  protected static int nativeGetFenceNotificationType(long handle) {
    return notice(handle).fenceNotificationType;
  }

  @Implementation
  protected static long nativeGetFenceGeoElement(long handle) {
    Object fence = notice(handle).graphic;
    return ShadowCoreElement.handle(new ShadowCoreElement.Element(fence instanceof GeodatabaseFile.Feature ? ElementType.FEATURE : ElementType.GRAPHIC, fence));
  }
}
