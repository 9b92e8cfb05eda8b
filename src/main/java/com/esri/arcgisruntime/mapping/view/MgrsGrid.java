package com.esri.arcgisruntime.mapping.view;

import com.esri.arcgisruntime.internal.jni.CoreMGRSGrid;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreConverter;

/**
 * An MGRS grid.
 */
public final class MgrsGrid extends Grid {

  /**
   * The unit measurement that is shown in the grid labels.
   */
  public enum LabelUnit {
    /**
     * Kilometers and meters unit measurement.
     *
     */
    KILOMETERS_METERS,

    /**
     * Meters only unit measurement.
     *
     */
    METERS
  }

  /**
   * Kept typed so MGRS-specific calls need no cast from the base grid.
   */
  private final CoreMGRSGrid mCoreMGRSGrid;

  /**
   * Constructs an MgrsGrid object.
   *
   */
  public MgrsGrid() {
    this(new CoreMGRSGrid());
  }

  /**
   * Constructs an MgrsGrid from the given {@link CoreMGRSGrid}.
   *
   * @param coreMGRSGrid the {@code CoreMGRSGrid}
   */
  private MgrsGrid(CoreMGRSGrid coreMGRSGrid) {
    super(coreMGRSGrid);
    mCoreMGRSGrid = coreMGRSGrid;
  }

  public static MgrsGrid createFromInternal(CoreMGRSGrid coreMGRSGrid) {
    // A null native grid gives null rather than a wrapper around nothing.
    return (coreMGRSGrid != null) ? new MgrsGrid(coreMGRSGrid) : null;
  }

  /**
   * Gets the unit measurement that is shown in the grid labels.
   *
   */
  public LabelUnit getLabelUnit() {
    return CoreConverter.toLabelUnit(mCoreMGRSGrid.getLabelUnit());
  }

  /**
   * Sets the unit measurement that is shown in the grid labels.
   *
   * @param labelUnit the label units
   */
  public void setLabelUnit(LabelUnit labelUnit) {
    // Null is rejected before conversion to the native unit.
    ArgumentChecks.checkNotNull(labelUnit, "labelUnit");
    mCoreMGRSGrid.setLabelUnit(CoreConverter.toCoreLabelUnit(labelUnit));
  }

}
