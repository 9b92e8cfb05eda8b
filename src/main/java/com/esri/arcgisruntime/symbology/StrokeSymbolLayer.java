package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.internal.jni.CoreStrokeSymbolLayer;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.ConversionUtils;
import com.esri.arcgisruntime.internal.util.CoreConverter;

/**
 * A stroke symbol layer.
 */
public abstract class StrokeSymbolLayer extends SymbolLayer {

  /**
   * All stroke properties live only in the core layer; none are cached.
   */
  private final CoreStrokeSymbolLayer mCoreStrokeSymbolLayer;

  public StrokeSymbolLayer(CoreStrokeSymbolLayer coreStrokeSymbolLayer) {

    super(coreStrokeSymbolLayer);
    mCoreStrokeSymbolLayer = coreStrokeSymbolLayer;
  }

  /**
   * Gets CapStyle.
   *
   * @return the cap style
   */
  public CapStyle getCapStyle() {

    return CoreConverter.convertEnum(mCoreStrokeSymbolLayer.getCapStyle(), CapStyle.class);
  }

  /**
   * Gets LineStyle3D.
   *
   * @return the 3D line style
   */
  public LineStyle3D getLineStyle3D() {

    return CoreConverter.convertEnum(mCoreStrokeSymbolLayer.getLineStyle3D(), LineStyle3D.class);
  }

  /**
   * Gets stroke width.
   *
   * @return the stroke width
   */
  public double getWidth() {

    return mCoreStrokeSymbolLayer.getWidth();
  }

  /**
   * Sets CapStyle.
   *
   * @param capStyle the cap style
   */
  public void setCapStyle(CapStyle capStyle) {

    // Cap style must be non-null because it is converted before the core call.
    ArgumentChecks.checkNotNull(capStyle, "capStyle");

    mCoreStrokeSymbolLayer.setCapStyle(CoreConverter.convertEnum(capStyle, com.esri.arcgisruntime.internal.jni.StrokeSymbolLayerCapStyle.class));
  }

  /**
   * Sets LineStyle3D.
   *
   * @param lineStyle3D the 3D line style
   */
  public void setLineStyle3D(LineStyle3D lineStyle3D) {

    // The 3D line style must be non-null because it is converted before the core call.
    ArgumentChecks.checkNotNull(lineStyle3D, "lineStyle3D");

    mCoreStrokeSymbolLayer.setLineStyle3D(CoreConverter.convertEnum(lineStyle3D, com.esri.arcgisruntime.internal.jni.StrokeSymbolLayerLineStyle3D.class));
  }


  /**
   * Sets stroke width.
   *
   * @param width the stroke width
   */
  public void setWidth(double width) {

    // The width is passed through with no range check.
    mCoreStrokeSymbolLayer.setWidth(width);
  }


  /**
   * Stroke cap style types for the stroke symbol layer.
   */
  public enum CapStyle {

    /**
     * The stroke ends as a flat edge that is perpendicular (90 degrees) to the stroke angle.
     */
    BUTT,

    /**
     * The stroke ends with a rounded cap.
     */
    ROUND,

    /**
     * The stroke ends with a flat edge. The flat edge is perpendicular to the stroke angle. The stroke is extended
     * beyond the edge by half of the stroke width.
     */
    SQUARE
  }

  /**
   * 3D stroke line style types for the stroke symbol layer.
   */
  public enum LineStyle3D {

    /**
     * Represents a tube shape, where the stroke is displayed in perspective as a disk facing the viewer.
     */
    TUBE,

    /**
     * Represents a strip shape, where the stroke is a thin vertical plane facing the viewer.
     */
    STRIP
  }
}
