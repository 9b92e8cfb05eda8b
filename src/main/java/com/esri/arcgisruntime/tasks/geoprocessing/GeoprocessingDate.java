package com.esri.arcgisruntime.tasks.geoprocessing;

import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingDate;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreConverter;

import java.util.Calendar;

/** Represents a date-time value. */
public final class GeoprocessingDate extends GeoprocessingParameter {
  private final CoreGeoprocessingDate mCoreGeoprocessingDate;
  /**
   * Cache of the last Calendar given or read; it is shared with the caller, not copied.
   */
  private Calendar mCalendar;

  public GeoprocessingDate() {
    this(new CoreGeoprocessingDate());
  }

  /* Creates a new GeoprocessingDate.
   * value (type: dt)
   * The input/output date-time for the GeoprocessingDate object.
   */
  public GeoprocessingDate(Calendar value) {
    this(createCoreFromCalendar(value));
    // Keeps the caller's Calendar so getValue returns it without converting back from the core.
    mCalendar = value;
  }

  private GeoprocessingDate(CoreGeoprocessingDate coreGeoprocessingDate) {
    super(coreGeoprocessingDate);
    mCoreGeoprocessingDate = coreGeoprocessingDate;
  }

  // Creates a new CoreGeoprocessingDate using the given value
  private static CoreGeoprocessingDate createCoreFromCalendar(Calendar value) {
    ArgumentChecks.checkNotNull(value, "value");

    return new CoreGeoprocessingDate(CoreConverter.toCoreDateTime(value));
  }

  /**
   * Creates a {@code GeoprocessingDate} from the {@code CoreGeoprocessingDate} given.
   *
   * @param cgd to wrap
   * @return the created {@code GeoprocessingDate} or null
   */
  public static GeoprocessingDate createFromInternal(CoreGeoprocessingDate cgd) {
    return cgd != null ? new GeoprocessingDate(cgd) : null;
  }

  /**
   * Gets the date-time.
   *
   * @return the date-time
   */
  public Calendar getValue() {
    // Converts from the core only on first read; later reads return the same Calendar instance.
    if (mCalendar == null) {
      mCalendar = CoreConverter.toCalendar(mCoreGeoprocessingDate.getValue());
    }
    return mCalendar;
  }

  /**
   * Sets the date-time.
   *
   * @param value - the date-time
   */
  public void setValue(Calendar value) {
    ArgumentChecks.checkNotNull(value, "value");
    // The core is updated before the cache, so a failed conversion leaves the old cached value in
    // place.
    mCoreGeoprocessingDate.setValue(CoreConverter.toCoreDateTime(value));
    mCalendar = value;
  }
}
