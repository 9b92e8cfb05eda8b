package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.internal.jni.CoreMarkerSymbol;
import com.esri.arcgisruntime.internal.util.CoreConverter;

/**
 * MarkerSymbol is an abstract base class for symbols which are used to render a point.
 */
public abstract class MarkerSymbol extends Symbol {

  /**
   * Decides whether the marker angle is measured against the map or against the screen.
   */
  public enum AngleAlignment {
    /** Symbol is rotated relative to map */
    MAP,
    /** Symbol is rotated relative to screen display */
    SCREEN
  }

  private final CoreMarkerSymbol mCoreMarkerSymbol;

  /**
   * Creates a MarkerSymbol with the given core.
   *
   * @param coreMarkerSymbol CoreMarkerSymbol
   */
  public MarkerSymbol(CoreMarkerSymbol coreMarkerSymbol) {
    super(coreMarkerSymbol);
    mCoreMarkerSymbol = coreMarkerSymbol;
  }

  /**
   * Gets the angle for the marker symbol.
   *
   * @return angle for the marker symbol
   */
  public float getAngle() {
    return mCoreMarkerSymbol.getAngle();
  }

  /**
   * Gets the AngleAlignment type for rotating the marker symbol.
   *
   * @return the AngleAlignment
   */
  public AngleAlignment getAngleAlignment() {
    return CoreConverter.convertEnum(mCoreMarkerSymbol.getAngleAlignment(), com.esri.arcgisruntime.symbology.MarkerSymbol.AngleAlignment.class);
  }

  /**
   * Gets the leader X-offset for the marker symbol.
   *
   * @return the leader X-offset for the Marker Symbol
   */
  public float getLeaderOffsetX() {
    return mCoreMarkerSymbol.getLeaderOffsetX();
  }

  /**
   * Gets the leader Y-offset for the marker symbol.
   *
   * @return the leader Y-offset for the Marker Symbol
   */
  public float getLeaderOffsetY() {
    return mCoreMarkerSymbol.getLeaderOffsetY();
  }

  /**
   * Gets the X-offset for the marker symbol.
   *
   * @return the X offset for the Marker Symbol
   */
  public float getOffsetX() {
    return mCoreMarkerSymbol.getOffsetX();
  }

  /**
   * Gets the Y-offset for the marker symbol.
   *
   * @return the Y offset for the Marker Symbol
   */
  public float getOffsetY() {
    return mCoreMarkerSymbol.getOffsetY();
  }

  /**
   * Gets the rotation type for rotating the marker symbol.
   *
   * @return the rotationType
   * @deprecated
   */
  @Deprecated
  public RotationType getRotationType() {
    return CoreConverter.toRotationType(mCoreMarkerSymbol.getRotationType());
  }

  /**
   * Sets the angle for the marker symbol.
   *
   * @param angle (in degrees)
   */
  public void setAngle(float angle) {
    // The angle is in degrees and is passed through without being normalized.
    mCoreMarkerSymbol.setAngle(angle);
  }

  /**
   * Sets the AngleAlignment type for rotating the marker symbol.
   *
   * @param angleAlignment The angle alignment for rotating the Marker Symbol
   */
  public void setAngleAlignment(AngleAlignment angleAlignment) {
    // There is no null check here, unlike setRotationType.
    mCoreMarkerSymbol.setAngleAlignment(CoreConverter.convertEnum(angleAlignment, com.esri.arcgisruntime.internal.jni.SymbolAngleReference.class));
  }

  /**
   * Sets the leader X-offset for the marker symbol.
   *
   * @param leaderOffsetX The leader X-offset for the Marker Symbol
   */
  public void setLeaderOffsetX(float leaderOffsetX) {
    mCoreMarkerSymbol.setLeaderOffsetX(leaderOffsetX);
  }

  /**
   * Sets the leader Y-offset for the marker symbol.
   *
   * @param leaderOffsetY The leader Y-offset for the Marker Symbol
   */
  public void setLeaderOffsetY(float leaderOffsetY) {
    mCoreMarkerSymbol.setLeaderOffsetY(leaderOffsetY);
  }

  /**
   * Sets the X-offset for the marker symbol.
   *
   * @param offsetX The X offset for the Marker Symbol
   */
  public void setOffsetX(float offsetX) {
    mCoreMarkerSymbol.setOffsetX(offsetX);
  }

  /**
   * Sets the Y-offset for the marker symbol.
   *
   * @param offsetY The Y offset for the Marker Symbol
   */
  public void setOffsetY(float offsetY) {
    mCoreMarkerSymbol.setOffsetY(offsetY);
  }

  /**
   * Sets the rotation type for rotating the marker symbol.
   *
   * @param rotationType The type of rotation to apply to the symbol
   * @throws IllegalArgumentException if rotationType is null
   * @deprecated
   */
  @Deprecated
  public void setRotationType(RotationType rotationType) {
    // This check is written inline, and the exception message names "rotationType".
    if (rotationType == null) {
      throw new IllegalArgumentException(String.format("Parameter %s must not be null", "rotationType"));
    }
    mCoreMarkerSymbol.setRotationType(CoreConverter.toCoreRotationType(rotationType));
  }
}
