package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.internal.jni.CoreSolidFillSymbolLayer;
import com.esri.arcgisruntime.internal.util.ConversionUtils;

/**
 * A solid fill symbol layer.
 */
public final class SolidFillSymbolLayer extends FillSymbolLayer {

  /**
   * The color is not cached; each call converts it to or from the core layer.
   */
  private final CoreSolidFillSymbolLayer mCoreSolidFillSymbolLayer;

  private SolidFillSymbolLayer(CoreSolidFillSymbolLayer coreSolidFillSymbolLayer) {

    super(coreSolidFillSymbolLayer);
    mCoreSolidFillSymbolLayer = coreSolidFillSymbolLayer;
  }

  /**
   * Creates a new SolidFillSymbolLayer with no parameters.
   */
  public SolidFillSymbolLayer() {
    this(new CoreSolidFillSymbolLayer());
  }

  /**
   * Creates a new SolidFillSymbolLayer with the given parameters.
   *
   * @param color fill color
   */
  public SolidFillSymbolLayer(int color) {
    // The packed int color is converted to the core color type here; the no-argument constructor
    // leaves the core default.
    this(new CoreSolidFillSymbolLayer(ConversionUtils.toCoreColor(color)));
  }

  /**
   * Wraps the given core layer without copying it; a null input gives null.
   */
  public static SolidFillSymbolLayer createFromInternal(CoreSolidFillSymbolLayer solidFillSymbolLayer) {

    if (solidFillSymbolLayer == null) {
      return null;
    }
    return new SolidFillSymbolLayer(solidFillSymbolLayer);
  }

  /**
   * Returns the color that is used to fill the layer.
   *
   * @return fill color
   */
  public int getColor() {

    return ConversionUtils.fromCoreColor(mCoreSolidFillSymbolLayer.getColor());
  }

  /**
   * Sets the color to use to fill the layer.
   *
   * @param color used to fill the layer
   */
  public void setColor(int color) {

    mCoreSolidFillSymbolLayer.setColor(ConversionUtils.toCoreColor(color));
  }
}
