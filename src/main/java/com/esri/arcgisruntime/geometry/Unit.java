package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.jni.CoreUnit;
import com.esri.arcgisruntime.internal.jni.CoreAngularUnit;
import com.esri.arcgisruntime.internal.jni.CoreAreaUnit;
import com.esri.arcgisruntime.internal.jni.CoreLinearUnit;

/**
 * Represents the base class for a unit of measurement. Units are attributes of projected and geographic spatial
 * references.
 */
public class Unit {

  /**
   * The native unit may be null. Most getters fall back to an empty string, -1 or UNKNOWN in that
   * case.
   */
  protected final CoreUnit mCoreUnit;

  public Unit(CoreUnit coreUnit) {
    mCoreUnit = coreUnit;
  }

  public static Unit createFromInternal(CoreUnit coreUnit) {
    if (coreUnit instanceof CoreLinearUnit) {
      return LinearUnit.createFromInternal((CoreLinearUnit) coreUnit);
    } else if (coreUnit instanceof CoreAngularUnit) {
      return AngularUnit.createFromInternal((CoreAngularUnit) coreUnit);
    } else if (coreUnit instanceof CoreAreaUnit) {
      return AreaUnit.createFromInternal((CoreAreaUnit) coreUnit);
    }
    return coreUnit != null ? new Unit(coreUnit) : null;
  }

  /**
   * Create a unit from a deprecated internal identifier.
   *
   * @param unitId Internal identifier.
   *
   * @return Unit.
   *
   * @deprecated use fromWkid instead.
   */
  @Deprecated
  public static Unit fromUnitId(int unitId) {
    // Conversion picks the public subtype for the native unit, such as LinearUnit, which
    // getVerticalUnit relies on.
    return createFromInternal(CoreUnit.fromUnitId(unitId));
  }

  /**
   * Create a unit from a well known identifier.
   *
   * @param wkid Well known identifier.
   *
   * @return Unit.
   */
  public static Unit fromWkid(int wkid) {
    return createFromInternal(CoreUnit.fromWKID(wkid));
  }

  /**
   * Gets the unit's abbreviation.
   *
   * @return unit abbreviation
   */
  public String getAbbreviation() {
    return mCoreUnit != null ? mCoreUnit.getAbbreviation() : "";
  }

  /**
   * Gets the unit's singular display name.
   *
   * @return singular display name
   */
  public String getDisplayName() {
    return mCoreUnit != null ? mCoreUnit.getDisplayName() : "";
  }


  /**
   * Gets the underlying core unit representation.
   *
   * @return the core unit
   */
  public CoreUnit getInternal() {
    return mCoreUnit;
  }

  /**
   * Gets the unit's standard name.
   *
   * @return standard name
   */
  public String getName() {
    return mCoreUnit != null ? mCoreUnit.getName() : "";
  }

  /**
   * Gets the unit's plural display name.
   *
   * @return plural display name
   */
  public String getPluralDisplayName() {
    return mCoreUnit != null ? mCoreUnit.getPluralDisplayName() : "";
  }

  /**
   * Get the unit's internal identifier.
   *
   * @return internal identifier
   *
   * @deprecated use getWkid instead.
   */
  @Deprecated
  public int getUnitId() {
    return (mCoreUnit != null) ? mCoreUnit.getUnitId() : -1;
  }

  /**
   * Gets the unit type.
   *
   * @return unit type
   */
  public UnitType getUnitType() {
    return mCoreUnit != null ? UnitType.fromInternal(mCoreUnit.getObjectType()) : UnitType.UNKNOWN;
  }

  /**
   * Gets the unit's well known identifier (WKID).
   *
   * @return Well known identifier.
   */
  public int getWkid() {
    // Unlike the other getters there is no null guard here, so a unit wrapping no native object
    // throws a NullPointerException.
    return mCoreUnit.getWKID();
  }
}
