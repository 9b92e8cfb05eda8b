package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.internal.jni.CoreSimpleLineSymbol;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.ConversionUtils;
import com.esri.arcgisruntime.internal.util.CoreConverter;

/**
 * {@link LineSymbol LineSymbol} that represents a simple line style.
 * <p>
 * The line can be styled ({@link SimpleLineSymbol.Style style}) as solid,
 * dashed, dotted, etc.
 */
public final class SimpleLineSymbol extends LineSymbol {

  /**
   * All getters and setters read and write through this core symbol; mStyle is only a cache of its
   * style.
   */
  private final CoreSimpleLineSymbol mCoreSimpleLineSymbol;

  // Symbol style cache to avoid recalculations. Changes when value is changed
  // through set operation.
  private Style mStyle;

  /**
   * Creates a new simple line symbol with default settings.
   */
  public SimpleLineSymbol() {
    this(new CoreSimpleLineSymbol());
  }

  /**
   * Creates a new simple line symbol and sets its style, color and size.
   *
   * @param style line style
   * @param color line color
   * @param size line size
   * @throws IllegalArgumentException if style is null.
   */
  public SimpleLineSymbol(Style style, int color, float size) {
    // Only the style is cached here; color and size exist only in the core symbol.
    this(createCoreSymbol(style, color, size));
    mStyle = style;
  }

  @Override
  public CoreSimpleLineSymbol getInternal() {
    return mCoreSimpleLineSymbol;
  }

  /**
   * Creates a new simple line symbol for the given style, color, size, marker
   * style, and marker placement.
   *
   * @param style line style
   * @param color line color
   * @param size line size
   * @param markerStyle decoration style at end(s) of line symbol
   * @param markerPlacement marker placement
   * @throws IllegalArgumentException if style is null.
   * @throws IllegalArgumentException if markerStyle is null.
   * @throws IllegalArgumentException if markerPlacement is null.
   */
  public SimpleLineSymbol(Style style, int color, float size, MarkerStyle markerStyle,
      MarkerPlacement markerPlacement) {

    // mStyle is left null on this path, so the first getStyle call reads the style back from the
    // core symbol.
    this(createCoreSymbolWithMarkers(style, color, size, markerStyle, markerPlacement));
  }

  private SimpleLineSymbol(CoreSimpleLineSymbol coreSimpleLineSymbol) {

    super(coreSimpleLineSymbol);
    mCoreSimpleLineSymbol = coreSimpleLineSymbol;
  }

  /**
   * Only style is checked; color and size go to the core symbol unchanged.
   */
  private static CoreSimpleLineSymbol createCoreSymbol(Style style, int color, float size) {

    if (style == null) {
      throw new IllegalArgumentException(String.format("Parameter %s must not be null", new Object[] { "style" }));
    }

    return new CoreSimpleLineSymbol(CoreConverter.convertEnum(style, com.esri.arcgisruntime.internal.jni.SimpleLineSymbolStyle.class), ConversionUtils.toCoreColor(color), size);
  }

  /**
   * Wraps the given core symbol without copying it, so changes through either object are seen by
   * both. A null input gives null.
   */
  public static SimpleLineSymbol createFromInternal(CoreSimpleLineSymbol coreSimpleLineSymbol) {

    if (coreSimpleLineSymbol == null) {
      return null;
    }
    return new SimpleLineSymbol(coreSimpleLineSymbol);
  }

  /**
   * All three enums must be non-null because each is converted before the core constructor is
   * called.
   */
  private static CoreSimpleLineSymbol createCoreSymbolWithMarkers(Style style, int color, float size,
      MarkerStyle markerStyle, MarkerPlacement markerPlacement) {

    ArgumentChecks.checkNotNull(style, "style");
    ArgumentChecks.checkNotNull(markerStyle, "markerStyle");
    ArgumentChecks.checkNotNull(markerPlacement, "markerPlacement");

    return new CoreSimpleLineSymbol(CoreConverter.convertEnum(style, com.esri.arcgisruntime.internal.jni.SimpleLineSymbolStyle.class), ConversionUtils.toCoreColor(color), size,
        CoreConverter.convertEnum(markerStyle, com.esri.arcgisruntime.internal.jni.SimpleLineSymbolMarkerStyle.class), CoreConverter.convertEnum(markerPlacement, com.esri.arcgisruntime.internal.jni.LineMarkerPlacement.class));
  }

  /**
   * Gets the position of the line marker for this simple line symbol.
   * <p>
   * Initialize marker placement by calling
   * {@link SimpleLineSymbol#SimpleLineSymbol(SimpleLineSymbol.Style, int, float, SimpleLineSymbol.MarkerStyle, SimpleLineSymbol.MarkerPlacement)}.
   *
   * @return marker placement
   * @see #SimpleLineSymbol(SimpleLineSymbol.Style, int, float,
   * SimpleLineSymbol.MarkerStyle, SimpleLineSymbol.MarkerPlacement)
   * @see #setMarkerPlacement
   */
  public MarkerPlacement getMarkerPlacement() {

    // Not cached, so each call converts the current value of the core symbol again.
    return CoreConverter.convertEnum(mCoreSimpleLineSymbol.getMarkerPlacement(), com.esri.arcgisruntime.symbology.SimpleLineSymbol.MarkerPlacement.class);
  }

