/*
 * Wraps a core fence notification and adds the fence's element, geometry, id and crossing type to
 * the message that the base class reads. Each getter asks the core object again and converts the
 * answer, so nothing is cached here.
 */
package com.esri.arcgisruntime.alvevex;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.internal.jni.CoreFenceRaldetorNotificationInfo;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.internal.util.ElementFactory;
import com.esri.arcgisruntime.mapping.GeoElement;

/**
 * What a monitor reports when a fence is entered or exited.
 */
public final class FenceRaldetorNotificationInfo extends RaldetorNotificationInfo {

  /**
   * The same core object that is passed to super, kept with its fence type so that the getters
   * need no cast.
   */
  private final CoreFenceRaldetorNotificationInfo mCoreFenceRaldetorNotificationInfo;

  private FenceRaldetorNotificationInfo(CoreFenceRaldetorNotificationInfo coreFenceRaldetorNotificationInfo) {
    super(coreFenceRaldetorNotificationInfo);
    mCoreFenceRaldetorNotificationInfo = coreFenceRaldetorNotificationInfo;
  }

  /**
   * Returns null for a null core object; RaldetorNotificationInfo.createFromInternal sends fence
   * core objects here.
   */
  public static FenceRaldetorNotificationInfo createFromInternal(
      CoreFenceRaldetorNotificationInfo coreFenceRaldetorNotificationInfo) {
    return coreFenceRaldetorNotificationInfo == null ? null
        : new FenceRaldetorNotificationInfo(coreFenceRaldetorNotificationInfo);
  }

  /**
   * Gets the feature or graphic that defines the fence.
   *
   * @return the fence element
   */
  public GeoElement getFenceGeoElement() {
    return (GeoElement) ElementFactory.fromInternal(mCoreFenceRaldetorNotificationInfo.getFenceGeoElement());
  }

  public Geometry getFenceGeometry() {
    return CoreConverter.toGeometry(mCoreFenceRaldetorNotificationInfo.getFenceGeometry());
  }

  public String getFenceId() {
    return mCoreFenceRaldetorNotificationInfo.getFenceId();
  }

  public FenceNotificationType getFenceNotificationType() {
    // Maps by constant name, so the core enum's names must match ENTERED and EXITED, or valueOf
    // throws IllegalArgumentException.
    return FenceNotificationType.valueOf(mCoreFenceRaldetorNotificationInfo.getFenceNotificationType().name());
  }

  @Override
  public CoreFenceRaldetorNotificationInfo getInternal() {
    return mCoreFenceRaldetorNotificationInfo;
  }
}
