package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.internal.jni.CoreSimpleMarkerSymbol;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.ConversionUtils;
import com.esri.arcgisruntime.internal.util.CoreConverter;

/**
 * A marker symbol that draws a simple shape with a given style, color and
 * size.
 */
public final class SimpleMarkerSymbol extends MarkerSymbol {

  /**
   * The wrapped core symbol; only style and outline are cached on the Java side.
   */
  private final CoreSimpleMarkerSymbol mCoreSimpleMarkerSymbol;

  // Symbol style cache to avoid recalculations. Changes when value is changed
  // through set operation.
  private Style mStyle;
  /**
   * Cached outline wrapper, so repeated getOutline calls return the same object until setOutline
   * replaces it.
   */
  private SimpleLineSymbol mOutline;

  /**
   * Creates a new simple marker symbol with no defined properties.
   */
  public SimpleMarkerSymbol() {
    // mStyle stays null on this path and is filled in lazily from the core symbol.
    this(new CoreSimpleMarkerSymbol());
  }

  /**
   * Creates a new simple marker symbol with the given style, color and size.
   *
   * @param style simple marker symbol style
   * @param color simple marker symbol color
   * @param size simple marker size
   * @throws IllegalArgumentException if the style is null.
   */
  public SimpleMarkerSymbol(Style style, int color, float size) {
    // The style must be non-null and the size not negative (the editor's placeholder marker has
    // size 0); both are checked before the core symbol is made.
    this(createCoreSymbol(style, color, size));
    mStyle = style;
  }

  private SimpleMarkerSymbol(CoreSimpleMarkerSymbol coreSimpleMarkerSymbol) {

    super(coreSimpleMarkerSymbol);
    mCoreSimpleMarkerSymbol = coreSimpleMarkerSymbol;
  }

  private static CoreSimpleMarkerSymbol createCoreSymbol(Style style, int color, float size) {

    ArgumentChecks.checkNotNull(style, "style");
    ArgumentChecks.checkNotNegative(size, "size");

    return new CoreSimpleMarkerSymbol(CoreConverter.convertEnum(style, com.esri.arcgisruntime.internal.jni.SimpleMarkerSymbolStyle.class), ConversionUtils.toCoreColor(color), size);
  }

  /**
   * Wraps the given core symbol without copying it; a null input gives null.
   */
  public static SimpleMarkerSymbol createFromInternal(CoreSimpleMarkerSymbol coreSimpleMarkerSymbol) {

    if (coreSimpleMarkerSymbol == null) {
      return null;
    }
    return new SimpleMarkerSymbol(coreSimpleMarkerSymbol);
  }

  /**
   * Gets the color for the simple marker symbol.
   *
   * @return the color
   * @see #setColor
   */
  public int getColor() {
    return ConversionUtils.fromCoreColor(mCoreSimpleMarkerSymbol.getColor());
  }

  /**
   * Gets the outline for the simple marker symbol.
   * <p>
   * Set the outline by calling
   * {@link SimpleMarkerSymbol#setOutline}.
   *
   * @return the outline
   * @see #setOutline
   */
  public SimpleLineSymbol getOutline() {

    // Converted once, then reused. A null result is not cached, so it is converted again on the
    // next call.
    if (mOutline == null) {
      mOutline = CoreConverter.fromCoreSimpleLineSymbol(mCoreSimpleMarkerSymbol.getOutline());
    }

    return mOutline;
  }

  /**
   * Gets the size for the simple marker symbol.
   *
   * @return marker size
   * @see #setSize
   */
  public float getSize() {
    return mCoreSimpleMarkerSymbol.getSize();
  }

  /**
   * Gets the style of this simple marker symbol.
   * <p>
   * Set the style by calling
   * {@link SimpleMarkerSymbol#setStyle}.
   *
   * @return the style
   * @see #setStyle
   */
  public Style getStyle() {

    if (mStyle == null) {
      mStyle = CoreConverter.convertEnum(mCoreSimpleMarkerSymbol.getStyle(), com.esri.arcgisruntime.symbology.SimpleMarkerSymbol.Style.class);
    }

    return mStyle;
  }

  /**
   * Sets the color of the simple marker symbol.
   *
   * @param color for the symbol
   * @see #getColor
   */
  public void setColor(int color) {

    mCoreSimpleMarkerSymbol.setColor(ConversionUtils.toCoreColor(color));
  }

  /**
   * Set the outline for the simple marker symbol.
   *
   * @param outline the symbol's outline specified
   * @throws IllegalArgumentException if outline is null.
   * @see #getOutline
   */
  public void setOutline(SimpleLineSymbol outline) {

    if (outline == null) {
      throw new IllegalArgumentException(String.format("Parameter %s must not be null", new Object[] { "outline" }));
    }

    // The core symbol is updated before the cache.
    mCoreSimpleMarkerSymbol.setOutline(outline.getInternal());
    mOutline = outline;
  }

  /**
   * Sets the size of the simple marker symbol.
   *
   * @param size marker size
   * @see #getSize
   */
  public void setSize(float size) {

    // Unlike the constructor, this setter does no positive-size check.
    mCoreSimpleMarkerSymbol.setSize(size);
  }

  /**
   * Sets the style of this simple marker symbol.
   *
   * @param style marker style of the simple marker symbol.
   * @throws IllegalArgumentException if the style is null
   * @see #getStyle
   */
  public void setStyle(Style style) {

    if (style == null) {
      throw new IllegalArgumentException(String.format("Parameter %s must not be null", new Object[] { "style" }));
    }

    // The core symbol is updated before the cache.
    mCoreSimpleMarkerSymbol.setStyle(CoreConverter.convertEnum(style, com.esri.arcgisruntime.internal.jni.SimpleMarkerSymbolStyle.class));
    mStyle = style;
  }

  /**
   * Returns the simple marker symbol as a multilayer marker symbol.
   *
   * @return the marker symbol as a multilayer point symbol
   */
  public MultilayerPointSymbol toMultilayerSymbol() {
    return MultilayerPointSymbol.createFromInternal(mCoreSimpleMarkerSymbol.toMultilayerSymbol());
  }

  /**
   * Marker style types for the simple marker symbol.
   */
  public enum Style {

    /**
     * Uses a circle.
     */
    CIRCLE,

    /**
     * Uses a symmetric cross symbol.
     */
    CROSS,

    /**
     * Uses a diamond symbol.
     */
    DIAMOND,

    /**
     * Uses a square symbol.
     */
    SQUARE,

    /**
     * Uses a triangle symbol.
     */
    TRIANGLE,

    /**
     * Uses an X symbol.
     */
    X
  }
}
