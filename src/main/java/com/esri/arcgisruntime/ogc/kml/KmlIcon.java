package com.esri.arcgisruntime.ogc.kml;

import com.esri.arcgisruntime.internal.jni.CoreKMLIcon;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreConverter;

/**
 * Specifies the icon URI and refresh behavior of a KML icon.
 *
 * @see KmlGroundOverlay
 */
public final class KmlIcon {

  private final CoreKMLIcon mCoreKMLIcon;

  /**
   * Constructs an icon with the given URI.
   *
   * @param uri the icon URI
   */
  public KmlIcon(String uri) {
    // No check on the URI here, unlike KmlDataset, which rejects an empty URI.
    mCoreKMLIcon = new CoreKMLIcon(uri);
  }

  private KmlIcon(CoreKMLIcon coreKMLIcon) {
    mCoreKMLIcon = coreKMLIcon;
  }

  /**
   * Creates a {@link KmlIcon} from an instance of {@link CoreKMLIcon}. If
   * CoreKMLIcon is null, the KmlIcon will not be constructed.
   */
  public static KmlIcon createFromInternal(CoreKMLIcon coreKMLIcon) {
    // Icons are not cached, so each call makes a new wrapper around the same core icon.
    return (coreKMLIcon != null) ? new KmlIcon(coreKMLIcon) : null;
  }

  // Gets the KmlIcon internal CoreKMLIcon
  public CoreKMLIcon getInternal() {
    return mCoreKMLIcon;
  }

  /**
   * Gets this icon's refresh interval.
   *
   * @return the refresh interval
   */
  public long getRefreshInterval() {
    return mCoreKMLIcon.getRefreshInterval();
  }

  /**
   * Gets this icon's {@link KmlRefreshMode refresh mode}.
   *
   * @return the refresh mode
   */
  public KmlRefreshMode getRefreshMode() {
    return CoreConverter.toKmlRefreshMode(mCoreKMLIcon.getRefreshMode());
  }

  /**
   * Gets this icon's URI.
   *
   * @return the URI
   */
  public String getURI() {
    return mCoreKMLIcon.getURI();
  }

  /**
   * Gets the icon's {@link KmlViewRefreshMode view refresh mode}.
   *
   * @return the view refresh mode
   */
  public KmlViewRefreshMode getViewRefreshMode() {
    return CoreConverter.toKmlViewRefreshMode(mCoreKMLIcon.getViewRefreshMode());
  }

  /**
   * Gets this icon's view refresh time.
   *
   * @return the view refresh time
   */
  public long getViewRefreshTime() {
    return mCoreKMLIcon.getViewRefreshTime();
  }

  /**
   * Sets the icon's refresh interval. The value must not be negative.
   *
   * @param refreshInterval the refresh interval
   */
  public void setRefreshInterval(long refreshInterval) {
    // Negative intervals are rejected before they reach the core; zero is allowed.
    ArgumentChecks.checkNotNegative(refreshInterval, "refreshInterval");
    mCoreKMLIcon.setRefreshInterval(refreshInterval);
  }

  /**
   * Sets the icon's {@link KmlRefreshMode refresh mode}.
   *
   * @param kmlRefreshMode the refresh mode
   */
  public void setRefreshMode(KmlRefreshMode kmlRefreshMode) {
    ArgumentChecks.checkNotNull(kmlRefreshMode, "kmlRefreshMode");
    mCoreKMLIcon.setRefreshMode(CoreConverter.toCoreKmlRefreshMode(kmlRefreshMode));
  }

  /**
   * Sets the icon's {@link KmlViewRefreshMode view refresh mode}.
   *
   * @param viewRefreshMode the view refresh mode
   */
  public void setViewRefreshMode(KmlViewRefreshMode viewRefreshMode) {
    ArgumentChecks.checkNotNull(viewRefreshMode, "viewRefreshMode");
    mCoreKMLIcon.setViewRefreshMode(CoreConverter.toCoreKmlViewRefreshMode(viewRefreshMode));
  }

  /**
   * Sets the icon's view refresh time. The value must not be negative.
   *
   * @param viewRefreshTime the view refresh time
   */
  public void setViewRefreshTime(long viewRefreshTime) {
    // Same rule as the refresh interval: zero is allowed, negative values throw.
    ArgumentChecks.checkNotNegative(viewRefreshTime, "viewRefreshTime");
    mCoreKMLIcon.setViewRefreshTime(viewRefreshTime);
  }


}
