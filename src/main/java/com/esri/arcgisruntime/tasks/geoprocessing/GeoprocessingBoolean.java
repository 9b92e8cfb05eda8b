package com.esri.arcgisruntime.tasks.geoprocessing;

import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingBoolean;

/** A truth value. */
public final class GeoprocessingBoolean extends GeoprocessingParameter {
  /**
   * The wrapper keeps no value of its own, so every read and write goes through this core object.
   */
  private final CoreGeoprocessingBoolean mCoreGeoprocessingBoolean;

  public GeoprocessingBoolean() {
    this(new CoreGeoprocessingBoolean());
  }

  /* Creates a new boolean parameter.
   * value (type: bool)
   * The input/output truth value.
   */
  public GeoprocessingBoolean(boolean value) {
    this(createCoreFromBoolean(value));
  }

  /**
   * All public constructors funnel here so the base class and this field share one core object.
   */
  private GeoprocessingBoolean(CoreGeoprocessingBoolean coreGeoprocessingBoolean) {
    super(coreGeoprocessingBoolean);
    mCoreGeoprocessingBoolean = coreGeoprocessingBoolean;
  }

  // Creates a new CoreGeoprocessingBoolean using the given value
  private static CoreGeoprocessingBoolean createCoreFromBoolean(boolean value) {
    return new CoreGeoprocessingBoolean(value);
  }

  /**
   * Creates a {@code GeoprocessingBoolean} from the {@code CoreGeoprocessingBoolean} given.
   *
   * @param coreGeoprocessingBoolean to wrap
   * @return the created {@code GeoprocessingBoolean} or null
   */
  public static GeoprocessingBoolean createFromInternal(CoreGeoprocessingBoolean coreGeoprocessingBoolean) {
    // A null core yields null rather than a wrapper around nothing.
    return coreGeoprocessingBoolean != null ? new GeoprocessingBoolean(coreGeoprocessingBoolean) : null;
  }

  /**
   * Gets the boolean value.
   *
   * @return the value
   */
  public boolean getValue() {
    return mCoreGeoprocessingBoolean.getValue();
  }

  /**
   * Sets the boolean value.
   *
   * @param value the value
   */
  public void setValue(boolean value) {
    mCoreGeoprocessingBoolean.setValue(value);
  }
}
