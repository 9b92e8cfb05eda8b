package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.internal.jni.CoreLineSymbol;
import com.esri.arcgisruntime.internal.jni.CoreSimpleFillSymbol;
import com.esri.arcgisruntime.internal.util.ConversionUtils;
import com.esri.arcgisruntime.internal.util.CoreConverter;

/**
 * Represents a color or a line or hatch pattern to use when drawing (filling)
 * the interior of a polygon.
 */
public final class SimpleFillSymbol extends FillSymbol {

  /**
   * Every accessor reads and writes through this core symbol, so the cached fields below must be
   * kept in step with it.
   */
  private final CoreSimpleFillSymbol mSimpleFillSymbol;

  // Style cache to avoid recalculations. Changes when value is changed through
  // set operation.
  private Style mStyle;

  /**
   * Creates a new simple fill symbol with default properties.
   */
  public SimpleFillSymbol() {
    this(new CoreSimpleFillSymbol());
  }

  /**
   * Creates a new simple fill symbol with a specified style, color and
   * outline.
   *
   * @param style simple fill symbol style
   * @param color simple fill symbol color
   * @param outline simple fill symbol outline
   */
  public SimpleFillSymbol(Style style, int color, LineSymbol outline) {
    // The null check on style runs inside createCoreSymbol, before the private constructor, so a
    // null style fails before any object exists.
    this(createCoreSymbol(style, color, outline));
    mStyle = style;
    // mOutline is not declared here, so it is assumed to be a field of FillSymbol; assigning it
    // keeps that cached outline matching the one handed to the core symbol.
    mOutline = outline;
  }

  @Override
  public CoreSimpleFillSymbol getInternal() {
    return mSimpleFillSymbol;
  }

  private SimpleFillSymbol(CoreSimpleFillSymbol simpleFillSymbol) {

    super(simpleFillSymbol);
    mSimpleFillSymbol = simpleFillSymbol;
  }

  /**
   * A null outline is allowed and reaches the core constructor as null; only style is required.
   */
  private static CoreSimpleFillSymbol createCoreSymbol(Style style, int color, LineSymbol outline) {

    if (style == null) {
      throw new IllegalArgumentException(String.format("Parameter %s must not be null", new Object[] { "style" }));
    }

    CoreLineSymbol outline2 = null;
    if (outline != null) {
      outline2 = (CoreLineSymbol) outline.getInternal();
    }

    return new CoreSimpleFillSymbol(CoreConverter.convertEnum(style, com.esri.arcgisruntime.internal.jni.FillSymbolStyle.class), ConversionUtils.toCoreColor(color), outline2);
  }

  /**
   * Wraps an existing core symbol without copying it, so changes made through either object are
   * seen by both; a null input gives null rather than an exception.
   */
  public static SimpleFillSymbol createFromInternal(CoreSimpleFillSymbol simpleFillSymbol) {

    if (simpleFillSymbol == null) {
      return null;
    }
    return new SimpleFillSymbol(simpleFillSymbol);
  }

  /**
   * Gets the style (fill style) of this symbol object.
   * <p>
   * Set the fill style by calling {@link SimpleFillSymbol#setStyle}.
   *
   * @return the fill style
   * @see #setStyle
   */
  public Style getStyle() {

    // A null cache means the style was never set through this wrapper, as with the no-argument and
    // createFromInternal constructors, so it is read once from the core symbol.
    if (mStyle == null) {
      mStyle = CoreConverter.convertEnum(mSimpleFillSymbol.getStyle(), com.esri.arcgisruntime.symbology.SimpleFillSymbol.Style.class);
    }

    return mStyle;
  }

  /**
   * Sets the style of this symbol object.
   *
   * @param style fill style of a simple fill symbol.
   * @throws IllegalArgumentException if the style is null
   * @see #getStyle
   */
  public void setStyle(Style style) {

    if (style == null) {
      throw new IllegalArgumentException(String.format("Parameter %s must not be null", new Object[] { "style" }));
    }

    // The core symbol is updated before the cache, so if the conversion or core call throws, the
    // cache still holds the old style.
    mSimpleFillSymbol.setStyle(CoreConverter.convertEnum(style, com.esri.arcgisruntime.internal.jni.FillSymbolStyle.class));
    mStyle = style;
  }

  /**
   * Returns the fill symbol as a multilayer fill symbol.
   *
   * @return the fill symbol as a multilayer fill symbol
   */
  public MultilayerPolygonSymbol toMultilayerSymbol() {

    return MultilayerPolygonSymbol.createFromInternal(mSimpleFillSymbol.toMultilayerSymbol());
  }

  /**
   * Type of pattern to use when drawing (filling) the interior of a polygon.
   */
  public enum Style {

    /**
     * Downward diagonal line pattern.
     */
    BACKWARD_DIAGONAL,

    /**
     * Upward diagonal line pattern.
     */
    FORWARD_DIAGONAL,

    /**
     * Diagonal crossed line pattern.
     */
    DIAGONAL_CROSS,

    /**
     * Horizontal line pattern.
     */
    HORIZONTAL,

    /**
     * Vertical line pattern.
     */
    VERTICAL,

    /**
     * Horizontal and vertical crossed line pattern.
     */
    CROSS,

    /**
     * Solid pattern.
     */
    SOLID,

    /**
     * Null (empty) pattern (does not display).
     */
    NULL
  }
}
