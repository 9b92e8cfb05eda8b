package com.esri.arcgisruntime.ogc.kml;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.internal.concurrent.WrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreKMLGroundOverlay;
import com.esri.arcgisruntime.internal.jni.CoreRGBColor;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreConverter;

/**
 * A KmlGroundOverlay represents a KML ground overlay, an image drawn with a geometry and an {@link KmlIcon icon}.
 *
 * @see KmlIcon
 * @see KmlDataset
 */
public final class KmlGroundOverlay extends KmlNode {

  private static final WrapperCache.WrapperCallback<CoreKMLGroundOverlay, KmlGroundOverlay> WRAPPER_CALLBACK =
      new WrapperCache.WrapperCallback<CoreKMLGroundOverlay, KmlGroundOverlay>() {
        @Override
        public KmlGroundOverlay create(CoreKMLGroundOverlay coreNative) {
          return new KmlGroundOverlay(coreNative, false);
        }
      };

  private static final WrapperCache<CoreKMLGroundOverlay, KmlGroundOverlay> WRAPPER_CACHE =
      new WrapperCache<>(WRAPPER_CALLBACK);
  /**
   * Kept as the subtype so that overlay getters need no cast of the node held by KmlNode.
   */
  private final CoreKMLGroundOverlay mCoreKMLGroundOverlay;
  /**
   * Caches the geometry; setGeometry updates it so it matches what was sent to the core.
   */
  private Geometry mGeometry;
  private KmlIcon mKmlIcon;

  /**
   * Constructs a ground overlay with the given {@link Geometry geometry} and {@link KmlIcon
   * icon}.
   *
   * @param geometry the geometry
   * @param kmlIcon  the KmlIcon
   */
  public KmlGroundOverlay(Geometry geometry, KmlIcon kmlIcon) {
    // These fields are set after the delegated constructor, so the wrapper returns the caller's
    // own objects instead of converting them back from the core.
    this(createCoreGroundOverlay(geometry, kmlIcon), true);
    mGeometry = geometry;
    mKmlIcon = kmlIcon;
  }

  /**
   * Creates a {@link CoreKMLGroundOverlay} with the provided {@link Geometry geometry} and
   * {@link KmlIcon KmlIcon}.
   */
  private static CoreKMLGroundOverlay createCoreGroundOverlay(Geometry geometry, KmlIcon kmlIcon) {
    // Checked in this static helper because the core object must exist before the this(...) call,
    // which must be the first statement.
    ArgumentChecks.checkNotNull(geometry, "geometry");
    ArgumentChecks.checkNotNull(kmlIcon, "kmlIcon");
    return new CoreKMLGroundOverlay(geometry.getInternal(), kmlIcon.getInternal());
  }

  private KmlGroundOverlay(CoreKMLGroundOverlay coreKMLGroundOverlay, boolean shouldAddToCache) {
    super(coreKMLGroundOverlay);
    mCoreKMLGroundOverlay = coreKMLGroundOverlay;
    if (shouldAddToCache) {
      WRAPPER_CACHE.put(this, coreKMLGroundOverlay);
    }
  }

  /**
   * Creates a KmlGroundOverlay wrapper from an existing internal CoreKMLGroundOverlay object by looking up in the
   * wrapper cache.
   */
  public static KmlGroundOverlay createFromInternal(CoreKMLGroundOverlay coreKMLGroundOverlay) {
    return (coreKMLGroundOverlay != null) ? WRAPPER_CACHE.get(coreKMLGroundOverlay) : null;
  }

  /**
   * Gets the altitude of the ground overlay.
   *
   * @return the altitude
   */
  public double getAltitude() {
    return mCoreKMLGroundOverlay.getAltitude();
  }

  /**
   * Gets the {@link KmlAltitudeMode altitude mode} of the ground overlay.
   *
   * @return KmlAltitudeMode
   */
  public KmlAltitudeMode getAltitudeMode() {
    return CoreConverter.toKmlAltitudeMode(mCoreKMLGroundOverlay.getAltitudeMode());
  }