  /**
   * Gets the style of the line marker for this simple line symbol.
   * <p>
   * Initialize marker style by calling
   * {@link SimpleLineSymbol#SimpleLineSymbol(SimpleLineSymbol.Style, int, float, SimpleLineSymbol.MarkerStyle, SimpleLineSymbol.MarkerPlacement)}.
   *
   * @return marker style
   * @see #SimpleLineSymbol(SimpleLineSymbol.Style, int, float,
   * SimpleLineSymbol.MarkerStyle, SimpleLineSymbol.MarkerPlacement)
   * @see #setMarkerStyle
   */
  public MarkerStyle getMarkerStyle() {

    return CoreConverter.convertEnum(mCoreSimpleLineSymbol.getMarkerStyle(), com.esri.arcgisruntime.symbology.SimpleLineSymbol.MarkerStyle.class);
  }

  /**
   * Gets the style (line style) of this simple line symbol.
   * <p>
   * Set the line style by calling {@link SimpleLineSymbol#setStyle}.
   *
   * @return the line style
   * @see #setStyle
   */
  public Style getStyle() {

    // A null cache means the style was never set through this wrapper, so it is read once from the
    // core symbol and kept.
    if (mStyle == null) {
      mStyle = CoreConverter.convertEnum(mCoreSimpleLineSymbol.getStyle(), com.esri.arcgisruntime.symbology.SimpleLineSymbol.Style.class);
    }

    return mStyle;
  }

  /**
   * Specifies where along the line the marker gets placed.
   *
   * @param markerPlacement marker placement
   * @throws IllegalArgumentException if markerPlacement is null.
   * @see #getMarkerPlacement
   */
  public void setMarkerPlacement(MarkerPlacement markerPlacement) {

    ArgumentChecks.checkNotNull(markerPlacement, "markerPlacement");

    mCoreSimpleLineSymbol.setMarkerPlacement(CoreConverter.convertEnum(markerPlacement, com.esri.arcgisruntime.internal.jni.LineMarkerPlacement.class));
  }

  /**
   * Sets the style of the line marker for the simple line symbol.
   *
   * @param markerStyle decoration style at end(s) of line symbol
   * @throws IllegalArgumentException if markerStyle is null.
   * @see #getMarkerStyle
   */
  public void setMarkerStyle(MarkerStyle markerStyle) {

    ArgumentChecks.checkNotNull(markerStyle, "markerStyle");

    mCoreSimpleLineSymbol.setMarkerStyle(CoreConverter.convertEnum(markerStyle, com.esri.arcgisruntime.internal.jni.SimpleLineSymbolMarkerStyle.class));
  }

  /**
   * Sets the style of this symbol object.
   *
   * @param style line style of the simple line symbol.
   * @throws IllegalArgumentException if the style is null
   * @see #getStyle
   */
  public void setStyle(Style style) {

    if (style == null) {
      throw new IllegalArgumentException(String.format("Parameter %s must not be null", new Object[] { "style" }));
    }

    // The core symbol is updated first, so the cache changes only after the core call succeeds.
    mCoreSimpleLineSymbol.setStyle(CoreConverter.convertEnum(style, com.esri.arcgisruntime.internal.jni.SimpleLineSymbolStyle.class));
    mStyle = style;
  }

  /**
   * Returns the line symbol as a multilayer line symbol.
   *
   * @return the line symbol as a multilayer line symbol
   */
  public MultilayerPolylineSymbol toMultilayerSymbol() {

    return MultilayerPolylineSymbol.createFromInternal(mCoreSimpleLineSymbol.toMultilayerSymbol());
  }

  /**
   * Line style types for the simple line symbol.
   */
  public enum Style {

    /**
     * Uses a line style of dashes.
     */
    DASH,

    /**
     * Uses a line style of alternating dashes and dots (- . - . - .).
     */
    DASH_DOT,

    /**
     * Uses a line style of a dash followed by two dots (- . . - . .).
     */
    DASH_DOT_DOT,

    /**
     * Uses a line style of dots (. . . . . . .).
     */
    DOT,

    /**
     * Uses a line pattern that does not display.
     */
    NULL,

    /**
     * Uses a solid line style.
     */
    SOLID,

    /**
     * Uses a long line style of dashes and spaces.
     */
    LONG_DASH,

    /**
     * Uses a long line style of alternating dashes and dots (- . - . - .).
     */
    LONG_DASH_DOT,

    /**
     * Uses a short line style of dashes and spaces.
     */
    SHORT_DASH,

    /**
     * Uses a short line style of alternating dashes and dots (- . - . - .).
     */
    SHORT_DASH_DOT,

    /**
     * Uses a short line style of a dash followed by two dots (- . . - . .).
     */
    SHORT_DASH_DOT_DOT,

    /**
     * Uses a short line style of dots (. . . . . . .).
     */
    SHORT_DOT
  }

  /**
   * Marker placement types for the simple line symbol.
   */
  public enum MarkerPlacement {

    /**
     * Placed at the beginning of the line.
     */
    BEGIN,

    /**
     * Placed at the end of the line.
     */
    END,

    /**
     * Placed at the beginning and end of the line.
     */
    BEGIN_AND_END
  }

  /**
   * Marker style types for the simple line symbol.
   */
  public enum MarkerStyle {

    /**
     * No line marker.
     */
    NONE,

    /**
     * Arrow-head line marker.
     */
    ARROW
  }
}
