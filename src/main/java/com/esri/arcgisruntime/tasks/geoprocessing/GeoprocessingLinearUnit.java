package com.esri.arcgisruntime.tasks.geoprocessing;

import com.esri.arcgisruntime.geometry.LinearUnit;
import com.esri.arcgisruntime.geometry.LinearUnitId;
import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingLinearUnit;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreConverter;

/** Represents a distance together with its linear unit. */
public final class GeoprocessingLinearUnit extends GeoprocessingParameter {
  private final CoreGeoprocessingLinearUnit mCoreGeoprocessingLinearUnit;

  /**
   * Cached on first read by getLinearUnit; setUnit clears it so it is read again from the core.
   */
  private LinearUnit mLinearUnit;

  /** The unit for this object. */
  public enum Unit {
    CENTIMETER,
    DECIMETER,
    KILOMETER,
    METER,
    MILLIMETER,
    POINT,
    US_NAUTICAL_MILE,
    US_SURVEY_FOOT,
    US_SURVEY_INCH,
    US_SURVEY_MILE,
    US_SURVEY_YARD
  }

  /** Creates a new Geoprocessing linear unit. */
  public GeoprocessingLinearUnit() {
    this(new CoreGeoprocessingLinearUnit());
  }

  // Creates a new CoreGeoprocessingLinearUnit using the given distance and LinearUnit
  private static CoreGeoprocessingLinearUnit createCoreFromLinearUnit(double distance, LinearUnit linearUnit) {
    ArgumentChecks.checkNotNull(linearUnit, "linearUnit");

    // The core object is taken from the LinearUnit, not converted from it.
    return new CoreGeoprocessingLinearUnit(distance, linearUnit.getInternal());
  }

  /**
   * Creates a new GeoprocessingLinearUnit.
   *
   * @param distance the distance value
   */
  public GeoprocessingLinearUnit(double distance) {
    // Only the distance is given; the unit is whatever the core chooses by default.
    this(new CoreGeoprocessingLinearUnit(distance));
  }

  /**
   * Creates a new GeoprocessingLinearUnit.
   *
   * @param linearUnit a LinearUnit object
   */
  public GeoprocessingLinearUnit(LinearUnit linearUnit) {
    // Distance defaults to 0 when only a unit is given.
    this(0, linearUnit);
  }

  // Creates a new CoreGeoprocessingLinearUnit using the given distance and LinearUnitId
  private static CoreGeoprocessingLinearUnit createCoreFromLinearUnitId(double distance, LinearUnitId linearUnitId) {
    ArgumentChecks.checkNotNull(linearUnitId, "linearUnitId");

    return new CoreGeoprocessingLinearUnit(distance, CoreConverter.linearUnitIdToCore(linearUnitId));
  }

  /**
   * Creates a new GeoprocessingLinearUnit.
   *
   * @param linearUnitId a LinearUnitID object
   */
  public GeoprocessingLinearUnit(LinearUnitId linearUnitId) {
    // Distance defaults to 0 here as well.
    this(0, linearUnitId);
  }

  // Creates a new CoreGeoprocessingLinearUnit using the given distance and unit
  private static CoreGeoprocessingLinearUnit createCoreFromUnit(double distance, GeoprocessingLinearUnit.Unit unit) {
    // The null check runs before the core is built, so a null unit fails before any native object
    // exists.
    ArgumentChecks.checkNotNull(unit, "unit");

    return new CoreGeoprocessingLinearUnit(distance, CoreConverter.unitToCore(unit));
  }

  /**
   * Creates a new GeoprocessingLinearUnit.
   *
   * @param distance the distance value
   * @param unit lu unit type
   */
  public GeoprocessingLinearUnit(double distance, GeoprocessingLinearUnit.Unit unit) {
    this(createCoreFromUnit(distance, unit));
  }

  public GeoprocessingLinearUnit(double distance, LinearUnit linearUnit) {
    this(createCoreFromLinearUnit(distance, linearUnit));
  }

  public GeoprocessingLinearUnit(double distance, LinearUnitId linearUnitId) {
    this(createCoreFromLinearUnitId(distance, linearUnitId));
  }

  private GeoprocessingLinearUnit(CoreGeoprocessingLinearUnit coreGeoprocessingLinearUnit) {
    super(coreGeoprocessingLinearUnit);
    mCoreGeoprocessingLinearUnit = coreGeoprocessingLinearUnit;
  }

  /**
   * Creates a {@code GeoprocessingLinearUnit} from the {@code CoreGeoprocessingLinearUnit} given.
   *
   * @param cglu to wrap
   * @return the created {@code GeoprocessingLinearUnit} or null
   */
  public static GeoprocessingLinearUnit createFromInternal(CoreGeoprocessingLinearUnit cglu) {
    return cglu != null ? new GeoprocessingLinearUnit(cglu) : null;
  }

  /**
   * Gets the distance.
   *
   * @return the distance
   */
  public double getDistance() {
    return mCoreGeoprocessingLinearUnit.getDistance();
  }

  /**
   * Gets the linear unit.
   *
   * @return the linear unit
   */
  public LinearUnit getLinearUnit() {
    if (mLinearUnit == null) {
      // Cached after the first read until the unit is changed.
      mLinearUnit = CoreConverter.coreToLinearUnit(mCoreGeoprocessingLinearUnit.getLinearUnit());
    }
    return mLinearUnit;
  }

  /**
   * Gets the unit.
   *
   * @return the unit
   */
  public GeoprocessingLinearUnit.Unit getUnit() {
    return CoreConverter.coreToUnit(mCoreGeoprocessingLinearUnit.getUnit());
  }

  /**
   * Sets the distance.
   *
   * @param distance - the distance
   */
  public void setDistance(double distance) {
    mCoreGeoprocessingLinearUnit.setDistance(distance);
  }

  /**
   * Sets the unit.
   *
   * @param value - the unit
   */
  public void setUnit(GeoprocessingLinearUnit.Unit value) {
    ArgumentChecks.checkNotNull(value, "unit");
    mCoreGeoprocessingLinearUnit.setUnit(CoreConverter.unitToCore(value));
    mLinearUnit = null;
  }
}
