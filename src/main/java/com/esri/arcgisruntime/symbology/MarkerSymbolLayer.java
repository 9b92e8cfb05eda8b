package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.internal.jni.CoreMarkerSymbolLayer;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;

/**
 * MarkerSymbolLayer is an abstract base class for marker symbol layers.
 */
public abstract class MarkerSymbolLayer extends SymbolLayer {

  /**
   * The same core layer that is given to SymbolLayer, kept here with its marker type.
   */
  private final CoreMarkerSymbolLayer mCoreMarkerSymbolLayer;


  public MarkerSymbolLayer(CoreMarkerSymbolLayer coreMarkerSymbolLayer) {
    super(coreMarkerSymbolLayer);
    mCoreMarkerSymbolLayer = coreMarkerSymbolLayer;
  }

  /**
   * Returns the anchor on the shape to position the symbol.
   *
   * @return SymbolAnchor symbolAnchor
   */
  public SymbolAnchor getAnchor() {
    // Wraps the core anchor again on every call, so each call returns a new SymbolAnchor object.
    return SymbolAnchor.createFromInternal(mCoreMarkerSymbolLayer.getAnchor());
  }

  /**
   * Returns the angle the layer is rotated.
   *
   * @return double angle
   */
  public double getHeading() {
    return mCoreMarkerSymbolLayer.getHeading();
  }

  /**
   * Returns the X offset.
   *
   * @return double offsetX
   */
  public double getOffsetX() {
    return mCoreMarkerSymbolLayer.getOffsetX();
  }

  /**
   * Returns the Y offset.
   *
   * @return double offsetY
   */
  public double getOffsetY() {
    return mCoreMarkerSymbolLayer.getOffsetY();
  }

  /**
   * Returns the size of the marker layer.
   *
   * @return double size
   */
  public double getSize() {
    return mCoreMarkerSymbolLayer.getSize();
  }

  /**
   * Specifies the anchor on the shape to position the symbol.
   *
   * @param anchor SymbolAnchor symbolAnchor
   */
  public void setAnchor(SymbolAnchor anchor) {
    // A null anchor throws before getInternal can be called on it.
    ArgumentChecks.checkNotNull(anchor, "symbolAnchor");
    mCoreMarkerSymbolLayer.setAnchor(anchor.getInternal());
  }

  /**
   * Specifies the angle to rotate the layer.
   *
   * @param angle double angle to rotate the layer
   */
  public void setHeading(double angle) {
    mCoreMarkerSymbolLayer.setHeading(angle);
  }

  /**
   * Specifies the X offset.
   *
   * @param offsetX double x offset of the layer
   */
  public void setOffsetX(double offsetX) {
    mCoreMarkerSymbolLayer.setOffsetX(offsetX);
  }

  /**
   * Specifies the Y offset.
   *
   * @param offsetY double y offset of the layer
   */
  public void setOffsetY(double offsetY) {
    mCoreMarkerSymbolLayer.setOffsetY(offsetY);
  }

  /**
   * Specifies the size of the marker layer.
   *
   * @param size double size of the layer
   */
  public void setSize(double size) {
    // The size is passed through without a range check.
    mCoreMarkerSymbolLayer.setSize(size);
  }
}
