package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.jni.AreaUnitId2;
import com.esri.arcgisruntime.internal.jni.CoreAreaUnit;

/**
 * A unit of area, such as square meters or acres.
 */
public final class AreaUnit extends Unit {

  /**
   * Creates an area unit from its identifier.
   *
   * @param areaUnitId the unit identifier
   */
  public AreaUnit(AreaUnitId areaUnitId) {
    super(new CoreAreaUnit(AreaUnitId2.valueOf(areaUnitId.name().replace("_", ""))));
  }

  private AreaUnit(CoreAreaUnit coreAreaUnit) {
    super(coreAreaUnit);
  }

  public static AreaUnit createFromInternal(CoreAreaUnit coreAreaUnit) {
    return coreAreaUnit == null ? null : new AreaUnit(coreAreaUnit);
  }

  /**
   * Converts an area in this unit to the given unit.
   *
   * @param toUnit the unit to convert to
   * @param area the area in this unit
   * @return the area in toUnit
   */
  public double convertTo(AreaUnit toUnit, double area) {
    return getInternal().convertTo(toUnit != null ? toUnit.getInternal() : null, area);
  }

  /**
   * Converts an area in square meters to this unit.
   *
   * @param squareMeters the area in square meters
   * @return the area in this unit
   */
  public double fromSquareMeters(double squareMeters) {
    return getInternal().fromSquareMeters(squareMeters);
  }

  public double toSquareMeters(double area) {
    return getInternal().toSquareMeters(area);
  }

  public AreaUnitId getAreaUnitId() {
    return AreaUnitId.valueOf(getInternal().getType().name().replaceFirst("^SQUARE", "SQUARE_"));
  }

  @Override
  public CoreAreaUnit getInternal() {
    return (CoreAreaUnit) mCoreUnit;
  }
}
