package com.esri.arcgisruntime.mapping.view;

import com.esri.arcgisruntime.internal.jni.CoreLatitudeLongitudeGrid;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreConverter;

/**
 * A graticule display of parallels and meridians.
 */
@SuppressWarnings("unused")
public final class LatitudeLongitudeGrid extends Grid {
  /**
   * Same native object as the one given to Grid, kept typed so the label format methods can be
   * called.
   */
  private final CoreLatitudeLongitudeGrid mCoreLatitudeLongitudeGrid;

  /**
   * Creates a LatitudeLongitudeGrid object.
   */
  public LatitudeLongitudeGrid() {
    this(new CoreLatitudeLongitudeGrid());
  }

  private LatitudeLongitudeGrid(CoreLatitudeLongitudeGrid coreLatitudeLongitudeGrid) {
    // The base class must receive the native grid before the field is set, as Java requires super
    // first.
    super(coreLatitudeLongitudeGrid);

    mCoreLatitudeLongitudeGrid = coreLatitudeLongitudeGrid;
  }

  /**
   * Creates a <code>LatitudeLongitudeGrid</code> object from an internal one.
   *
   * @param coreLatitudeLongitudeGrid A <code>CoreLatitudeLongitudeGrid</code> from which to create a new instance.
   * @return The converted <code>LatitudeLongitudeGrid</code>, or null if the argument is null.
   */
  public static LatitudeLongitudeGrid createFromInternal(CoreLatitudeLongitudeGrid coreLatitudeLongitudeGrid) {
    if (coreLatitudeLongitudeGrid == null) {
      return null;
    }
    return new LatitudeLongitudeGrid(coreLatitudeLongitudeGrid);
  }

  /**
   * Returns the label format.
   *
   * @return The label format enum value.
   */
  public LabelFormat getLabelFormat() {
    // Read from the native grid on each call; nothing is cached.
    return CoreConverter.convertEnum(mCoreLatitudeLongitudeGrid.getLabelFormat(), com.esri.arcgisruntime.mapping.view.LatitudeLongitudeGrid.LabelFormat.class);
  }

  /**
   * Sets the label format enum value.
   *
   * @param labelFormat The label format enum value to set.
   */
  public void setLabelFormat(LabelFormat labelFormat) {
    // Null is rejected because it has no native equivalent to convert to.
    ArgumentChecks.checkNotNull(labelFormat, "labelFormat");
    mCoreLatitudeLongitudeGrid.setLabelFormat(CoreConverter.convertEnum(labelFormat, com.esri.arcgisruntime.internal.jni.LatLonGridLabelFormat.class));
  }

  /**
   * Defines the formats for LatitudeLongitudeGrid labels.
   */
  public enum LabelFormat {
    /**
     * Labels are shown in decimal degrees.
     */
    DECIMAL_DEGREES,
    /**
     * Labels are shown in degrees, minutes and seconds.
     */
    DEGREES_MINUTES_SECONDS
  }

}
