package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.jni.AngularUnitId2;
import com.esri.arcgisruntime.internal.jni.CoreAngularUnit;

/**
 * A unit of angle, such as degrees or radians.
 */
public final class AngularUnit extends Unit {

  /**
   * Creates an angular unit from its identifier.
   *
   * @param angularUnitId the unit identifier
   */
  public AngularUnit(AngularUnitId angularUnitId) {
    super(new CoreAngularUnit(AngularUnitId2.valueOf(angularUnitId.name())));
  }

  private AngularUnit(CoreAngularUnit coreAngularUnit) {
    super(coreAngularUnit);
  }

  public static AngularUnit createFromInternal(CoreAngularUnit coreAngularUnit) {
    return coreAngularUnit == null ? null : new AngularUnit(coreAngularUnit);
  }

  /**
   * Converts an angle in this unit to the given unit.
   *
   * @param toUnit the unit to convert to
   * @param angle the angle in this unit
   * @return the angle in toUnit
   */
  public double convertTo(AngularUnit toUnit, double angle) {
    return getInternal().convertTo(toUnit != null ? toUnit.getInternal() : null, angle);
  }

  public double fromRadians(double radians) {
    return getInternal().fromRadians(radians);
  }

  public double toRadians(double angle) {
    return getInternal().toRadians(angle);
  }

  public AngularUnitId getAngularUnitId() {
    return AngularUnitId.valueOf(getInternal().getType().name());
  }

  @Override
  public CoreAngularUnit getInternal() {
    return (CoreAngularUnit) mCoreUnit;
  }
}
