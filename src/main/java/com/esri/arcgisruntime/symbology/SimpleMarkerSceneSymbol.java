package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.internal.jni.CoreSimpleMarkerSceneSymbol;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.ConversionUtils;
import com.esri.arcgisruntime.internal.util.CoreConverter;

/**
 * An {@link MarkerSceneSymbol} that represents a simple denoted marker symbol
 * in 3D.
 * <p>
 * This symbol has width, depth and height properties. You can modify the marker
 * shape by setting the {@link SimpleMarkerSceneSymbol.Style style}
 * property.
 */
public final class SimpleMarkerSceneSymbol extends MarkerSceneSymbol {

  /**
   * Style and size are not cached; every getter reads the core symbol directly.
   */
  private final CoreSimpleMarkerSceneSymbol mCoreSimpleMarkerSymbol;

  private SimpleMarkerSceneSymbol(CoreSimpleMarkerSceneSymbol coreSimpleMarkerSceneSymbol) {
    super(coreSimpleMarkerSceneSymbol);
    mCoreSimpleMarkerSymbol = coreSimpleMarkerSceneSymbol;
  }

  /**
   * Creates a new simple marker scene symbol of the given {@code style} with
   * the given {@code color}, {@code width}, {@code height} and {@code depth}.
   *
   * @param style marker style
   * @param color marker symbol color
   * @param width the width
   * @param height the height
   * @param depth the depth
   * @param anchorPosition anchor position of marker
   * @see #createCone
   * @see #createCube
   * @see #createCylinder
   * @see #createDiamond
   * @see #createSphere
   * @see #createTetrahedron
   */

  public SimpleMarkerSceneSymbol(Style style, int color, double width, double height, double depth,
      SceneSymbol.AnchorPosition anchorPosition) {
    // Goes through the same checks as the factories: style and anchor must be non-null, and width,
    // height and depth must be positive.
    this(createCoreSymbol(style, color, width, height, depth, anchorPosition));
  }

  /**
   * Creates a SimpleMarkerSceneSymbol with the {@link Style#CONE} Style.
   *
   * @param markerSymbolColor marker symbol color
   * @param diameter cone diameter
   * @param height cone height
   * @return a new simple marker scene symbol with the specified style
   * information and color.
   */
  public static SimpleMarkerSceneSymbol createCone(int markerSymbolColor, double diameter, double height) {

    // The shorter factories use the default anchor and add no checks of their own.
    return createCone(markerSymbolColor, diameter, height, MarkerSceneSymbol.DEFAULT_ANCHOR_POSITION);
  }

  /**
   * Creates a SimpleMarkerSceneSymbol with a the {@link Style#CUBE}
   * Style. The cube width, length and height are the
   * same.
   *
   * @param markerSymbolColor marker symbol color
   * @param size cube width, depth and height
   * @return a new simple marker scene symbol with the specified width, length
   * and height.
   */
  public static SimpleMarkerSceneSymbol createCube(int markerSymbolColor, double size) {

    return createCube(markerSymbolColor, size, MarkerSceneSymbol.DEFAULT_ANCHOR_POSITION);
  }

  /**
   * Creates a cylinder scene symbol.
   *
   * @param markerSymbolColor symbol color
   * @param diameter cylinder diameter
   * @param height cylinder height
   * @return a new simple marker scene symbol of with an internal cylinder
   * style and the given diameter and height.
   */
  public static SimpleMarkerSceneSymbol createCylinder(int markerSymbolColor, double diameter, double height) {

    return createCylinder(markerSymbolColor, diameter, height, MarkerSceneSymbol.DEFAULT_ANCHOR_POSITION);
  }

  /**
   * Creates a SimpleMarkerSceneSymbol with a diamond Style. The diamond width
   * and length are the same.
   *
   * @param markerSymbolColor symbol color
   * @param size diamond size
   * @param height diamond height
   * @return a new simple marker scene symbol of size and height given
   */
  public static SimpleMarkerSceneSymbol createDiamond(int markerSymbolColor, double size, double height) {

    return createDiamond(markerSymbolColor, size, height, MarkerSceneSymbol.DEFAULT_ANCHOR_POSITION);
  }

