package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.internal.jni.CoreMarkerSceneSymbol;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreConverter;

/**
 * MarkerSceneSymbol is an abstract base class for symbols which are used to render a point in a scene.
 */
public abstract class MarkerSceneSymbol extends SceneSymbol {

  /**
   * Fixed at AnchorPosition.BOTTOM for subclasses to use; the shown code does not apply it here.
   */
  protected static final AnchorPosition DEFAULT_ANCHOR_POSITION = AnchorPosition.BOTTOM;
  private final CoreMarkerSceneSymbol mCoreMarkerSceneSymbol;

  public MarkerSceneSymbol(CoreMarkerSceneSymbol coreMarkerSceneSymbol) {
    super(coreMarkerSceneSymbol);
    mCoreMarkerSceneSymbol = coreMarkerSceneSymbol;
  }

  /**
   * Gets the marker symbol's vertical placement relative to the geometry
   *
   * @return marker symbol's vertical placement relative to the geometry
   */
  public AnchorPosition getAnchorPosition() {
    return CoreConverter.convertEnum(mCoreMarkerSceneSymbol.getAnchorPosition(), com.esri.arcgisruntime.symbology.SceneSymbol.AnchorPosition.class);
  }

  /**
   * Returns the marker symbol's color in 32-bit ARGB format.
   *
   * @return The marker symbol's color in 32-bit ARGB format
   */
  public int getColor() {
    return CoreConverter.toColorInt(mCoreMarkerSceneSymbol.getColor());
  }

  /**
   * Gets the depth (z component) of the symbol. Use {@link #setDepth(double)} to set the depth.
   *
   * @return the depth (z component) of the symbol.
   */
  public double getDepth() {
    return mCoreMarkerSceneSymbol.getDepth();
  }

  /**
   * Gets the heading (rotation around Z axis). Use {@link #setHeading(double)} to set the heading.
   *
   * @return the heading (rotation around Z axis).
   */
  public double getHeading() {
    return mCoreMarkerSceneSymbol.getHeading();
  }

  /**
   * Gets the height (y component) of the symbol. Use {@link #setHeight(double)} to set the height.
   *
   * @return the height of the symbol.
   */
  public double getHeight() {
    return mCoreMarkerSceneSymbol.getHeight();
  }

  /**
   * Gets the pitch (rotation around X axis). Use {@link #setPitch(double)} to set the pitch.
   *
   * @return the pitch (rotation around X axis).
   */
  public double getPitch() {
    return mCoreMarkerSceneSymbol.getPitch();
  }

  /**
   * Gets the roll (rotation around Y axis). Use {@link #setRoll(double)} to set the roll.
   *
   * @return the roll (rotation around Y axis).
   */
  public double getRoll() {
    return mCoreMarkerSceneSymbol.getRoll();
  }

  /**
   * Gets the width (x component) of the symbol. Use {@link #setWidth(double)} to set the width.
   *
   * @return the width of the symbol (x component).
   */
  public double getWidth() {
    return mCoreMarkerSceneSymbol.getWidth();
  }

  /**
   * The vertical placement of the marker symbol relative to the geometry.
   *
   * @param anchorPosition choose from AnchorPosition enums
   * @throws IllegalArgumentException when anchorPosition is null
   */
  public void setAnchorPosition(AnchorPosition anchorPosition) {
    // A null anchorPosition throws IllegalArgumentException before anything is converted.
    ArgumentChecks.checkNotNull(anchorPosition, "anchorPosition");
    mCoreMarkerSceneSymbol.setAnchorPosition(CoreConverter.convertEnum(anchorPosition, com.esri.arcgisruntime.internal.jni.CoreSceneSymbolAnchorPosition.class));
  }

  /**
   * Sets the marker symbol's color in 32 bit ARGB format.
   *
   * @param color marker symbol's color in 32 bit
   *              ARGB format
   */
  public void setColor(int color) {
    mCoreMarkerSceneSymbol.setColor(CoreConverter.toCoreColor(color));
  }

  /**
   * Sets the depth (z component) of the symbol.
   *
   * @param depth the depth of the symbol (z component).
   * @throws IllegalArgumentException if depth negative
   */
  public void setDepth(double depth) {
    // Zero is allowed; only negative values are rejected.
    ArgumentChecks.checkNotNegative(depth, "depth");
    // The value is rounded through float and then widened back, so the stored depth equals what
    // float precision can hold; for example 0.1 becomes 0.10000000149011612.
    mCoreMarkerSceneSymbol.setDepth((double) (float) depth);
  }

  /**
   * Sets the heading (rotation around Z axis).
   *
   * @param heading heading (rotation around Z axis).
   */
  public void setHeading(double heading) {
    // The heading is narrowed to float, so any double precision beyond float is lost; no range
    // check is done.
    mCoreMarkerSceneSymbol.setHeading((float) heading);
  }

  /**
   * Sets the height (y component) of the symbol.
   *
   * @param height the height of the symbol (y component).
   * @throws IllegalArgumentException if height is negative
   */
  public void setHeight(double height) {
    ArgumentChecks.checkNotNegative(height, "height");
    // Rounded to float precision before it is stored, as with depth.
    mCoreMarkerSceneSymbol.setHeight((double) (float) height);
  }

  /**
   * Sets the pitch (rotation around X axis).
   *
   * @param pitch the pitch of the symbol (rotation around an X axis).
   */
  public void setPitch(double pitch) {
    // Narrowed to float with no range check.
    mCoreMarkerSceneSymbol.setPitch((float) pitch);
  }

  /**
   * Sets the roll (rotation around Y axis).
   *
   * @param roll the roll of the symbol (rotation around a Y axis).
   */
  public void setRoll(double roll) {
    // Narrowed to float with no range check.
    mCoreMarkerSceneSymbol.setRoll((float) roll);
  }

  /**
   * Sets the width (x component) of the symbol.
   *
   * @param width the width of the symbol (x component).
   * @throws IllegalArgumentException if width is negative
   */
  public void setWidth(double width) {
    ArgumentChecks.checkNotNegative(width, "width");
    // Rounded to float precision; the check rejects only negative widths.
    mCoreMarkerSceneSymbol.setWidth((double) (float) width);
  }
}
