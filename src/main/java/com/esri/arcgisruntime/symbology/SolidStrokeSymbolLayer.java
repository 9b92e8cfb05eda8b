package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.internal.jni.CoreSolidStrokeSymbolLayer;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.ElementFactory;
import com.esri.arcgisruntime.internal.util.CacheFileResolver;
import com.esri.arcgisruntime.internal.util.ConversionUtils;
import com.esri.arcgisruntime.internal.util.CoreConverter;

import java.util.List;

/**
 * A solid stroke symbol layer.
 */
public final class SolidStrokeSymbolLayer extends StrokeSymbolLayer {

  /**
   * Only the effects list is cached; the color and the stroke properties are read from the core
   * layer each time.
   */
  private final CoreSolidStrokeSymbolLayer mCoreSolidStrokeSymbolLayer;

  // Geometric effects list, created on first access.
  private List<GeometricEffect> mGeometricEffects;

  /**
   * Creates a new SolidStrokeSymbolLayer with no parameters.
   */
  public SolidStrokeSymbolLayer() {
    this(new CoreSolidStrokeSymbolLayer());
  }

  /**
   * Creates a new SolidStrokeSymbolLayer with the given parameters.
   *
   * @param width              stroke width
   * @param color              stroke color
   * @param geometricEffects   geometric effects
   */
  public SolidStrokeSymbolLayer(double width, int color, Iterable<GeometricEffect> geometricEffects) {
    // The effects iterable must be non-null, though it may be empty; width is not checked.
    this(createCoreLayer(width, color, geometricEffects));
  }

  /**
   * Creates a new SolidStrokeSymbolLayer with the given parameters.
   *
   * @param width              stroke width
   * @param color              stroke color
   * @param geometricEffects   geometric effects
   * @param lineStyle          3D line style
   */
  public SolidStrokeSymbolLayer(double width, int color, Iterable<GeometricEffect> geometricEffects, LineStyle3D lineStyle) {
    // Adds the 3D line style, which must also be non-null.
    this(
        createCoreLayerWithStyle(width, color, geometricEffects, lineStyle));
  }

  private SolidStrokeSymbolLayer(CoreSolidStrokeSymbolLayer solidStrokeSymbolLayer) {

    super(solidStrokeSymbolLayer);
    mCoreSolidStrokeSymbolLayer = solidStrokeSymbolLayer;
  }


  private static CoreSolidStrokeSymbolLayer createCoreLayer(double width, int color, Iterable<GeometricEffect> geometricEffects) {

    ArgumentChecks.checkNotNull(geometricEffects, "geometricEffects");

    // The effects are converted into a core list as the layer is built.
    return new CoreSolidStrokeSymbolLayer(width, ConversionUtils.toCoreColor(color),
        ElementFactory.toCoreList(geometricEffects, GeometricEffect.class));
  }


  private static CoreSolidStrokeSymbolLayer createCoreLayerWithStyle(double width, int color, Iterable<GeometricEffect> geometricEffects, LineStyle3D lineStyle) {

    ArgumentChecks.checkNotNull(geometricEffects, "geometricEffects");
    ArgumentChecks.checkNotNull(lineStyle, "lineStyle3D");

    return new CoreSolidStrokeSymbolLayer(width, ConversionUtils.toCoreColor(color),
        ElementFactory.toCoreList(geometricEffects, GeometricEffect.class), CoreConverter.convertEnum(lineStyle, com.esri.arcgisruntime.internal.jni.StrokeSymbolLayerLineStyle3D.class));
  }

  /**
   * Wraps the given core layer without copying it; a null input gives null.
   */
  public static SolidStrokeSymbolLayer createFromInternal(CoreSolidStrokeSymbolLayer solidStrokeSymbolLayer) {

    if (solidStrokeSymbolLayer == null) {
      return null;
    }
    return new SolidStrokeSymbolLayer(solidStrokeSymbolLayer);
  }

  /**
   * Returns the color of the stroke.
   *
   * @return stroke color
   */
  public int getColor() {

    return ConversionUtils.fromCoreColor(mCoreSolidStrokeSymbolLayer.getColor());
  }

  /**
   * Returns the geometric effects that are applied to the stroke.
   *
   * @return geometric effects
   */
  public List<GeometricEffect> getGeometricEffects() {

    // Built once and then reused, so every caller shares the same list object.
    if (mGeometricEffects == null) {
      mGeometricEffects = new CacheFileResolver<>
          (mCoreSolidStrokeSymbolLayer.getGeometricEffects());
    }

    return mGeometricEffects;
  }

  /**
   * Sets the color of the stroke.
   *
   * @param color stroke color
   */
  public void setColor(int color) {

    mCoreSolidStrokeSymbolLayer.setColor(ConversionUtils.toCoreColor(color));
  }
}
