package com.esri.arcgisruntime.tasks.geoprocessing;

import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingDouble;

/** A floating point value. */
public final class GeoprocessingDouble extends GeoprocessingParameter {
  /**
   * Holds no value of its own; reads and writes go straight to the core.
   */
  private final CoreGeoprocessingDouble mCoreGeoprocessingDouble;

  public GeoprocessingDouble() {
    this(new CoreGeoprocessingDouble());
  }

  /* Creates a new GeoprocessingDouble.
   * value (type: float)
   * The input/output double value.
   */
  public GeoprocessingDouble(double value) {
    this(createCoreFromDouble(value));
  }

  /**
   * All constructors pass through here so the base class and this field share one core.
   */
  private GeoprocessingDouble(CoreGeoprocessingDouble coreGeoprocessingDouble) {
    super(coreGeoprocessingDouble);
    mCoreGeoprocessingDouble = coreGeoprocessingDouble;
  }

  // Creates a new CoreGeoprocessingDouble using the given value
  private static CoreGeoprocessingDouble createCoreFromDouble(double value) {
    return new CoreGeoprocessingDouble(value);
  }

  /**
   * Creates a {@code GeoprocessingDouble} from the {@code CoreGeoprocessingDouble} given.
   *
   * @param cgd to wrap
   * @return the created {@code GeoprocessingDouble} or null
   */
  public static GeoprocessingDouble createFromInternal(CoreGeoprocessingDouble cgd) {
    // A null core gives null instead of a wrapper.
    return cgd != null ? new GeoprocessingDouble(cgd) : null;
  }

  /**
   * Gets the value.
   *
   * @return the value
   */
  public double getValue() {
    return mCoreGeoprocessingDouble.getValue();
  }

  /**
   * Sets the value.
   *
   * @param value the value
   */
  public void setValue(double value) {
    mCoreGeoprocessingDouble.setValue(value);
  }
}
