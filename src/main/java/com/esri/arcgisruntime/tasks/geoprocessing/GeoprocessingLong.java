package com.esri.arcgisruntime.tasks.geoprocessing;

import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingLong;

/** An integer value. */
public class GeoprocessingLong extends GeoprocessingParameter {
  /**
   * Values are Java ints, so they are limited to 32 bits even though the name says Long.
   */
  private final CoreGeoprocessingLong mCoreGeoprocessingLong;

  public GeoprocessingLong() {
    this(new CoreGeoprocessingLong());
  }

  /* Creates a new GeoprocessingLong.
   * value (type: int)
   * The input/output integer for this object.
   */
  public GeoprocessingLong(int value) {
    this(createCoreFromInt(value));
  }

  /**
   * Single path that ties the base class and this field to the same core.
   */
  private GeoprocessingLong(CoreGeoprocessingLong coreGeoprocessingLong) {
    super(coreGeoprocessingLong);
    mCoreGeoprocessingLong = coreGeoprocessingLong;
  }

  // Creates a new CoreGeoprocessingLong using the given parameters
  private static CoreGeoprocessingLong createCoreFromInt(int value) {
    return new CoreGeoprocessingLong(value);
  }

  /**
   * Creates a {@code GeoprocessingLong} from the {@code CoreGeoprocessingLong} given.
   *
   * @param cgl to wrap
   * @return the created {@code GeoprocessingLong} or null
   */
  public static GeoprocessingLong createFromInternal(CoreGeoprocessingLong cgl) {
    // A null core gives null.
    return cgl != null ? new GeoprocessingLong(cgl) : null;
  }

  /**
   * Gets the value.
   *
   * @return the value
   */
  public int getValue() {
    return mCoreGeoprocessingLong.getValue();
  }

  /**
   * Sets the value.
   *
   * @param value the value
   */
  public void setValue(int value) {
    mCoreGeoprocessingLong.setValue(value);
  }
}
