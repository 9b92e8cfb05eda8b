package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.jni.CoreLinearUnit;
import com.esri.arcgisruntime.internal.jni.LinearUnitId2;

/**
 * A unit of length, such as meters or feet.
 */
public final class LinearUnit extends Unit {

  /**
   * Creates a linear unit from its identifier.
   *
   * @param linearUnitId the unit identifier
   */
  public LinearUnit(LinearUnitId linearUnitId) {
    super(new CoreLinearUnit(LinearUnitId2.valueOf(linearUnitId.name().replace("_", ""))));
  }

  private LinearUnit(CoreLinearUnit coreLinearUnit) {
    super(coreLinearUnit);
  }

  public static LinearUnit createFromInternal(CoreLinearUnit coreLinearUnit) {
    return coreLinearUnit == null ? null : new LinearUnit(coreLinearUnit);
  }

  /**
   * Converts a length in this unit to the given unit.
   *
   * @param toUnit the unit to convert to
   * @param length the length in this unit
   * @return the length in toUnit
   */
  public double convertTo(LinearUnit toUnit, double length) {
    return getInternal().convertTo(toUnit != null ? toUnit.getInternal() : null, length);
  }

  /**
   * Converts a length in meters to this unit.
   *
   * @param meters the length in meters
   * @return the length in this unit
   */
  public double fromMeters(double meters) {
    return getInternal().fromMeters(meters);
  }

  /**
   * Converts a length in this unit to meters.
   *
   * @param length the length in this unit
   * @return the length in meters
   */
  public double toMeters(double length) {
    return getInternal().toMeters(length);
  }

  public LinearUnitId getLinearUnitId() {
    return LinearUnitId.valueOf(getInternal().getType().name().replace("NAUTICALMILES", "NAUTICAL_MILES"));
  }

  @Override
  public CoreLinearUnit getInternal() {
    return (CoreLinearUnit) mCoreUnit;
  }
}