  /**
   * Creates a SimpleMarkerSceneSymbol with a sphere style. The sphere width,
   * length and height are the same.
   *
   * @param markerSymbolColor symbol color
   * @param diameter sphere diameter
   * @return a new simple marker scene the size given.
   */
  public static SimpleMarkerSceneSymbol createSphere(int markerSymbolColor, double diameter) {

    return createSphere(markerSymbolColor, diameter, MarkerSceneSymbol.DEFAULT_ANCHOR_POSITION);
  }

  /**
   * Creates a simple marker scene symbol with a tetrahedron style. The
   * tetrahedron width and length are the same.
   *
   * @param markerSymbolColor symbol color
   * @param size tetrahedron size
   * @param height tetrahedron height
   * @return a new simple marker scene symbol of the given size with a
   * tetrahedron style.
   */
  public static SimpleMarkerSceneSymbol createTetrahedron(int markerSymbolColor, double size, double height) {

    return createTetrahedron(markerSymbolColor, size, height, MarkerSceneSymbol.DEFAULT_ANCHOR_POSITION);
  }

  /**
   * Creates a SimpleMarkerSceneSymbol with the {@link Style#CONE} Style.
   *
   * @param markerSymbolColor color
   * @param diameter cone diameter
   * @param height cone height
   * @param anchor specified anchor point
   * @return a new simple marker scene symbol of the given size with the style.
   */
  public static SimpleMarkerSceneSymbol createCone(int markerSymbolColor, double diameter, double height,
      SceneSymbol.AnchorPosition anchor) {

    // Diameter is checked here and then again as width and depth in createCoreSymbol; height is
    // checked only there.
    ArgumentChecks.checkPositive(diameter, "diameter");

    // A cone uses its diameter for both width and depth, so createCone(c, 2.0, 5.0) gives width 2,
    // height 5 and depth 2.
    return createSymbol(Style.CONE, markerSymbolColor, diameter, height, diameter, anchor);
  }

  /**
   * Creates a SimpleMarkerSceneSymbol with a the {@link Style#CUBE} Style.
   * The cube width, length and height are the same.
   *
   * @param markerSymbolColor color
   * @param size cube size
   * @param anchor specified anchor point
   * @return a new simple marker scene symbol of the given size with the style.
   */
  public static SimpleMarkerSceneSymbol createCube(int markerSymbolColor, double size, SceneSymbol.AnchorPosition anchor) {

    ArgumentChecks.checkPositive(size, "size");

    // All three extents equal size, so createCube(c, 3.0) gives 3 x 3 x 3.
    return createSymbol(Style.CUBE, markerSymbolColor, size, size, size, anchor);
  }

  /**
   * Creates a SimpleMarkerSceneSymbol of size and height given and a
   * {@link Style#CYLINDER} style marker point.
   *
   * @param markerSymbolColor color
   * @param diameter cylinder diameter
   * @param height cylinder height
   * @param anchor specified anchor position
   * @return a new simple marker scene symbol of the given size with the style.
   */
  public static SimpleMarkerSceneSymbol createCylinder(int markerSymbolColor, double diameter, double height,
      SceneSymbol.AnchorPosition anchor) {

    ArgumentChecks.checkPositive(diameter, "diameter");

    // Like the cone, diameter fills both width and depth.
    return createSymbol(Style.CYLINDER, markerSymbolColor, diameter, height, diameter, anchor);
  }

  /**
   * Creates a SimpleMarkerSceneSymbol of size and height given and a
   * {@link Style#DIAMOND} style marker point.
   *
   * @param markerSymbolColor color
   * @param size diamond size
   * @param height diamond height
   * @param anchor specified anchor position
   * @return a new simple marker scene symbol of the given size with the style.
   */
  public static SimpleMarkerSceneSymbol createDiamond(int markerSymbolColor, double size, double height,
      SceneSymbol.AnchorPosition anchor) {

    ArgumentChecks.checkPositive(size, "size");

    // Size fills width and depth; height is independent.
    return createSymbol(Style.DIAMOND, markerSymbolColor, size, height, size, anchor);
  }

