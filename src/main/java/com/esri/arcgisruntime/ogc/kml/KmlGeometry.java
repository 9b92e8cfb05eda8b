package com.esri.arcgisruntime.ogc.kml;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.internal.jni.CoreKMLGeometry;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreConverter;

/**
 * Represents the geometry for a {@link KmlNode KmlNode} with both a {@link KmlAltitudeMode altitude mode}
 * and a {@link Geometry geometry}.
 */
public final class KmlGeometry {

  private final CoreKMLGeometry mCoreKMLGeometry;
  /**
   * Null for wrappers made from a core object until getGeometry first runs; public constructors
   * set it to the geometry they were given.
   */
  private Geometry mGeometry;

  /**
   * The type of the KmlGeometry.
   */
  public enum Type {
    /**
     * A KmlPoint geometry type.
     */
    POINT,
    /**
     * A KmlLineString geometry type.
     */
    POLYLINE,
    /**
     * A KmlPolygon geometry type.
     */
    POLYGON,
    /**
     * A KmlModel geometry type.
     */
    MODEL,
    /**
     * Unknown geometry type.
     */
    UNKNOWN
  }

  /**
   * Used only by createFromInternal; the geometry is then loaded lazily from the core.
   */
  private KmlGeometry(CoreKMLGeometry coreKMLGeometry) {
    mCoreKMLGeometry = coreKMLGeometry;
  }

  /**
   * Constructs a {@code KmlGeometry} with the given {@link KmlAltitudeMode altitude mode} and {@link Geometry geometry}.
   * {@link #isExtruded()} defaults to {@code false} and {@link #isTessellated()}
   * also defaults to {@code false}.
   *
   * @param geometry       the geometry
   * @param kmlAltitudeMode the AltitudeMode
   */
  public KmlGeometry(Geometry geometry, KmlAltitudeMode kmlAltitudeMode) {
    this(geometry, kmlAltitudeMode, false, false);
  }

  /**
   * Constructs a {@code KmlGeometry} with the given {@link KmlAltitudeMode altitude mode}, {@link Geometry geometry},
   * and {@code extruded} setting. {@link #isTessellated()} defaults to {@code
   * false}.
   *
   * @param geometry       the geometry
   * @param kmlAltitudeMode the AltitudeMode
   * @param extruded       whether the geometry is extruded
   */
  public KmlGeometry(Geometry geometry, KmlAltitudeMode kmlAltitudeMode, boolean extruded) {
    this(geometry, kmlAltitudeMode, extruded, false);
  }

  /**
   * Constructs a {@code KmlGeometry} with the given {@link KmlAltitudeMode altitude mode}, {@link Geometry geometry},
   * {@code extruded} setting, and {@code tessellated} setting.
   *
   * @param geometry       the geometry
   * @param kmlAltitudeMode the AltitudeMode
   * @param extruded       whether the geometry is extruded
   * @param tessellated    whether the geometry is tessellated
   */
  public KmlGeometry(Geometry geometry, KmlAltitudeMode kmlAltitudeMode, boolean extruded, boolean tessellated) {
    // Both arguments are checked before the core object is built, so a null never reaches native
    // code.
    ArgumentChecks.checkNotNull(geometry, "geometry");
    ArgumentChecks.checkNotNull(kmlAltitudeMode, "kmlAltitudeMode");
    mCoreKMLGeometry = new CoreKMLGeometry(geometry.getInternal(), CoreConverter.toCoreKmlAltitudeMode(kmlAltitudeMode), extruded, tessellated);
    mGeometry = geometry;
  }

  /**
   * Creates an instance of KmlGeometry. If the given
   * {@link CoreKMLGeometry CoreKMLGeometry} is {@code null}, then {@code null} is
   * returned.
   */
  public static KmlGeometry createFromInternal(CoreKMLGeometry coreKMLGeometry) {
    // Unlike node types, geometry is not cached: every call makes a new wrapper, so two wrappers
    // of one core geometry are different objects.
    return (coreKMLGeometry != null) ? new KmlGeometry(coreKMLGeometry) : null;
  }

  // Gets the internal CoreKMLGeometry object
  public CoreKMLGeometry getInternal() {
    return mCoreKMLGeometry;
  }

  /**
   * Gets the {@link KmlAltitudeMode altitude mode} of this {@code KmlGeometry}.
   *
   * @return AltitudeMode
   */
  public KmlAltitudeMode getAltitudeMode() {
    return CoreConverter.toKmlAltitudeMode(mCoreKMLGeometry.getAltitudeMode());
  }

  /**
   * Gets the {@link Geometry geometry} of this {@code KmlGeometry}.
   *
   * @return the geometry
   */
  public Geometry getGeometry() {
    // Cached after the first conversion; the constructors do not convert the geometry back from
    // the core.
    if (mGeometry == null) {
      mGeometry = CoreConverter.toGeometry(mCoreKMLGeometry.getGeometry());
    }
    return mGeometry;
  }

  /**
   * Gets whether the geometry is extruded.
   *
   * @return {@code true} if the geometry is extruded; {@code false} otherwise
   */
  public boolean isExtruded() {
    return mCoreKMLGeometry.isExtruded();
  }

  /**
   * Gets whether the geometry is tessellated.
   *
   * @return {@code true} if the geometry is tessellated; {@code false} otherwise
   */
  public boolean isTessellated() {
    return mCoreKMLGeometry.isTessellated();
  }

  /**
   * Returns the {@link Type type} of this {@code KmlGeometry}.
   *
   * @return the type
   */
  public Type getType() {
    return CoreConverter.convertEnum(mCoreKMLGeometry.getType(), Type.class);
  }
}
