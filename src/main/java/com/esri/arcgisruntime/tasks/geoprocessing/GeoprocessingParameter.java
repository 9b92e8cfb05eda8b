package com.esri.arcgisruntime.tasks.geoprocessing;

import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingParameter;

/**
 * Represents a geoprocessing tool input or output.
 */
public class GeoprocessingParameter {
  /**
   * Every subclass passes its own core object here so getInternal returns it.
   */
  private final CoreGeoprocessingParameter mCoreGeoprocessingParameter;

  /** The parameter type. */
  public enum Type {
    GEOPROCESSING_BOOLEAN,
    GEOPROCESSING_DATA_FILE,
    GEOPROCESSING_DATE,
    GEOPROCESSING_DOUBLE,
    GEOPROCESSING_LINEAR_UNIT,
    GEOPROCESSING_LONG,
    GEOPROCESSING_MULTI_VALUE,
    GEOPROCESSING_RASTER,
    GEOPROCESSING_STRING,
    GEOPROCESSING_FEATURES,
    GEOPROCESSING_UNKNOWN_PARAMETER
  }

  /**
   * The core argument is not checked; a null is stored as given.
   */
  public GeoprocessingParameter(CoreGeoprocessingParameter mCoreGeoprocessingParameter) {
    this.mCoreGeoprocessingParameter = mCoreGeoprocessingParameter;
  }

  /**
   * Creates a {@code GeoprocessingParameter} from the {@code CoreGeoprocessingParameter} given.
   *
   * @param cgp to wrap
   * @return the created {@code GeoprocessingParameter} or null
   */
  public static GeoprocessingParameter createFromInternal(CoreGeoprocessingParameter cgp) {
    // The wrapper made here has the base type only, even when the core is of a more specific kind.
    return cgp != null ? new GeoprocessingParameter(cgp) : null;
  }

  public CoreGeoprocessingParameter getInternal() {
    return mCoreGeoprocessingParameter;
  }

}
