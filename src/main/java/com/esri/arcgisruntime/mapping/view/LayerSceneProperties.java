package com.esri.arcgisruntime.mapping.view;

import com.esri.arcgisruntime.internal.jni.CoreLayerSceneProperties;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreConverter;

/**
 * Stores layer properties related to the scene view.
 */
@SuppressWarnings("unused")
public final class LayerSceneProperties {
  /**
   * All properties are read from and written to this native object; nothing is cached.
   */
  private final CoreLayerSceneProperties mCoreLayerSceneProperties;

  /**
   * Defines how a layer will be placed in the Scene.
   */
  public enum SurfacePlacement {
    /**
     * Deprecated.
     *
     * <p>Elements are draped on the surface.
     * Use {@link #DRAPED_FLAT} or {@link #DRAPED_BILLBOARDED} instead.
     */
    @Deprecated
    DRAPED,

    /**
     * <p>
     * Elements are placed exactly at the altitude defined in the geometry.
     * </p>
     */
    ABSOLUTE,

    /**
     * <p>
     * Elements are placed at the altitude defined in the geometry, relative to the ground
     * surface.
     * </p>
     */
    RELATIVE,

    /**
     * <p>
     * Elements are draped and billboarded.
     * </p>
     */
    DRAPED_BILLBOARDED,

    /**
     * <p>
     * Elements are placed relative to the scene.
     * </p>
     */
    RELATIVE_TO_SCENE,

    /**
     * <p>
     * Elements are draped flat.
     * </p>
     */
    DRAPED_FLAT;
  }

  private LayerSceneProperties(CoreLayerSceneProperties coreLayerSceneProperties) {
    mCoreLayerSceneProperties = coreLayerSceneProperties;
  }

  public static LayerSceneProperties createFromInternal(CoreLayerSceneProperties coreLayerSceneProperties) {
    // Returns null for a null core object rather than a wrapper around null.
    return coreLayerSceneProperties != null ? new LayerSceneProperties(coreLayerSceneProperties) : null;
  }

  /**
   * Gets the offset of the Layer from its surface.
   *
   * @return Offset of the Layer from its surface.
   */
  public double getAltitudeOffset() {
    return mCoreLayerSceneProperties.getAltitudeOffset();
  }

  public CoreLayerSceneProperties getInternal() {
    return mCoreLayerSceneProperties;
  }

  /**
   * Gets how a Layer is placed on the surface.
   */
  public SurfacePlacement getSurfacePlacement() {
    // Converted on each read, so the result reflects any native change.
    return CoreConverter.convertEnum(mCoreLayerSceneProperties.getSurfacePlacement(), SurfacePlacement.class);
  }

  /**
   * Sets an offset to use for a Layer.
   */
  public void setAltitudeOffset(double offset) {
    // Any double is forwarded unchecked.
    mCoreLayerSceneProperties.setAltitudeOffset(offset);
  }

  /**
   * Sets how a layer is placed on the surface.
   */
  public void setSurfacePlacement(SurfacePlacement surfacePlacement) {
    // Null is rejected before conversion to the native enum.
    ArgumentChecks.checkNotNull(surfacePlacement, "surfacePlacement");
    mCoreLayerSceneProperties.setSurfacePlacement(CoreConverter.convertEnum(surfacePlacement, com.esri.arcgisruntime.internal.jni.SurfacePlacement.class));
  }
}
