package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.jni.CoreDistance;

/**
 * A length with its linear unit. The value and unit are read once, so the core distance can be released.
 */
public final class Distance {

  private final double mValue;

  private final LinearUnit mUnit;

  private Distance(CoreDistance coreDistance) {
    mValue = coreDistance.getValue();
    mUnit = LinearUnit.createFromInternal(coreDistance.getUnit());
  }

  public static Distance createFromInternal(CoreDistance coreDistance) {
    return coreDistance != null ? new Distance(coreDistance) : null;
  }

  public double getValue() {
    return mValue;
  }

  public LinearUnit getUnit() {
    return mUnit;
  }
}