  /**
   * Creates a SimpleMarkerSceneSymbol with a sphere style. The sphere width,
   * length and height are the same.
   *
   * @param markerSymbolColor color
   * @param diameter sphere diameter
   * @param anchor specified anchor position
   * @return a new simple marker scene symbol of the given size with the style.
   */
  public static SimpleMarkerSceneSymbol createSphere(int markerSymbolColor, double diameter,
      SceneSymbol.AnchorPosition anchor) {

    ArgumentChecks.checkPositive(diameter, "diameter");

    // Diameter fills all three extents.
    return createSymbol(Style.SPHERE, markerSymbolColor, diameter, diameter, diameter, anchor);
  }

  /**
   * Creates a SimpleMarkerSceneSymbol with a tetrahedron style. The
   * tetrahedron width and length are the same.
   *
   * @param markerSymbolColor color
   * @param size tetrahedron size
   * @param height tetrahedron height
   * @param anchor specified anchor position
   * @return a new simple marker scene symbol of the given size with the
   * tetrahedron style.
   */
  public static SimpleMarkerSceneSymbol createTetrahedron(int markerSymbolColor, double size, double height,
      SceneSymbol.AnchorPosition anchor) {

    ArgumentChecks.checkPositive(size, "size");

    // Size fills width and depth; height is independent.
    return createSymbol(Style.TETRAHEDRON, markerSymbolColor, size, height, size, anchor);
  }

  private static SimpleMarkerSceneSymbol createSymbol(Style style, int color, double width, double height, double depth,
      SceneSymbol.AnchorPosition anchorPosition) {
    return new SimpleMarkerSceneSymbol(createCoreSymbol(style, color, width, height, depth, anchorPosition));
  }

  /**
   * Every public path reaches this method, so it is the single place where the style, anchor and
   * positive-extent rules are enforced.
   */
  private static CoreSimpleMarkerSceneSymbol createCoreSymbol(Style style, int color, double width, double height,
      double depth, SceneSymbol.AnchorPosition anchorPosition) {

    ArgumentChecks.checkNotNull(style, "style");
    ArgumentChecks.checkPositive(width, "width");
    ArgumentChecks.checkPositive(height, "height");
    ArgumentChecks.checkPositive(depth, "depth");
    ArgumentChecks.checkNotNull(anchorPosition, "anchorPosition");

    // the core constructor takes height before width
    return new CoreSimpleMarkerSceneSymbol(CoreConverter.convertEnum(style, com.esri.arcgisruntime.internal.jni.SimpleMarkerSceneSymbolStyle.class),
        ConversionUtils.toCoreColor(color), height, width, depth, CoreConverter.convertEnum(anchorPosition, com.esri.arcgisruntime.internal.jni.CoreSceneSymbolAnchorPosition.class));
  }

  public static SimpleMarkerSceneSymbol createFromInternal(CoreSimpleMarkerSceneSymbol coreSimpleMarkerSceneSymbol) {

    return (coreSimpleMarkerSceneSymbol == null) ? null : new SimpleMarkerSceneSymbol(coreSimpleMarkerSceneSymbol);
  }

  /**
   * Marker style types for the simple marker scene symbol.
   */
  public enum Style {
    /**
     * Render the symbol as a cube.
     */
    CUBE,
    /**
     * Render the symbol as a cone.
     */
    CONE,
    /**
     * Render the symbol as a cylinder.
     */
    CYLINDER,
    /**
     * Render the symbol as a diamond.
     */
    DIAMOND,
    /**
     * Render the symbol as a sphere.
     */
    SPHERE,
    /**
     * Render the symbol as a tetrahedron.
     */
    TETRAHEDRON
  }

  /**
   * Gets the style from the simple marker scene symbol.
   *
   * @return style of the simple marker scene symbol.
   */
  public Style getStyle() {
    return CoreConverter.convertEnum(mCoreSimpleMarkerSymbol.getStyle(), com.esri.arcgisruntime.symbology.SimpleMarkerSceneSymbol.Style.class);
  }

  /**
   * Sets the style of the simple marker scene symbol.
   *
   * @param style Style to set for the simple marker scene symbol
   */
  public void setStyle(Style style) {

    ArgumentChecks.checkNotNull(style, "style");

    mCoreSimpleMarkerSymbol.setStyle(CoreConverter.convertEnum(style, com.esri.arcgisruntime.internal.jni.SimpleMarkerSceneSymbolStyle.class));
  }
}
