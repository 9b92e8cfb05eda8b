package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.internal.jni.CoreLineSymbol;
import com.esri.arcgisruntime.internal.util.CoreConverter;

/**
 * LineSymbol is an abstract base class for symbology used for rendering linear geometry, such as represented by a
 * polyline.
 */
public abstract class LineSymbol extends Symbol {

  private final CoreLineSymbol mCoreLineSymbol;

  /**
   * The same core symbol is passed to the superclass and kept here with its line type.
   */
  public LineSymbol(CoreLineSymbol coreLineSymbol) {
    super(coreLineSymbol);
    mCoreLineSymbol = coreLineSymbol;
  }

  /**
   * Gets the color for the LineSymbol.
   *
   * @return the color for the LineSymbol.
   */
  public int getColor() {
    // Converts the core color to a 32-bit ARGB int.
    return CoreConverter.toColorInt(mCoreLineSymbol.getColor());
  }

  /**
   * Gets the width of the LineSymbol.
   *
   * @return the width of the LineSymbol.
   */
  public float getWidth() {
    // The width is passed through without any range check.
    return mCoreLineSymbol.getWidth();
  }

  /**
   * Gets the style for drawing antialiasing.
   *
   * @return the style for drawing antialiasing.
   * @see #setAntiAlias(boolean)
   */
  public boolean isAntiAlias() {
    return mCoreLineSymbol.isAntiAlias();
  }

  /**
   * Sets the style for drawing antialiasing on the symbol.
   *
   * @param isAntiAlias flag, true to apply antialiasing
   */
  public void setAntiAlias(boolean isAntiAlias) {
    mCoreLineSymbol.setAntiAlias(isAntiAlias);
  }

  /**
   * Sets the color for the LineSymbol.
   *
   * @param color the color of the LineSymbol.
   */
  public void setColor(int color) {
    mCoreLineSymbol.setColor(CoreConverter.toCoreColor(color));
  }

  /**
   * Sets the width of the LineSymbol.
   *
   * @param width the width of the LineSymbol.
   */
  public void setWidth(float width) {
    // Any float is passed on, including zero, negative values and NaN.
    mCoreLineSymbol.setWidth(width);
  }
}
