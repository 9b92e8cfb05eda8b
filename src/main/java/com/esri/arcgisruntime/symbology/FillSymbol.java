package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.internal.jni.CoreFillSymbol;
import com.esri.arcgisruntime.internal.jni.CoreLineSymbol;
import com.esri.arcgisruntime.internal.util.CoreConverter;

/**
 * FillSymbol is an abstract base class for symbols which are used to render an area. The FillSymbol is comprised of a
 * color and outline symbol.
 */
public abstract class FillSymbol extends Symbol {

  private final CoreFillSymbol mCoreFillSymbol;

  /**
   * Protected and lazily filled, so subclasses can set or read the cached outline directly.
   */
  protected LineSymbol mOutline;

  /**
   * Creates a fill symbol.
   *
   * @param coreFillSymbol core fill symbol
   */
  public FillSymbol(CoreFillSymbol coreFillSymbol) {
    super(coreFillSymbol);
    mCoreFillSymbol = coreFillSymbol;
  }

  /**
   * Returns the color in 32 bit ARGB format.
   *
   * @return color in 32 bit ARGB format
   */
  public int getColor() {
    // Converts the core color to a 32-bit ARGB int; for example, opaque red is 0xFFFF0000.
    return CoreConverter.toColorInt(mCoreFillSymbol.getColor());
  }

  /**
   * Gets the outline of the symbol.
   *
   * @return the outline of the symbol.
   */
  public LineSymbol getOutline() {
    if (mOutline == null) {
      // The cast assumes the core outline always converts to a LineSymbol; a null outline returns
      // null and leaves the cache empty.
      mOutline = (LineSymbol) CoreConverter.toSymbol(mCoreFillSymbol.getOutline());
    }
    return mOutline;
  }

  /**
   * The color property of the symbol.
   *
   * @param color color to set for the symbol
   */
  public void setColor(int color) {
    mCoreFillSymbol.setColor(CoreConverter.toCoreColor(color));
  }

  /**
   * The outline of this symbol.
   *
   * @param outline Symbol to outline the geometry
   */
  public void setOutline(LineSymbol outline) {
    // Null clears the outline; any other value is unwrapped to its core line symbol.
    mCoreFillSymbol.setOutline(outline != null ? (CoreLineSymbol) outline.getInternal() : null);
    // The cache is updated after the core, so getOutline returns this same instance.
    mOutline = outline;
  }
}
