package com.esri.arcgisruntime.arcgisservices;

import com.esri.arcgisruntime.internal.jni.CoreLevelOfDetail;

/** A class that contains information on the level of detail (LOD) resolutions
 * and scales of tiled layers. */
public final class LevelOfDetail {

  /**
   * Immutable wrapper. The public constructor builds this core object, and the private one adopts
   * an existing one.
   */
  private final CoreLevelOfDetail mCoreLevelOfDetail;

  /**
   * Constructs a new LevelOfDetail.
   *
   * @param level the level of detail for a tiled map service layer
   * @param resolution the resolution of a tiled map service layer
   * @param scale the scale of a tiled map service layer
   */
  public LevelOfDetail(int level, double resolution, double scale) {

    // The arguments are passed to the core without any checks in this constructor. Resolution is
    // map units per pixel, so a resolution of 10 means one pixel spans 10 map units.
    mCoreLevelOfDetail = new CoreLevelOfDetail(level, resolution, scale);
  }

  /**
   * Creates a LevelOfDetail from a CoreLevelOfDetail.
   *
   * @param coreLevelOfDetail CoreLevelOfDetail
   * @return LevelOfDetail, or null if the given CoreLevelOfDetail is null
   * @hide
   */
  public static LevelOfDetail createFromInternal(CoreLevelOfDetail coreLevelOfDetail) {
    return coreLevelOfDetail != null ? new LevelOfDetail(coreLevelOfDetail) : null;
  }

  /**
   * @hide
   */
  public CoreLevelOfDetail getInternal() {
    return mCoreLevelOfDetail;
  }

  /** Gets the level of detail (LOD) ID. */
  public int getLevel() {
    return mCoreLevelOfDetail.getLevel();
  }

  /**
   * Gets the resolution of map units represented by each pixel at
   * this level.
   *
   * @return a double value specifying the pixel resolution (in units)
   */
  public double getResolution() {
    return mCoreLevelOfDetail.getResolution();
  }

  /**
   * Gets the map scale for this LOD.
   *
   * @return a double value specifying the scale of the map at this LOD.
   */
  public double getScale() {
    return mCoreLevelOfDetail.getScale();
  }

  /**
   * @hide
   */
  private LevelOfDetail(CoreLevelOfDetail coreLevelOfDetail) {
    // Private constructor used only by createFromInternal, after null has been screened out.
    mCoreLevelOfDetail = coreLevelOfDetail;
  }
}