  /**
   * Gets the blending color of the image associated with a ground overlay.
   *
   * @return the color
   */
  public int getColor() {
    // The core color is converted to a packed int; setColor does the reverse conversion.
    return CoreConverter.toColorInt(mCoreKMLGroundOverlay.getColor());
  }

  /**
   * Gets the drawing order of the ground overlay.
   *
   * @return the draw order
   */
  public int getDrawOrder() {
    return mCoreKMLGroundOverlay.getDrawOrder();
  }

  /**
   * Gets the geometry of the ground overlay.
   *
   * @return the geometry
   */
  public Geometry getGeometry() {
    // Converted from the core only once, then kept until setGeometry replaces it.
    if (mGeometry == null) {
      mGeometry = CoreConverter.toGeometry(mCoreKMLGroundOverlay.getGeometry());
    }
    return mGeometry;
  }

  /**
   * Gets the {@link KmlIcon icon} of the ground overlay.
   *
   * @return the KmlIcon
   */
  public KmlIcon getIcon() {
    // If the core has no icon, createFromInternal returns null, the field stays null, and the core
    // is asked again on the next call.
    if (mKmlIcon == null) {
      mKmlIcon = KmlIcon.createFromInternal(mCoreKMLGroundOverlay.getIcon());
    }
    return mKmlIcon;
  }

  /**
   * Gets the rotation angle for a ground overlay.
   *
   * @return the rotation
   */
  public double getRotation() {
    return mCoreKMLGroundOverlay.getRotation();
  }

  /**
   * Sets the altitude of the ground overlay.
   *
   * @param altitude the altitude to set
   */
  public void setAltitude(double altitude) {
    mCoreKMLGroundOverlay.setAltitude(altitude);
  }

  /**
   * Sets the {@link KmlAltitudeMode altitude mode} of this ground overlay.
   *
   * @param kmlAltitudeMode the altitude mode to set
   */
  public void setAltitudeMode(KmlAltitudeMode kmlAltitudeMode) {
    ArgumentChecks.checkNotNull(kmlAltitudeMode, "kmlAltitudeMode");
    mCoreKMLGroundOverlay.setAltitudeMode(CoreConverter.toCoreKmlAltitudeMode(kmlAltitudeMode));
  }

  /**
   * Sets the blending color of this KmlGroundOverlay.
   *
   * @param color the color
   */
  public void setColor(int color) {
    // The cast assumes toCoreColor returns a CoreRGBColor for every int input.
    mCoreKMLGroundOverlay.setColor((CoreRGBColor) (CoreConverter.toCoreColor(color)));
  }

  /**
   * Sets the drawing order of the ground overlay. The value must not be negative.
   *
   * @param drawOrder the draw order to set
   */
  public void setDrawOrder(int drawOrder) {
    // Negative values are rejected before they reach the core.
    ArgumentChecks.checkNotNegative(drawOrder, "drawOrder");
    mCoreKMLGroundOverlay.setDrawOrder(drawOrder);
  }

  /**
   * Sets the geometry for the ground overlay.
   *
   * @param geometry the geometry to set
   */
  public void setGeometry(Geometry geometry) {
    ArgumentChecks.checkNotNull(geometry, "geometry");
    mCoreKMLGroundOverlay.setGeometry(geometry.getInternal());
    mGeometry = geometry;
  }

  /**
   * Sets the {@link KmlIcon icon} for the ground overlay.
   *
   * @param kmlIcon the KmlIcon to set
   */
  public void setIcon(KmlIcon kmlIcon) {
    // Null is allowed here and clears the icon in the core, unlike setGeometry, which rejects
    // null.
    mCoreKMLGroundOverlay.setIcon((kmlIcon != null) ? kmlIcon.getInternal() : null);
    mKmlIcon = kmlIcon;
  }

  /**
   * Sets the rotation angle for a ground overlay.
   *
   * @param rotation the rotation angle
   */
  public void setRotation(double rotation) {
    mCoreKMLGroundOverlay.setRotation(rotation);
  }
}
