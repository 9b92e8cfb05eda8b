package com.esri.arcgisruntime.mapping.view;

import com.esri.arcgisruntime.internal.jni.CoreUSNGGrid;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreConverter;

/**
 * Represents a United States National Grid (USNG) with configurable label units.
 */
public final class UsngGrid extends Grid {

  /**
   * Kept in its concrete type as well as passed to Grid, so label unit calls need no cast.
   */
  private final CoreUSNGGrid mCoreUSNGGrid;

  /**
   * Creates a new UsngGrid.
   */
  public UsngGrid() {
    // A fresh core grid is made for each new UsngGrid.
    this(new CoreUSNGGrid());
  }

  /**
   * Create a generated class instance holding a non-disposed peer handle to the given internal instance.
   * 
   * @param coreObject to reuse
   */
  private UsngGrid(CoreUSNGGrid coreObject) {
    super(coreObject);
    mCoreUSNGGrid = coreObject;
  }

  /**
   * Create a generated class instance holding a non-disposed peer handle to the given internal instance.
   *
   * @param coreObject to reuse
   */
  public static UsngGrid createFromInternal(CoreUSNGGrid coreObject) {

    // Null input gives null; otherwise a new wrapper shares the given core grid.
    return coreObject != null ? new UsngGrid(coreObject) : null;
  }

  /**
   * Gets the labelUnit of this UsngGrid.
   *
   * @return the labelUnit units of labels for this UsngGrid
   */
  public LabelUnit getLabelUnit() {

    return CoreConverter.toLabelUnit(mCoreUSNGGrid.getLabelUnit());
  }

  /**
   * Sets the labelUnit of this UsngGrid
   * 
   * @param labelUnit the labelUnit units of labels for this UsngGrid
   */
  public void setLabelUnit(LabelUnit labelUnit) {

    // Null is refused because the conversion to the core enum needs a value.
    ArgumentChecks.checkNotNull(labelUnit, "labelUnit");

    mCoreUSNGGrid.setLabelUnit(CoreConverter.toCoreLabelUnit(labelUnit));
  }

  /**
   * Values are mapped to the core label unit through CoreConverter in both directions, so adding a
   * constant needs matching conversions there.
   */
  public enum LabelUnit {
    KILOMETERS_METERS, METERS
  }
}
