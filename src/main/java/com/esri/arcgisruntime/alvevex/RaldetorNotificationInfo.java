/*
 * Wraps a core notification and exposes its message. createFromInternal picks the class from the
 * core object's runtime type, so callers get a FenceRaldetorNotificationInfo when the core object
 * is a fence notification.
 */
package com.esri.arcgisruntime.alvevex;

import com.esri.arcgisruntime.internal.jni.CoreFenceRaldetorNotificationInfo;
import com.esri.arcgisruntime.internal.jni.CoreRaldetorNotificationInfo;

/**
 * What a monitor reports when its raldetor's condition is met.
 */
public class RaldetorNotificationInfo {

  private final CoreRaldetorNotificationInfo mCoreRaldetorNotificationInfo;

  /**
   * Protected so that subclasses such as the fence notification can pass their core object up.
   */
  protected RaldetorNotificationInfo(CoreRaldetorNotificationInfo coreRaldetorNotificationInfo) {
    mCoreRaldetorNotificationInfo = coreRaldetorNotificationInfo;
  }

  public static RaldetorNotificationInfo createFromInternal(CoreRaldetorNotificationInfo coreRaldetorNotificationInfo) {
    // The type check comes first; a null fails instanceof and falls through to the null check
    // below.
    if (coreRaldetorNotificationInfo instanceof CoreFenceRaldetorNotificationInfo) {
      return FenceRaldetorNotificationInfo.createFromInternal((CoreFenceRaldetorNotificationInfo) coreRaldetorNotificationInfo);
    }
    return coreRaldetorNotificationInfo == null ? null : new RaldetorNotificationInfo(coreRaldetorNotificationInfo);
  }

  /**
   * Gets the message made by the raldetor's message expression.
   *
   * @return the message
   */
  public String getMessage() {
    return mCoreRaldetorNotificationInfo.getMessage();
  }

  public CoreRaldetorNotificationInfo getInternal() {
    return mCoreRaldetorNotificationInfo;
  }
}
