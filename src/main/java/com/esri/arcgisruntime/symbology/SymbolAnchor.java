package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.internal.jni.CoreSymbolAnchor;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreConverter;

/**
 * An anchor point for a marker symbol, given by x and y offsets and a placement mode.
 */
public final class SymbolAnchor {

  /**
   * Indicates relative placement to a marker symbol.
   */
  public enum PlacementMode {

    /**
     * Relative placement.
     */
    RELATIVE,

    /**
     * Absolute placement.
     */
    ABSOLUTE
  }

  private final CoreSymbolAnchor mCoreSymbolAnchor;

  /**
   * Creates a SymbolAnchor with the given x and y offsets and placement mode.
   */
  public SymbolAnchor(double x, double y, PlacementMode placementMode) {
    // Validation happens in the static helper because a this(...) call must be the constructor's
    // first statement.
    this(createCoreAnchor(x, y, placementMode));
  }

  private static CoreSymbolAnchor createCoreAnchor(double x, double y, PlacementMode placementMode){
    // The mode is converted to its native form, so null must be rejected before the conversion.
    ArgumentChecks.checkNotNull(placementMode,"placementMode");
    return new CoreSymbolAnchor(x, y, CoreConverter.convertEnum(placementMode, com.esri.arcgisruntime.internal.jni.SymbolAnchorPlacementMode.class));
  }

  private SymbolAnchor(CoreSymbolAnchor coreSymbolAnchor) {
    mCoreSymbolAnchor = coreSymbolAnchor;
  }

  /**
   * Creates a SymbolAnchor from existing native object.
   */
  public static SymbolAnchor createFromInternal(CoreSymbolAnchor symbolAnchor) {
    // A null native anchor yields null instead of a wrapper around nothing.
    return symbolAnchor == null ? null : new SymbolAnchor(symbolAnchor);
  }

  /**
   * Gets the internal native SymbolAnchor.
   */
  public CoreSymbolAnchor getInternal(){
    return mCoreSymbolAnchor;
  }

  /**
   * Gets the {@link PlacementMode} to anchor this marker.
   */
  public PlacementMode getPlacementMode() {
    return CoreConverter.convertEnum(mCoreSymbolAnchor.getPlacementMode(), PlacementMode.class);
  }

  /**
   * Gets the offset along the x-axis.
   */
  public double getX() {
    return mCoreSymbolAnchor.getX();
  }

  /**
   * Gets the offset along the y-axis.
   */
  public double getY() {
    return mCoreSymbolAnchor.getY();
  }
}
